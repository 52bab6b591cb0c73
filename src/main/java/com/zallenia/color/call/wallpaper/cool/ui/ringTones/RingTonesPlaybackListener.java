/*
 * A media3 Player.Listener whose one override is empty, so attaching it has no effect on playback.
 */
package com.zallenia.color.call.wallpaper.cool.ui.ringTones;

import androidx.media3.common.Player;

public final class RingTonesPlaybackListener implements Player.Listener {
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Playback state changes are ignored.
    }
}
