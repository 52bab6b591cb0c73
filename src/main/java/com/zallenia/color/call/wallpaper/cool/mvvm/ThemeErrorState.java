/*
 * Error variant of ThemeState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class ThemeErrorState extends ThemeState {
    public static final ThemeErrorState instance = new ThemeErrorState();
}
