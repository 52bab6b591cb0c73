/*
 * Abstract base for screen states, extended by the loading and error states.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public abstract class UiState {
}
