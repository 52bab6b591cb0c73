/*
 * Success variant of ThemeState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class ThemeSuccessState extends ThemeState {
    public static final ThemeSuccessState instance = new ThemeSuccessState();
}
