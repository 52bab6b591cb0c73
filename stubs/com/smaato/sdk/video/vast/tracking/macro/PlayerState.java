// Stand-in for Smaato SDK PlayerState (ad SDK, not served): one player snapshot (nothing reads it here).
package com.smaato.sdk.video.vast.tracking.macro;

public final class PlayerState {
    private PlayerState() {
    }

    public static final class Builder {
        public Builder setOffsetMillis(long value) {
            return this;
        }

        public Builder setMuted(boolean value) {
            return this;
        }

        public Builder setClickPositionX(float value) {
            return this;
        }

        public Builder setClickPositionY(float value) {
            return this;
        }

        public Builder setErrorCode(int value) {
            return this;
        }

        public PlayerState build() {
            return new PlayerState();
        }
    }
}
