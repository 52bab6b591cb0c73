/*
 * Counts down a fixed total time and, on every tick interval, launches a coroutine on the main
 * dispatcher that runs one FlashTickStep against the owning CallActivity. When the countdown ends
 * it calls onFlashFinished on the activity and then clears the activity's countDownTimer field.
 */
package com.zallenia.color.call.wallpaper.cool.ui.callScreen;

import android.os.CountDownTimer;

import com.google.firebase.crashlytics.internal.common.LogHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class FlashCountDownTimer extends CountDownTimer {
    public final CallActivity activity;
    /**
     * Kept so each FlashTickStep receives the same interval the timer ticks at.
     */
    public final long tickInterval;

    public FlashCountDownTimer(long tickInterval, CallActivity callActivity, long totalTime) {
        // CountDownTimer takes the total first and the interval second, the reverse of this
        // constructor's order; e.g. (500, activity, 5000) ticks about every 500 ms for 5 s.
        super(totalTime, tickInterval);
        this.tickInterval = tickInterval;
        this.activity = callActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        System.out.println("Seconds elapsed: onFinish");
        // The activity's reference to this timer is cleared only after onFlashFinished() has run.
        this.activity.onFlashFinished();
        this.activity.countDownTimer = null;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        System.out.println(LogHelper.concatWithLong("Seconds elapsed:onTick ", millisUntilFinished));
        // Runs the flash step for this tick on the main dispatcher.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlashTickStep(this.tickInterval, this.activity, null));
    }
}
