/*
 * Builds, once at class load, a table from each NativeType ordinal to the case number used to
 * branch on that type.
 */
package com.zallenia.color.call.wallpaper.cool.ads;

// Case indices used by switch statements over NativeType
public abstract class NativeTypeSwitchMap {
    public static final int[] $SwitchMap$com$hmbl$color$call$wallpaper$cool$ads$NativeType;

    static {
        // Case numbers do not follow declaration order: WITH_MEDIA has ordinal 0 but maps to 3,
        // and WITH_MEDIA_START_SCREENS, ordinal 2, maps to 1.
        int[] map = new int[NativeType.values().length];
        try {
            map[NativeType.WITH_MEDIA_START_SCREENS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeType.WITH_MEDIA_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeType.WITH_MEDIA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeType.WITHOUT_MEDIA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[NativeType.CARD_WITH_MEDIA.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$hmbl$color$call$wallpaper$cool$ads$NativeType = map;
    }
}
