package com.beldatra.gospel.holder

import androidx.lifecycle.LifecycleObserver
import app.binding.HomeBinding
import app.vpn.ui.items.HomeDrawerItemBinder
import com.beldatra.gospel.ui.HomeActivity

/**
 * Home screen helper: keeps the activity and its binding and owns the drawer menu adapter.
 * HomeActivity registers it as an observer of its lifecycle.
 */
class HomeUIHandler(@JvmField val activity: HomeActivity, @JvmField val binding: HomeBinding) : LifecycleObserver {
    private val adapter by lazy { HomeDrawerItemBinder() }

    fun getDrawerAdapter(): HomeDrawerItemBinder = adapter
}
