// Stand-in for a renamed activity check (library internal): no result.
package activities;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static Object check(Activity activity) {
        return null;
    }
}
