/*
 * Marker interface with no members, used as the type of a player controller's listener.
 */
package com.smaato.sdk.video.vast.vastplayer;

public interface EventTarget {}
