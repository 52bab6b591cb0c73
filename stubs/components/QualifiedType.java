// Stand-in for a renamed Firebase Qualified (library internal).
package components;

public final class QualifiedType {
    private QualifiedType(Class<?> type) {
    }

    public static QualifiedType of(Class<?> type) {
        return new QualifiedType(type);
    }
}
