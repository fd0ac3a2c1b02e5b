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
import app.download.DownloadListener
import com.beldatra.gospel.R
import d.g.a.c
import d.g.a.e
import p.i.d.g
import p.i.d.k
import java.io.File
import java.util.Collections

class DownLoadService : Service() {

    /**
     * Lazy, so the handler is created on first use from onStartCommand, onBind or getHandler, and
     * binds to that thread's Looper.
     */
    private val handlerHolder = lazy { ReplyHandler() }

    /**
     * Maps a task id to its notification id. A key already present also marks the task as started,
     * so a repeated start with the same id is ignored.
     */
    private val notificationIds = mutableMapOf<String, Int>()
    /**
     * Ids count up from 100 and are never reused within one service instance.
     */
    private var nextNotificationId = 100

    override fun onCreate() {
        super.onCreate()
        // Any failure here, such as a missing field "j", is ignored and the service still starts.
        try {
            val downBuilder = e.a(applicationContext)
            val downBuilder1 = downBuilder.a()
            val clazz1 = e::class.java
            // Install the built instance as the downloader singleton if none is set yet
            val field = clazz1.getDeclaredField("j")
            field.isAccessible = true
            val downInstance = field.get(downBuilder1)
            if (downInstance == null) {
                field.set(downBuilder1, downBuilder1)
            }
        } catch (e: Exception) {

        }


    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * A missing extra becomes "". A blank down_id, or one already in notificationIds, skips the
     * enqueue but still returns START_STICKY. A null intent falls through to the default result.
     */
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
                // The Uri names only the target directory; name is passed separately as the file
                // name.
                val fileUri = Uri.fromFile(File(dir))
                c(url, fileUri, 0, 4 * 1024, 16 * 1024, 64 * 1024, 2000, true, 3000, null, name, false, false, null, 1, false).apply {
                    t = DownloadListener(this@DownLoadService, taskId, targetPath)
                }.let { task ->
                    // Enqueue on the dispatcher unless the task is already pending or running
                    val dispatcher = e.a().a_4
                    dispatcher.h.incrementAndGet()
                    synchronized(dispatcher) {
                        if (!dispatcher.c(task) && !dispatcher.d(task, dispatcher.b, null, null) &&
                            !dispatcher.d(task, dispatcher.c, null, null) && !dispatcher.d(task, dispatcher.d_4, null, null)
                        ) {
                            val size = dispatcher.b.size
                            dispatcher.a(task)
                            if (size != dispatcher.b.size) {
                                Collections.sort(dispatcher.b)
                            }
                        }
                    }
                    dispatcher.h.decrementAndGet()
                }

            }
            // After the system kills the service it recreates it and calls this again with a null
            // intent, which takes the fallback below.
            return START_STICKY
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder {
        return Messenger(handlerHolder.value).binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Clears the reply messenger so sendMessageWhat stops sending to the departing client. A
        // new client must send a message again to be notified.
        handlerHolder.value.replyMessenger = null
        return super.onUnbind(intent)
    }

    @SuppressLint("HandlerLeak")
    inner class ReplyHandler : Handler() {

        var replyMessenger: Messenger? = null

        override fun handleMessage(msg: Message) {
            // Every incoming message only records its replyTo; its contents are ignored.
            this.replyMessenger = msg.replyTo
        }

        fun sendMessageWhat(what: Int) {
            val msg = Message.obtain()
            msg.what = what
            replyMessenger?.send(msg)
        }
    }

    companion object {

        fun getHandler(service: DownLoadService): ReplyHandler {
            return service.handlerHolder.value

        }

        /**
         * unbindService throws IllegalArgumentException for a connection that is not bound. That
         * exception is swallowed, so a second call has no further effect.
         */
        fun unbindSafely(context: android.content.Context, connection: ServiceConnection) {
            try {
                context.unbindService(connection)
            } catch (e: Exception) {
            }
        }


        /**
         * Reuses the task's notification id so each update replaces the same notification; an
         * unknown taskId gets a fresh id. The percentage is computed in Double: progress 30 of
         * total 120 gives 3000.0 / 120 = 25.0, shown as "25%".
         */
        fun showProgressNotification(inst: DownLoadService, taskId: String, total: Int, progress: Int, taskName: String) {
            if (inst.notificationIds[taskId] == null) {
                inst.notificationIds[taskId] = inst.nextNotificationId++
            }
            val notificationId = inst.notificationIds[taskId]!!

            // All tasks share request code 101 with FLAG_CANCEL_CURRENT, so each update cancels
            // the previous PendingIntent and only the newest taskName intent stays live.
            val requestCode = 101

            val intent = d.f.b.d.b0.g.V(inst, taskName)
            val pending = PendingIntent.getActivity(inst, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            val channelId = inst.getString(R.string.vpn_service_down)
            val builder = g(inst, channelId)
            builder.w.icon = R.drawable.logo
            builder.c("热血创奇")
            builder.j = g.b((progress * 100.0 / total).toInt().toString() + "%")
            builder.k = total
            builder.l = progress
            builder.m = false
            builder.f = pending
            builder.d(8, true)
            builder.d(16, true)
            builder.g = 0
            // Notification channels exist only from API 26. Creating a channel whose id already
            // exists only updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(channelId, "Task Down Notification", importance)
                notificationChannel.description = "Down Task"
                val notificationManager = inst.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notify = builder.a()
            val compatNotifyManager = k(inst)
            compatNotifyManager.a(notificationId, notify)
        }
    }

}
