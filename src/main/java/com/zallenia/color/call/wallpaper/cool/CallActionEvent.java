/*
 * Declares an empty marker interface for call action events.
 */
package com.zallenia.color.call.wallpaper.cool;

public interface CallActionEvent {
}
