/*
 * Holds static helpers for audio output devices. One registers a device callback with the
 * AudioManager so that it is called on the given handler. The other decides whether a device list
 * contains a usable output, and it filters the list only on watches.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;

import androidx.media3.common.util.Util;

public abstract class AudioDeviceUtil {
    public static void b(AudioManager audioManager, AudioDeviceCallback callback, Handler handler) {
        audioManager.registerAudioDeviceCallback(callback, handler);
    }

    /**
     * Returns true at the first device whose type is in the accepted set for the running API
     * level. Higher API levels widen that set, so a type accepted on a newer release can be
     * rejected on an older one. On a watch, an empty array yields false.
     */
    public static boolean a(Context context, AudioDeviceInfo[] devices) {
        int sdkInt = Util.SDK_INT;
        // Only watches need a matching output device; everything else counts as available.
        if (sdkInt >= 20 && context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            for (AudioDeviceInfo device : devices) {
                if (device.getType() == 8 || device.getType() == 5 || device.getType() == 6 || device.getType() == 11 || device.getType() == 4 || device.getType() == 3 || ((sdkInt >= 26 && device.getType() == 22) || (sdkInt >= 28 && device.getType() == 23))) {
                    return true;
                }
                if (sdkInt >= 31 && (device.getType() == 26 || device.getType() == 27)) {
                    return true;
                }
                if (sdkInt >= 33 && device.getType() == 30) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
