/*
 * Opens CallActivity when a phone-state broadcast reports ringing; other actions and states are
 * ignored.
 */
package app.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager

import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity

class IncomingCallReceiver : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == TelephonyManager.ACTION_PHONE_STATE_CHANGED) {
            // Missing extras leave state null, which fails the ringing check below, so nothing
            // starts.
            val state = intent.extras?.getString(TelephonyManager.EXTRA_STATE)
            if (state == TelephonyManager.EXTRA_STATE_RINGING) {

                val callIntent = Intent(context, CallActivity::class.java)
                // A receiver's context is not an activity, so starting one from it needs this
                // flag; without it startActivity throws.
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                context.startActivity(callIntent)
            }
        }
    }
}
