/*
 * Keeps three repeating network jobs running in the background: a token heartbeat, a VPN heartbeat
 * and a token refresh. Each is a message code (1001, 1002, 1003) on one HeartHandler, and each
 * schedules itself again after success or error. Creation marks the VPN as enabled and loads the
 * start configuration, whose intervals the loops later read from AppSession. A start intent
 * flagged isRetry starts the loops at once, and onDestroy clears all queued messages and pauses
 * the handler. Every schedule goes through the send*Delayed methods, which first clear a pending
 * message of the same code.
 */
package com.beldatra.gospel.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Message
import app.auth.HeartbeatModel
import app.download.HeartbeatListener
import app.download.RefreshRetry
import app.notification.AppSession
import app.notification.VpnNoStore
import app.payment.AppStateStore
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.vo.TokenBean
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class ServiceHeartService : Service() {

    /**
     * The handler is built on first use and takes the looper of the thread that first reads
     * heartHandler.
     */
    private val heartHandlerHolder = lazy(HeartHandlerFactory.instance)
    private val heartHandler: HeartHandler
        get() = heartHandlerHolder.value


    private val startModelHolder = lazy(StartModelFactory.instance)


    override fun onBind(intent: Intent?): IBinder {
        return HeartBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Writes true only when the current value is false or null.
        if(AppStateStore.vpnEnabled.value != true) {
            AppStateStore.vpnEnabled.value = true
        }
        // Loads the start configuration once per service creation; StartSuccessCallback stores its
        // intervals and StartFailCallback ignores failures.
        startModelHolder.value.run {
            loadData(serviceApi.startApp(), StartSuccessCallback.instance, StartFailCallback.instance, 100)
        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.getBooleanExtra("isRetry", false) == true) {
            // The login type defaults to true when unset. Only a stored false also starts the
            // token heartbeat, while the refresh and the VPN heartbeat always start.
            val isDeviceLogin = VpnNoStore.getSpUtils().getBoolean("user_login_type", true)
            if (!isDeviceLogin) {
                heartHandler.sendTokenHeartDelayed(0L)
            }
            heartHandler.sendRefreshDelayed(0L)
            heartHandler.sendVpnHeartDelayed(0L)
        }
        return START_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelHeartbeats(this)
    }

    class HeartBinder(val service: ServiceHeartService) : Binder()

    class HeartHandler : Handler() {

        private val heartbeatModelHolder = lazy(HeartbeatModelFactory.instance)
        private val heartbeatModel: HeartbeatModel
            get() = heartbeatModelHolder.value

        /**
         * Set by cancelHeartbeats and cleared by every send*Delayed call. While it is true,
         * arriving messages are dropped without rescheduling, so the loops stop.
         */
        var paused = false

        override fun handleMessage(message: Message) {
            if (paused) return
            when (message.what) {
                1001 -> {
                    // The token heartbeat is sent only while guestLogin is not true. Otherwise
                    // 1001 is not rescheduled here, so the loop ends.
                    val isFacebookLogin = AppStateStore.guestLogin.value != true
                    if (isFacebookLogin) {
                        heartbeatModel.loadData(
                            heartbeatModel.serviceApi.sendTokenHeart(),
                            { _, _ ->
                                sendTokenHeartDelayed(AppSession.tokenHeartIntervalMillis)
                            },
                            HeartErrorCallback(0, this),
                            1001
                        )
                    }
                }

                1002 -> {
                    heartbeatModel.loadData(
                        heartbeatModel.serviceApi.sendVPNHeart(),
                        { vpnTimeBean, _ ->
                            val nextDelay = if (vpnTimeBean.token != AppSession.INSTANCE.getUserToken()) {
                                100L
                            } else {
                                AppStateStore.setVpnTime(vpnTimeBean)
                                AppSession.vpnHeartIntervalMillis
                            }
                            sendVpnHeartDelayed(nextDelay)
                        },
                        HeartErrorCallback(1, this),
                        1002
                    )
                }

                1003 -> {
                    refreshTokenWithRetry(
                        success = { tokenBean, _ ->
                            AppSession.INSTANCE.saveUserToken(tokenBean.token)
                            VpnNoStore.getSpUtils().put("login_time", System.currentTimeMillis() / 1000)
                            val updated = AppStateStore.userLoginInfo.value?.copy(expireTime = tokenBean.expireTime)
                            AppStateStore.setLogin(updated)
                            sendRefreshDelayed(AppSession.INSTANCE.getVipRemainingMillis())
                        },
                        fail = HeartErrorCallback(2, this),
                        retry = 0
                    )
                }
            }
        }

        private fun refreshTokenWithRetry(
            success: (TokenBean, Int) -> Unit,
            fail: (ErrorBody, Int) -> Unit,
            retry: Int
        ) {
            heartbeatModel.loadData(
                heartbeatModel.serviceApi.refreshToken(),
                success,
                object : (ErrorBody, Int) -> Unit {
                    override fun invoke(errorBody: ErrorBody, code: Int) {
                        // Gives up through fail when the error is not retryable or retry has
                        // reached 5. Otherwise it waits (retry + 1) seconds before RefreshRetry
                        // starts the refresh again; for example, retry 0 waits 1000 ms and retry 4
                        // waits 5000 ms.
                        if (!errorBody.canRetry || retry >= 5) {
                            fail(errorBody, code)
                        } else {
                            Observable.timer((retry + 1) * 1000L, TimeUnit.MILLISECONDS)
                                .subscribe(HeartbeatListener<Long>(RefreshRetry(this@HeartHandler, success, fail, retry)))
                        }
                    }
                },
                1003
            )
        }

        fun sendVpnHeartDelayed(delay: Long) {
            // Negative delays run at once; for example, -500 becomes 0.
            val safeDelay = if (delay < 0L) 0L else delay
            paused = false
            // A message of the same loop still queued is replaced, so no loop runs twice.
            removeMessages(1002)
            sendEmptyMessageDelayed(1002, safeDelay)
        }

        fun sendTokenHeartDelayed(delay: Long) {
            val safeDelay = if (delay < 0L) 0L else delay
            // Clearing paused lets this message through even after cancelHeartbeats.
            paused = false
            removeMessages(1001)
            sendEmptyMessageDelayed(1001, safeDelay)
        }

        fun sendRefreshDelayed(delay: Long) {
            val safeDelay = if (delay < 0L) 0L else delay
            paused = false
            removeMessages(1003)
            sendEmptyMessageDelayed(1003, safeDelay)
        }

        companion object {
            /**
             * Starts the token refresh of owner again; HeartbeatListener calls it when a retry
             * timer fires.
             */
            @JvmStatic
            fun startRefresh(owner: HeartHandler, success: (TokenBean, Int) -> Unit, fail: (ErrorBody, Int) -> Unit, retry: Int) {
                owner.refreshTokenWithRetry(success, fail, retry)
            }
        }

    }


    companion object {

        /**
         * These companion functions act on the service's handler, creating it if it was not used
         * yet.
         */
        fun scheduleVpnHeart(service: ServiceHeartService, delay: Long) {
            service.heartHandler.sendVpnHeartDelayed(delay)
        }

        fun scheduleTokenHeart(service: ServiceHeartService, delay: Long) {
            service.heartHandler.sendTokenHeartDelayed(delay)
        }

        fun scheduleRefresh(service: ServiceHeartService, delay: Long) {
            service.heartHandler.sendRefreshDelayed(delay)
        }

        /**
         * Removes queued messages of all three loops and pauses the handler, so any message that
         * still arrives is ignored.
         */
        fun cancelHeartbeats(service: ServiceHeartService) {
            service.heartHandler.run {
                removeMessages(1001)
                removeMessages(1002)
                removeMessages(1003)
                paused = true
            }
        }

    }
}
