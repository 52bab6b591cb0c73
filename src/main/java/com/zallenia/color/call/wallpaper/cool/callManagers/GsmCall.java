package com.zallenia.color.call.wallpaper.cool.callManagers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * A call as the call screen shows it; its state is a Status.
 */
public final class GsmCall {

    /**
     * Call states; UNKNOWN is the last constant.
     */
    public enum Status {
        CONNECTING,
        DIALING,
        RINGING,
        ACTIVE,
        DISCONNECTED,
        UNKNOWN;

        /**
         * Built once from values(), preserving declaration order.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
