/*
 * Builds a notification that opens HomeActivity when tapped, shows the connecting text and alerts
 * only once. On Android O and later it also registers the channel, whose id comes from a string
 * resource and is the same id given to the builder.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.beldatra.gospel.R
import com.beldatra.gospel.ui.HomeActivity

object NotificationHelper {
    @JvmStatic
    fun buildNotification(context: Context, title: String): Notification {
        val intent = Intent(context, HomeActivity::class.java)
        // Request code 100 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // updates its extras instead of creating a new one.
        val pendingIntent = PendingIntent.getActivity(
            context,
            100,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = context.getString(R.string.vpn_service_channel)

        val notificationBuilder = NotificationCompat.Builder(context,channelId)
            .setSmallIcon(R.drawable.logo)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.connecting))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setPriority(Notification.PRIORITY_DEFAULT)

        // Notification channels are required from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId, "VPN Notification", NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "To avoid the application being killed"
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Runs on every call; creating a channel whose id already exists makes no duplicate.
            notificationManager.createNotificationChannel(notificationChannel)
        }
        return notificationBuilder.build()
    }

}
