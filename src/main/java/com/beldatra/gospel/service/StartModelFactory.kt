package com.beldatra.gospel.service

import app.auth.StartModel

/**
 * The StartModel is built lazily in the service's onCreate, with null as its constructor
 * argument.
 */
class StartModelFactory : () -> StartModel {
    override fun invoke(): StartModel = StartModel(null)

    companion object {
        val instance = StartModelFactory()
    }
}
