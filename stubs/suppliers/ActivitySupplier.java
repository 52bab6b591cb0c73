// Stand-in for a renamed orientation check (library internal): never reports a constraint.
package suppliers;

import android.app.Activity;

public final class ActivitySupplier {
    public ActivitySupplier(Activity activity, int kind) {}

    public Object get() {
        return Boolean.FALSE;
    }
}
