/*
 * Drives the two timed server calls for an open VPN session. Message 0 refreshes the proxy key and
 * reschedules itself from the new expiry. Message 1 sends a heartbeat and reschedules from the
 * server's interval, or stops the tunnel when the server reports no connection. Both calls retry
 * retryable errors up to four times. After that, code 4200 asks the home screen to reconnect and
 * flags the service, and any other error stops the tunnel. Every message and retry reads
 * AppSession's open info and returns early when it is null.
 */
package com.beldatra.gospel.core

import android.content.Intent
import android.os.Handler
import android.os.Message
import app.auth.RequestModel
import app.notification.AppSession
import app.payment.AppStateStore
import app.payment.StatisticsTracker
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.net.NetService
import com.beldatra.gospel.service.ServiceHeartService
import com.beldatra.gospel.vo.VPNHeartBean
import com.beldatra.gospel.vo.VPNUpBean

/**
 * service may be null; every use goes through ?., so a null service starts and stops nothing.
 */
class VpnHandler(val service: MyVpnService?) : Handler() {
    val repository by lazy { RequestModel() }

    override fun handleMessage(msg: Message) {
        if (AppSession.vpnService == null) {
            AppSession.vpnService = service
        }

        // Runs before the open-info check, so ServiceHeartService is started whenever vpnEnabled
        // is not true, even with no session.
        if (AppStateStore.vpnEnabled.value != true) {
            service?.let {
                val intent = Intent(service, ServiceHeartService::class.java)
                intent.putExtra("isRetry", true)
                it.startService(intent)
            }
        }
        // Declared var because message 0's success callback replaces it with the refreshed copy.
        var openInfo = AppSession.vpnOpenInfo ?: return
        // 0: refresh the proxy key before it expires, 1: heartbeat
        when (msg.what) {
            0 -> {
                upVpnWithRetry(
                    { data, _ ->
                        AppSession.vpnOpenInfo =
                            openInfo.copy(proxyKey = data.proxyKey, expires = data.expires)
                        openInfo = AppSession.vpnOpenInfo ?: return@upVpnWithRetry
                        // Example: a new expires of 300 queues the next refresh at 210000 ms.
                        sendEmptyMessageDelayed(0, (openInfo.expires - 90) * 1000L)
                    },
                    { error, _ ->
                        if (error.code == 4200) {
                            service?.let {

                                if (MyVpnService.homeActivity != null) {
                                    MyVpnService.homeActivity?.startVpnConnect()
                                }

                                // This chain is not rescheduled here. The flag makes the next
                                // onStartCommand call scheduleHeartbeats, which queues both
                                // messages again.
                                it.reconnectPending = true
                            }
                        } else {
                            // Uses the default clear = false, so stopVpn also marks the VPN
                            // disconnected.
                            service?.stopVpn()
                            StatisticsTracker.INSTANCE.logEvent("ConnectionPassiveDisconnect")
                        }
                    }, 0)

            }

            1 -> {
                sendHeartWithRetry(
                    { data, _ ->
                        if (data.connection == 0) {
                            service?.stopVpn()
                            StatisticsTracker.INSTANCE.logEvent("ConnectionPassiveDisconnect")
                        } else {
                            // Example: interval 30 queues the next heartbeat at 29000 ms, one
                            // second before the interval ends.
                            sendEmptyMessageDelayed(1, (data.interval - 1) * 1000L)
                        }
                    },
                    { error, _ ->
                        if (error.code == 4200) {
                            service?.let {
                                if (MyVpnService.homeActivity != null) {
                                    MyVpnService.homeActivity?.startVpnConnect()
                                }
                                it.reconnectPending = true
                            }
                        } else {
                            service?.stopVpn()
                            StatisticsTracker.INSTANCE.logEvent("ConnectionPassiveDisconnect")

                        }
                    }, 0)
            }
        }
    }

    /**
     * retryCount starts at 0. Counts 0 to 3 retry, giving five attempts in all, and at 4 the error
     * goes to onError.
     */
    fun upVpnWithRetry(
        onSuccess: (VPNUpBean, Int) -> Unit,
        onError: (ErrorBody, Int) -> Unit,
        retryCount: Int
    ) {
        val bean = AppSession.vpnOpenInfo ?: return
        repository.loadData(
            NetService.vpnApi.upVPN(bean.optionalId, bean.proxyId, bean.proxyKey),
            onSuccess,
            { errorBody, code ->
                if (errorBody.canRetry && retryCount < 4) {
                    // Retries at once with no delay added here. Each retry rereads open info, so
                    // it uses the current key and stops if the session was cleared.
                    upVpnWithRetry(onSuccess, onError, retryCount + 1)
                }
                else {
                    onError(errorBody,code)
                }
            }, 200
        )
    }


    fun sendHeartWithRetry(
        onSuccess: (VPNHeartBean, Int) -> Unit,
        onError: (ErrorBody, Int) -> Unit,
        retryCount: Int
    ) {
        val openBean = AppSession.vpnOpenInfo ?: return
        repository.loadData(
            NetService.vpnApi.sendVPNHeart(
                openBean.optionalId,
                openBean.proxyId,
                openBean.proxyKey
            ), onSuccess,
            { errorBody, code ->
                if (errorBody.canRetry && retryCount < 4) {
                    // Same rule as the key refresh: up to four immediate retries, each rereading
                    // open info.
                    sendHeartWithRetry(onSuccess, onError, retryCount + 1)
                } else {
                    onError(errorBody,code)
                }
            }, 200
        )
    }

}
