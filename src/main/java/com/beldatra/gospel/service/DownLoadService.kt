/*
 * Runs downloads started by intents that carry a URL, file name, target directory and task id.
 * Each new task id gets a notification id, and its task goes to the downloader with a
 * DownloadListener. A bound client gets a Messenger to ReplyHandler, and the last message it sends
 * sets where replies go, such as the what value 0 sent when a download is queued. The companion
 * exposes that handler, builds or updates a task's progress notification, and unbinds while
 * ignoring errors.
 */
package com.beldatra.gospel.service

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.download.DownloadListener
import app.util.AppUtils
import com.beldatra.gospel.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import java.io.File

class DownLoadService : Service() {

    /**
     * Created on first use, so the Handler takes the looper of the thread that first reads it.
     */
    private val handlerHolder = lazy { ReplyHandler() }

    @JvmField
    val notificationIds = mutableMapOf<String, Int>()
    /**
     * Each new task takes the current value, starting at 100, and raises it by one.
     */
    private var nextNotificationId = 100

    override fun onCreate() {
        super.onCreate()
        // Any failure here, such as a downloader singleton already set, is ignored and the service
        // still starts.
        try {
            // Install the built instance as the downloader singleton if none is set yet
            OkDownload.setSingletonInstance(OkDownload.Builder(applicationContext).build())
        } catch (e: Exception) {

        }


    }

    override fun onDestroy() {
        super.onDestroy()

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            val url = intent.getStringExtra("down_url") ?: ""
            val name = intent.getStringExtra("down_name") ?: ""
            val dir = intent.getStringExtra("down_target") ?: ""
            val taskId = intent.getStringExtra("down_id") ?: ""
            (taskId.isBlank() || notificationIds[taskId] != null).takeIf { !it }?.let {
                notificationIds[taskId] = nextNotificationId++
                handlerHolder.value.sendMessageWhat(0)
                val file = File(dir, name)
                val targetPath = file.absolutePath
                // The task gets the directory and the file name separately, while the listener
                // gets the full file path.
                val fileUri = Uri.fromFile(File(dir))
                DownloadTask(url, fileUri, 0, 4 * 1024, 16 * 1024, 64 * 1024, 2000, true, 3000, null, name, false, false, null, 1, false).let { task ->
                    // Enqueue on the dispatcher unless the task is already pending or running
                    task.enqueue(DownloadListener(this@DownLoadService, taskId, targetPath))
                }

            }
            // With an intent, START_STICKY is returned whether or not a download was started.
            return START_STICKY
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        return Messenger(handlerHolder.value).binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Later sendMessageWhat calls are dropped until a client sends a message again.
        handlerHolder.value.replyMessenger = null
        return super.onUnbind(intent)
    }

    @SuppressLint("HandlerLeak")
    inner class ReplyHandler : Handler() {

        @JvmField
        var replyMessenger: Messenger? = null

        override fun handleMessage(msg: Message) {
            // Any incoming message, whatever its what, only records its replyTo as the target for
            // later replies.
            this.replyMessenger = msg.replyTo
        }

        fun sendMessageWhat(what: Int) {
            val msg = Message.obtain()
            msg.what = what
            replyMessenger?.send(msg)
        }
    }

    companion object {

        @JvmStatic
        fun handlerOf(service: DownLoadService): ReplyHandler {
            return service.handlerHolder.value

        }

        /**
         * Swallows the exception unbindService throws when the connection is not bound.
         */
        fun unbindSafely(context: Context, connection: ServiceConnection) {
            try {
                context.unbindService(connection)
            } catch (e: Exception) {
            }
        }


        @JvmStatic
        fun showProgressNotification(service: DownLoadService, taskId: String, total: Int, progress: Int, taskName: String) {
            // A task seen here for the first time gets an id, so later progress for it keeps
            // updating one notification.
            if (service.notificationIds[taskId] == null) {
                service.notificationIds[taskId] = service.nextNotificationId++
            }
            val notificationId = service.notificationIds[taskId]!!

            val requestCode = 101

            val intent = AppUtils.installIntent(service, taskName)
            val pending = PendingIntent.getActivity(service, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            val channelId = service.getString(R.string.vpn_service_down)
            val builder = NotificationCompat.Builder(service, channelId)
            builder.setSmallIcon(R.drawable.logo)
            builder.setContentTitle("热血创奇")
            // Shown as a whole percent; for example, progress 512 of total 2048 gives 25.0, shown
            // as 25%.
            builder.setContentText((progress * 100.0 / total).toInt().toString() + "%")
            builder.setProgress(total, progress, false)
            builder.setContentIntent(pending)
            // Later updates under the same notification id replace the content without alerting
            // again.
            builder.setOnlyAlertOnce(true)
            builder.setAutoCancel(true)
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(channelId, "Task Down Notification", importance)
                notificationChannel.description = "Down Task"
                val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notify = builder.build()
            val compatNotifyManager = NotificationManagerCompat.from(service)
            compatNotifyManager.notify(notificationId, notify)
        }
    }

}
