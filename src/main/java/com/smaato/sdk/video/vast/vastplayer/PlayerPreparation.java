/*
 * Holds a video player preparer and a repeatable action factory together; the constructor rejects
 * null for either.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Objects;

public final class PlayerPreparation {

    public final VideoPlayerPreparer preparer;
    public final RepeatableActionFactory factory;

    public PlayerPreparation(VideoPlayerPreparer preparer, RepeatableActionFactory factory) {
        this.preparer = Objects.requireNonNull(preparer);
        this.factory = Objects.requireNonNull(factory);
    }
}
