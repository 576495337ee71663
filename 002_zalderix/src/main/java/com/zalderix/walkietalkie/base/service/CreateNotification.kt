package com.zalderix.walkietalkie.base.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zalderix.police.App
import com.zalderix.police.R

/**
 * The room notification: the services show it when they go foreground, the room screens change
 * its text, and leaving the room removes it.
 */
object CreateNotification {
    private const val CHANNEL_ID = "walkie_room"

    val notificationId = 1101

    @JvmField
    val notificationBuilder: NotificationCompat.Builder = createBuilder(App.getContext())

    private fun createBuilder(context: Context): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "对讲房间", NotificationManager.IMPORTANCE_LOW)
            manager(context).createNotificationChannel(channel)
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("对讲房间")
            .setContentText("空闲中")
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    private fun manager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Shows the room name and who speaks.
     */
    fun change(title: String, content: String) {
        notificationBuilder.setContentTitle(title).setContentText(content)
        manager(App.getContext()).notify(notificationId, notificationBuilder.build())
    }

    fun deleteNot() {
        manager(App.getContext()).cancel(notificationId)
    }
}
