/*
 * Loading variant of UiState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class LoadingState extends UiState {
    public static final LoadingState instance = new LoadingState();
}
