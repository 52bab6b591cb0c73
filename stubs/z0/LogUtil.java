// Stand-in for a renamed log wrapper (library internal): logs to logcat.
package z0;

public final class LogUtil {
    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
