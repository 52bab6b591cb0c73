/*
 * Handles taps on the in-call buttons: actionType 0 ends the current call and any other value
 * answers it, and either way the tapped view and one binding button stop animating and are hidden,
 * even when no call is tracked.
 */
package com.zallenia.color.call.wallpaper.cool.ui.callScreen

import android.telecom.Call
import android.view.View
import ac.CallTracker

class CallButtonListener(
    private val activity: CallActivity,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val call = CallTracker.currentCall
                if (call != null) {
                    // A ringing call is rejected with no reply text, and a call in any other state
                    // is disconnected.
                    if (call.state == Call.STATE_RINGING) {
                        CallTracker.currentCall?.reject(false, "")
                    } else {
                        CallTracker.currentCall?.disconnect()
                    }
                }
                view?.clearAnimation()
                activity.binding.endCallButton.clearAnimation()
                view?.visibility = View.GONE

                activity.binding.endCallButton.visibility = View.GONE
            }

            else -> {
                val call = CallTracker.currentCall
                call?.let {
                    // Answers using the video state the call already reports.
                    it.answer(it.details.videoState)
                }
                view?.clearAnimation()

                activity.binding.answerButton.clearAnimation()
                view?.visibility = View.GONE
                activity.binding.answerButton.visibility = View.GONE
            }
        }
    }
}
