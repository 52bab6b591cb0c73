// Stand-in for a renamed Firebase Lazy (library internal): made on first get().
package components;

import java.util.function.Supplier;

public class LazyInstance {
    private final Supplier<Object> supplier;
    private Object value;

    public LazyInstance(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public synchronized Object get() {
        if (value == null) {
            value = supplier.get();
        }
        return value;
    }
}
