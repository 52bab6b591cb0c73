// Stand-in for Smaato SDK RepeatableActionFactory (ad SDK, not served).
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.utils.RepeatableAction;

public class RepeatableActionFactory {
    public RepeatableAction createRepeatableAction(RewardedAdHolder holder) {
        return new RepeatableAction();
    }
}
