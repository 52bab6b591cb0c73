/*
 * Enumerates five native ad styles; getEntries exposes them as a list built once from values().
 */
package com.zallenia.color.call.wallpaper.cool.ads;

public enum NativeType {
    WITH_MEDIA,
    WITHOUT_MEDIA,
    WITH_MEDIA_START_SCREENS,
    WITH_MEDIA_LIST,
    CARD_WITH_MEDIA;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
