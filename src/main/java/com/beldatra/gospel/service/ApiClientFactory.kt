package com.beldatra.gospel.service

import app.auth.MainPresenter

/**
 * The MainPresenter is built lazily in the service's onCreate, with null as its constructor
 * argument.
 */
class ApiClientFactory : () -> MainPresenter {
    override fun invoke(): MainPresenter = MainPresenter(null)

    companion object {
        val instance = ApiClientFactory()
    }
}
