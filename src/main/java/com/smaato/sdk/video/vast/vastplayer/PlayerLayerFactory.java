/*
 * Dependency-injection factory whose type code picks a DiPlayerLayer creator. Code 0 builds the
 * video player preparer, 1 the player preparation, and any other value the repeatable action
 * factory.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class PlayerLayerFactory implements ClassFactory {

    public final int type;
    
    public PlayerLayerFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (type) {
            case 0:
                return DiPlayerLayer.createVideoPlayerPreparer(diConstructor);
            case 1:
                return DiPlayerLayer.createPlayerPreparation(diConstructor);
            default:
                return DiPlayerLayer.createRepeatableActionFactory(diConstructor);
        }
    }
}
