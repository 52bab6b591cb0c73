/*
 * Turns incoming push messages that carry a notification payload into a local notification. Its
 * custom layout shows the body text, and tapping it opens the dashboard activity. Each message
 * recreates the high-importance channel before posting. Every post uses notification ID 0, so a
 * new message replaces the one still shown.
 */
package com.zallenia.color.call.wallpaper.cool.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zallenia.color.call.wallpaper.cool.R
import com.zallenia.color.call.wallpaper.cool.ui.dashboard.DashboardMainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        // A message produces a notification only when it carries one; otherwise it is ignored.
        if (message.notification != null) {
            // Title and body are both asserted non-null, so a notification payload missing either
            // one throws here.
            val title: String = message.notification!!.title!!
            val body: String = message.notification!!.body!!
            val intent = Intent(this, DashboardMainActivity::class.java)
            // With CLEAR_TOP, if the dashboard is already in the task, the activities above it are
            // finished and it comes to the front.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Request code 0 with an equal intent gives back the same PendingIntent each time.
            // FLAG_IMMUTABLE keeps the receiver from changing its extras.
            val pendingIntent: PendingIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(applicationContext, "notification_channel_color_call")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            builder.setAutoCancel(true)
            // The pattern alternates wait and vibrate in milliseconds, starting with a wait. From
            // Android O onward, the channel's settings apply instead.
            builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000))
            // Reposting while ID 0 is still shown updates it without sounding or vibrating again.
            builder.setOnlyAlertOnce(true)
            builder.setContentIntent(pendingIntent)
            val expandedView = RemoteViews(packageName, R.layout.notification_layout)
            expandedView.setTextViewText(R.id.message, body)
            builder.setContent(expandedView)
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Calling this again with an existing ID does not create a duplicate. The importance
            // set when the channel was first created stays in effect.
            val notificationChannel = NotificationChannel(
                "notification_channel_color_call",
                "com.zallenia.color.call.wallpaper.cool",
                NotificationManager.IMPORTANCE_HIGH
            )

            mNotificationManager.createNotificationChannel(notificationChannel)
            mNotificationManager.notify(0 /* ID of notification */, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        "Refreshed token: $token"
    }

}
