/*
 * Success variant of CallState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class CallSuccessState extends CallState {
    public static final CallSuccessState instance = new CallSuccessState();
}
