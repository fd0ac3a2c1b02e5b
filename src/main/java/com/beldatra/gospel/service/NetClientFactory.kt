package com.beldatra.gospel.service

import app.auth.SettingsDetailPresenter

/**
 * Each HeartHandler gets its own SettingsDetailPresenter, created on its first heartbeat message.
 */
class NetClientFactory : () -> SettingsDetailPresenter {
    override fun invoke(): SettingsDetailPresenter = SettingsDetailPresenter()

    companion object {
        val instance = NetClientFactory()
    }
}
