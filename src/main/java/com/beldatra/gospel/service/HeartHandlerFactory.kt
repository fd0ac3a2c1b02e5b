/*
 * A supplier for lazy that builds a new HeartHandler on each call; one shared instance is reused.
 */
package com.beldatra.gospel.service

class HeartHandlerFactory : () -> ServiceHeartService.HeartHandler {
    override fun invoke(): ServiceHeartService.HeartHandler = ServiceHeartService.HeartHandler()

    companion object {
        val instance = HeartHandlerFactory()
    }
}
