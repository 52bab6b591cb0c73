/*
 * Checks the incoming-call screen when it is opened in two ways: by a phone-state broadcast
 * reporting ringing, and by calls handed to the app's in-call service the way Telecom would. setUp
 * gives the shadow camera manager a camera "0" with a flash and clears CallTracker's current call,
 * so no call carries over between tests. Each test then takes the CallActivity start, launches it
 * through AppHost, and samples the torch, the vibrator and the visible texts. The second test
 * records every adapter action in order to prove which call each button reaches.
 */
package com.zallenia.color.call.wallpaper.cool.callScreen

import ac.CallTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Vibrator
import android.telecom.Call
import android.telecom.InCallService
import android.telecom.ParcelableCall
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import com.android.internal.telecom.IInCallAdapter
import com.android.internal.telecom.IInCallService
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.callManagers.CallService
import com.zallenia.color.call.wallpaper.cool.models.SavedListModel
import com.zallenia.color.call.wallpaper.cool.ui.callScreen.CallActivity
import com.zallenia.color.call.wallpaper.cool.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class CallScreenTest {
    /**
     * These are getters rather than stored values, so each access reads AppHost.context at the
     * time it is used.
     */
    private val context get() = AppHost.context
    private val camera get() = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val vibrator get() = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * The flash feature plus a camera whose characteristics report FLASH_INFO_AVAILABLE give the
     * app a torch it can switch on "0".
     */
    @Before
    fun setUp() {
        // Cleared first, so a call left from an earlier test cannot be taken for the live one.
        CallTracker.setCurrentCall(null)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val flash = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(camera).addCamera("0", flash)
    }

    /**
     * Takes the next started intent, passing 1000 to AppHost.nextStarted. It asserts the intent
     * targets CallActivity, then launches that same intent so the screen receives the extras the
     * app sent.
     */
    private fun openCallScreen(): Activity {
        val started = AppHost.nextStarted(1000)!!
        assertEquals(CallActivity::class.java.name, started.component!!.className)
        return AppHost.launch(started)
    }

    /** Torch states seen over one second of ringing (never switched counts as off). */
    private fun torchStates() =
        (1..20).map { AppHost.advance(50); runCatching { shadowOf(camera).getTorchMode("0") }.getOrDefault(false) }.toSet()

    /**
     * The window's visible texts, in the order AppHost returns them; the tests compare whole
     * lists, so order counts.
     */
    private fun texts(activity: Activity) = AppHost.visibleTexts(activity.window.decorView)

    /**
     * With both switches on, a ringing broadcast alone opens the screen, with no call in the
     * service.
     */
    @Test
    fun ringingBroadcastOpensTheAppliedDesignWithFlashAndVibration() {
        // The media URLs are built from the local server's address, so the screen loads real
        // images from it.
        val server = AppHost.startServer()
        val media = server.url() + "/media/"
        // The saved design is what the call screen loads: a background image and three button
        // images from the server.
        AppUtils.saveCurrentModel(context, SavedListModel(media + "images/1.png", media + "buttons/accept_1.png",
            media + "buttons/reject_1.png", media + "buttons/accept_2.png"))
        AppHost.prefs().edit().putBoolean("IS_FLASH_ACTIVE", true).putBoolean("IS_VIBRATE_ACTIVE", true).commit()

        context.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        val screen = openCallScreen()
        // Seeing both true and false over the second means the torch blinks rather than staying on
        // or off.
        assertEquals(setOf(true, false), torchStates())
        assertTrue(shadowOf(vibrator).isVibrating)
        assertTrue(texts(screen).contains("Incoming call"))
        // Each of the three image views must end up holding a decoded bitmap from the server.
        for (id in listOf(R.id.backgroundImage, R.id.answerButton, R.id.endCallButton)) {
            // Glide decodes on its own threads: a loaded machine may need more than the second above.
            AppHost.waitFor { screen.findViewById<ImageView>(id).drawable is BitmapDrawable }
        }
        server.close()
    }

    /**
     * Here the calls come through the service's binder, as Telecom would deliver them, instead of
     * through a broadcast.
     */
    @Test
    fun callAddedToTheServiceOpensTheScreenAndItsButtonsReachTheCall() {
        // Each adapter call is recorded as "verb callId", in the order the app makes it.
        val actions = mutableListOf<String>()
        // create() runs first, so the service is set up before it is bound.
        val service = Robolectric.buildService(CallService::class.java).create().get()
        // What Telecom does when it binds the dialer's in-call service: hand over its adapter, add calls.
        val telecom = IInCallService.Stub.asInterface(service.onBind(Intent(InCallService.SERVICE_INTERFACE)))
        // Only answer, reject and disconnect are recorded; every other adapter method keeps the
        // Default behaviour.
        telecom.setInCallAdapter(object : IInCallAdapter.Default() {
            override fun answerCall(callId: String, videoState: Int) { actions += "answer $callId" }
            override fun rejectCall(callId: String, withMessage: Boolean, message: String?) { actions += "reject $callId" }
            override fun disconnectCall(callId: String) { actions += "disconnect $callId" }
        })
        // Every call built here has the number 5551234, and its list fields are set to empty
        // lists.
        fun call(id: String, state: Int) = ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
            .setHandle(Uri.fromParts("tel", "5551234", null)).setCannedSmsResponses(emptyList())
            .setChildCallIds(emptyList()).setConferenceableCallIds(emptyList()).createParcelableCall()

        // A ringing call is rejected; the switches are off: no flash, no vibration.
        telecom.addCall(call("c1", Call.STATE_RINGING))
        // This test sets neither flash nor vibrate, so the screen must leave both off.
        var screen = openCallScreen()
        // A set holding only false means the torch was never seen on during the second.
        assertEquals(setOf(false), torchStates())
        assertFalse(shadowOf(vibrator).isVibrating)
        // A ringing call shows exactly the number, then the status text.
        assertEquals(listOf("5551234", "Incoming call"), texts(screen))
        // The end button on a ringing call rejects it; it does not disconnect it.
        screen.findViewById<View>(R.id.endCallButton).performClick()
        assertEquals(listOf("reject c1"), actions)
        // Once the call is reported disconnected, 2000 ms is enough for the screen to finish
        // itself.
        telecom.updateCall(call("c1", Call.STATE_DISCONNECTED))
        AppHost.advance(2000)
        assertTrue(screen.isFinishing)

        // The next one is answered, becomes active and is ended.
        telecom.addCall(call("c2", Call.STATE_RINGING))
        screen = openCallScreen()
        // Answering records "answer c2", and the ACTIVE update switches the status text to "On
        // call".
        screen.findViewById<View>(R.id.answerButton).performClick()
        telecom.updateCall(call("c2", Call.STATE_ACTIVE))
        AppHost.advance(100)
        assertEquals(listOf("5551234", "On call"), texts(screen))
        // A second call waits and is rejected: the screen keeps acting on the live one.
        telecom.addCall(call("c3", Call.STATE_RINGING))
        telecom.updateCall(call("c3", Call.STATE_DISCONNECTED))
        AppHost.advance(100)
        assertEquals(Call.STATE_ACTIVE, CallTracker.currentCall!!.state)
        screen.findViewById<View>(R.id.endCallButton).performClick()
        // Ending the active call disconnects it rather than rejecting it, and c3 never appears, so
        // every button press reached the live call.
        assertEquals(listOf("reject c1", "answer c2", "disconnect c2"), actions)
    }
}
