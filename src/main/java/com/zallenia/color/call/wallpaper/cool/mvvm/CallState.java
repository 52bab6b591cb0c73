/*
 * Abstract base for call outcomes, extended by success and error states.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public abstract class CallState {
}
