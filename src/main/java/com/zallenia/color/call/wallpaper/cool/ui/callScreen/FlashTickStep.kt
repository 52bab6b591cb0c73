package com.zallenia.color.call.wallpaper.cool.ui.callScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * One flash step, started by FlashCountDownTimer on every tick: the torch is on for the first half
 * of the tick interval and off for the second.
 */
class FlashTickStep(
    private val tickInterval: Long,
    private val activity: CallActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.setTorch(true)
        delay(tickInterval / 2)
        activity.setTorch(false)
    }
}
