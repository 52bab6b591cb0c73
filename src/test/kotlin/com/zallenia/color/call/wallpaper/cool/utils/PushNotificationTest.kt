/*
 * Tests MyFirebaseMessagingService, built through Robolectric: a data-only RemoteMessage posts
 * nothing, while one with a title and body posts a single notification on the color-call channel
 * whose tap opens DashboardMainActivity.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.app.NotificationManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.zallenia.color.call.wallpaper.cool.AppHost
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun aMessageWithTitleAndBodyPostsANotificationWhoseTapOpensTheDashboard() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val manager = AppHost.context.getSystemService(NotificationManager::class.java)

        // A data-only message carries no notification: nothing is posted.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("theme", "new") }))
        // The shadow's allNotifications lists what was posted through this NotificationManager.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        // RemoteMessage builds its notification title and body from the gcm.n.title and gcm.n.body
        // keys.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.title", "New themes")
            putString("gcm.n.body", "Fresh call themes are in")
        }))
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("notification_channel_color_call", notification.channelId)
        assertNotNull(manager.getNotificationChannel("notification_channel_color_call"))
        // contentView is a RemoteViews, so it is inflated into a throwaway FrameLayout to read the
        // message text.
        val content = notification.contentView.apply(AppHost.context, FrameLayout(AppHost.context))
        assertEquals("Fresh call themes are in", content.findViewById<TextView>(R.id.message).text.toString())

        // send() fires the PendingIntent, and the shadow application records the activity that it
        // starts.
        notification.contentIntent.send()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DashboardMainActivity::class.java.name, opened.component!!.className)
    }
}
