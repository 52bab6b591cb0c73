/*
 * Error variant of UiState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class ErrorState extends UiState {
    public static final ErrorState instance = new ErrorState();
}
