/*
 * Builds, once at class load, a table from each Lifecycle.Event ordinal to a case number: ON_STOP
 * gives 1, ON_START gives 2, and every other event stays 0.
 */
package com.zallenia.color.call.wallpaper.cool;

import androidx.lifecycle.Lifecycle;

// Case indices used by switch statements over Lifecycle.Event
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // If the loaded Lifecycle.Event lacks this constant, NoSuchFieldError is swallowed and its
        // slot keeps 0.
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
