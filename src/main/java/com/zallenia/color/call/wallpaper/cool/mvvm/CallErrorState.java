/*
 * Error variant of CallState, exposed as one shared static instance.
 */
package com.zallenia.color.call.wallpaper.cool.mvvm;

public final class CallErrorState extends CallState {
    public static final CallErrorState instance = new CallErrorState();
}
