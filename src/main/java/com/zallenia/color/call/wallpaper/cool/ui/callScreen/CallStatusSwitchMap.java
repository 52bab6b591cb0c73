/*
 * Builds a lookup table from each GsmCall.Status ordinal to a fixed case number from 1 to 6, so a
 * switch over a status can branch on small constant ints. The table is filled once in the static
 * initializer and then read through the public array.
 */
package com.zallenia.color.call.wallpaper.cool.ui.callScreen;

import com.zallenia.color.call.wallpaper.cool.callManagers.GsmCall;

// Case index for each call status, used when switching over GsmCall.Status.
public abstract class CallStatusSwitchMap {
    public static final int[] STATUS_SWITCH_MAP;

    static {
        // Sized by the enum's constant count; any constant not assigned below keeps 0, which
        // matches none of the case numbers.
        int[] cases = new int[GsmCall.Status.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // skips only that entry and the rest, such as RINGING mapping to 4, still fill in.
        try {
            cases[GsmCall.Status.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[GsmCall.Status.CONNECTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[GsmCall.Status.DIALING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[GsmCall.Status.RINGING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[GsmCall.Status.DISCONNECTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            cases[GsmCall.Status.UNKNOWN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        STATUS_SWITCH_MAP = cases;
    }
}
