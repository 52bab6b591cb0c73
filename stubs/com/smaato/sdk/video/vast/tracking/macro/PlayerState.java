// Stand-in for Smaato SDK PlayerState (ad SDK, not served): one player snapshot.
package com.smaato.sdk.video.vast.tracking.macro;

public final class PlayerState {
    public final long offsetMillis;
    public final boolean muted;
    public final float clickPositionX;
    public final float clickPositionY;
    public final int errorCode;

    private PlayerState(Builder b) {
        offsetMillis = b.offsetMillis;
        muted = b.muted;
        clickPositionX = b.clickPositionX;
        clickPositionY = b.clickPositionY;
        errorCode = b.errorCode;
    }

    public static final class Builder {
        private long offsetMillis;
        private boolean muted;
        private float clickPositionX;
        private float clickPositionY;
        private int errorCode;

        public Builder setOffsetMillis(long value) {
            offsetMillis = value;
            return this;
        }

        public Builder setMuted(boolean value) {
            muted = value;
            return this;
        }

        public Builder setClickPositionX(float value) {
            clickPositionX = value;
            return this;
        }

        public Builder setClickPositionY(float value) {
            clickPositionY = value;
            return this;
        }

        public Builder setErrorCode(int value) {
            errorCode = value;
            return this;
        }

        public PlayerState build() {
            return new PlayerState(this);
        }
    }
}
