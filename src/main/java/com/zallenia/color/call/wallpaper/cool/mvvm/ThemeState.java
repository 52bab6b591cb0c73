/*
 * Abstract base for theme outcomes, extended by success and error states.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public abstract class ThemeState {
}
