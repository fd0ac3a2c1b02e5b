/*
 * Copies the start configuration into AppSession. The two heartbeat intervals are turned from
 * seconds into milliseconds (for example, upVPNTime 30 becomes 30000), and the gift values are
 * copied unchanged.
 */
package com.beldatra.gospel.service

import app.notification.AppSession
import com.beldatra.gospel.vo.StartBean

class StartSuccessCallback : (StartBean, Int) -> Unit {
    override fun invoke(start: StartBean, code: Int) {
        AppSession.vpnHeartIntervalMillis = start.upVPNTime * 1000L
        AppSession.tokenHeartIntervalMillis = start.upTokenTime * 1000L
        AppSession.registerGift = start.register_gift
        AppSession.inviteGift = start.invite_gift
        AppSession.adVideoGift = start.ad_video_gift
    }

    companion object {
        val instance = StartSuccessCallback()
    }
}
