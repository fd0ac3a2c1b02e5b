/*
 * Handles any heartbeat error by rescheduling one loop, picked by kind: 0 the token heartbeat and
 * 1 the VPN heartbeat at their configured intervals, 2 the token refresh after 10 s.
 */
package com.beldatra.gospel.service

import app.notification.AppSession
import com.beldatra.gospel.net.ErrorBody

class HeartErrorCallback(
    private val kind: Int,
    private val handler: ServiceHeartService.HeartHandler
) : (ErrorBody, Int) -> Unit {
    override fun invoke(error: ErrorBody, code: Int) {
        when (kind) {
            0 -> handler.sendTokenHeartDelayed(AppSession.tokenHeartIntervalMillis)
            1 -> handler.sendVpnHeartDelayed(AppSession.vpnHeartIntervalMillis)
            2 -> handler.sendRefreshDelayed(10_000L)
        }
    }
}
