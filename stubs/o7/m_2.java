// Stand-in for a renamed internal task (library internal).
package o7;

public interface m_2 {
    void a();
}
