/*
 * Runs the device VPN tunnel. On creation it builds an interface that routes all IPv4 traffic
 * through a single /32 address, then starts a reader thread and a writer thread that share one
 * bounded packet queue and one stats handler. VpnHandler drives two timed server calls, a key
 * refresh and a heartbeat, which scheduleHeartbeats queues from the session's open info. stopVpn
 * tears everything down: handlers, queue, threads, interface and the foreground notification. It
 * runs on a STOP intent, or on destruction while the service is still marked running.
 */
package com.beldatra.gospel.core

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.ParcelFileDescriptor
import android.util.Log
import app.notification.AppSession
import app.notification.NotificationHelper
import app.notification.VpnNoStore
import app.payment.AppStateStore
import app.util.AppUtils
import app.vpn.relay.FlowHandler
import app.vpn.relay.FlowNotifier
import app.vpn.relay.TunnelWriter
import app.vpn.relay.VpnTunnel
import com.beldatra.gospel.R
import com.beldatra.gospel.ui.HomeActivity
import androidx.core.app.NotificationManagerCompat
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ArrayBlockingQueue

class MyVpnService : VpnService() {
    companion object {
        var homeActivity: HomeActivity? = null

        /**
         * Sends the STOP action instead of calling stopService, so teardown goes through
         * onStartCommand and stopVpn. Does nothing if the service is not running.
         */
        fun stopIfRunning(context: Context) {
            if (AppUtils.isServiceRunning(MyVpnService::class.java.name, context)) {
                val intent = Intent(context, MyVpnService::class.java)
                intent.action = "com.beldatra.gospel.STOP"
                context.startService(intent)
            }
        }
    }

    val vpnHandler by lazy { VpnHandler(this) }
    val statsHandler by lazy { FlowHandler() }
    var vpnInterface: ParcelFileDescriptor? = null
    /**
     * True from onCreate until stopVpn. onDestroy checks it so a teardown that STOP already did is
     * not repeated.
     */
    var running = false
    /**
     * Set by VpnHandler when a refresh or heartbeat fails with code 4200, and cleared by the next
     * onStartCommand.
     */
    var reconnectPending = false
    var readerThread: Thread? = null
    var writerThread: Thread? = null
    /**
     * Bounded to 100 buffers and shared by the reader and writer threads. It is created once,
     * reused by later starts, and cleared on every start and stop.
     */
    var packetQueue: ArrayBlockingQueue<ByteBuffer>? = null

    override fun onCreate() {
        super.onCreate()
        try {
            // Set before startVpn, so if startVpn throws partway, onDestroy still runs stopVpn.
            running = true
            AppSession.vpnService = this
            startVpn()
            AppStateStore.setVpnConnected(true)
        } catch (e: Exception) {
            Log.e("MyVpnService", "onCreate Error:$e")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed with no STOP before it (revoked, or stopped directly): tear down as STOP does.
        if (running) stopVpn(true)
        running = false
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.beldatra.gospel.STOP") {
            stopVpn(true)
            // STOP returns the superclass result, not START_STICKY.
            return super.onStartCommand(intent, flags, startId)
        }
        // A 4200 error ends the chain that got it, so the next start command restarts both.
        if (reconnectPending) {
            scheduleHeartbeats()
            reconnectPending = false
        }
        return START_STICKY
    }

    fun startVpn() {
        try {
            // Uses notification id 1, the same id that stopVpn cancels.
            startForeground(1, NotificationHelper.buildNotification(this, "↑ 0.00B/s ↓ 0.00B/s"))
            AppStateStore.flowInfo.observeForever(FlowNotifier(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Without open info, startVpn returns here: no interface and no threads.
            val openBean = AppSession.vpnOpenInfo ?: return
            val proxyId = openBean.proxyId
            // Virtual address is derived from the low two bytes of the proxy id
            val ip = "1.0.${(proxyId shr 8) and 0xFF}.${proxyId and 0xFF}"
            val builder = Builder()
            builder.setMtu(1420)
            builder.setSession(getString(R.string.app_name))
            builder.addAddress(ip, 32)
            // The /0 route sends all IPv4 traffic from allowed apps into the tunnel.
            builder.addRoute("0.0.0.0", 0)
            builder.addDnsServer("8.8.8.8")
            for (pkg in VpnNoStore.getVpnNoList()) {
                builder.addDisallowedApplication(pkg)
            }
            // Excluding this package keeps the app's own heartbeat and refresh requests outside
            // its tunnel.
            builder.addDisallowedApplication(packageName)
            // establish() returns null if the app is not prepared. Any exception in this block is
            // swallowed, so a null interface fails at the NullPointerException below, which
            // reaches onCreate's catch.
            vpnInterface = builder.establish()

        } catch (e: Exception) {
        }
        if (packetQueue == null) {
            packetQueue = ArrayBlockingQueue<ByteBuffer>(100)
        }
        packetQueue?.clear()
        // Old threads are interrupted and dropped before new ones are built, because a restart
        // reuses the same queue.
        readerThread?.let {
            it.interrupt()
            readerThread = null
        }
        readerThread = Thread(
            VpnTunnel(
                this,
                vpnInterface ?: throw NullPointerException(),
                packetQueue ?: throw NullPointerException(),
                statsHandler
            )
        )

        writerThread?.let {
            it.interrupt()
            writerThread = null
        }
        // The writer writes to the tunnel through a channel over the same file descriptor the
        // reader uses.
        writerThread = Thread(
            TunnelWriter(
                this,
                FileOutputStream(
                    vpnInterface?.fileDescriptor ?: throw NullPointerException()
                ).channel,
                packetQueue ?: throw NullPointerException(),
                statsHandler
            )
        )

        readerThread?.start()
        writerThread?.start()
        scheduleHeartbeats()
        // Message 2 first fires after one second. The hasMessages check stops a restart from
        // queuing a second one.
        statsHandler.run {
            if (!hasMessages(2)) {
                sendEmptyMessageDelayed(2, 1000L)
            }
        }
    }


    /**
     * With clear true (STOP, onDestroy), the connected flag is left as it is. VpnHandler's
     * server-driven stops use the default false, which marks the VPN disconnected.
     */
    fun stopVpn(clear: Boolean = false) {
        running = false
        // Clearing open info also makes pending VpnHandler work and retries return early.
        AppSession.vpnOpenInfo = null
        vpnHandler.removeCallbacksAndMessages(null)
        statsHandler.removeCallbacksAndMessages(null)
        packetQueue?.clear()
        readerThread?.interrupt()
        writerThread?.interrupt()
        vpnInterface?.close()
        vpnInterface = null
        stopForeground(true)
        // stopSelf leads to onDestroy, and because running is already false there, stopVpn is not
        // called again.
        stopSelf()
        NotificationManagerCompat.from(this).cancel(1)
        if (AppStateStore.vpnConnected.value == true && !clear) {
            AppStateStore.setVpnConnected(false)
        }
    }


    fun scheduleHeartbeats() {
        AppSession.vpnOpenInfo?.let { bean ->
            // A chain still queued from before a 4200 error is replaced, so neither runs twice.
            vpnHandler.removeCallbacksAndMessages(null)
            // Example: expires 600 queues message 0 at (600 − 90) × 1000 = 510000 ms, 90 s before
            // expiry. The first heartbeat follows 10 s after start.
            vpnHandler.sendEmptyMessageDelayed(0, (bean.expires - 90) * 1000L)
            vpnHandler.sendEmptyMessageDelayed(1, 10000L)
        }
    }


}
