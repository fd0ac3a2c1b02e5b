package com.beldatra.gospel.service

import app.auth.HeartbeatModel

/**
 * Each HeartHandler gets its own HeartbeatModel, created on its first heartbeat message.
 */
class HeartbeatModelFactory : () -> HeartbeatModel {
    override fun invoke(): HeartbeatModel = HeartbeatModel()

    companion object {
        val instance = HeartbeatModelFactory()
    }
}
