/*
 * Runs the home screen of a VPN client. It binds AppStateStore LiveData to views and observers,
 * builds the navigation drawer and handles presenter callbacks through the HomeView methods. A
 * connect starts in startVpnConnect, or in showAdDialog, which goes straight to startVpnConnect
 * only for VIP users; startVpnConnect asks VPNPresenter for nodes. showVpnNode then tries the
 * node's proxies one by one through tryConnectNode, and showVpnOpen gets VPN consent and starts
 * MyVpnService through onActivityResult. TimerHandler ticks once a second to show elapsed
 * connection time, and resetTimer returns the switch, timer and label to idle on the failure
 * paths. The heartbeat service is bound in initViews and unbound in onDestroy, where the
 * observeForever observers are also removed.
 */
package com.beldatra.gospel.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Message
import android.os.PowerManager
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.HomeBinding
import app.dialog.DialogFactory
import app.dialog.VersionUpDialog
import app.home.main.ActivityHolder
import app.home.main.DrawerStateListener
import app.vpn.ui.items.HomeDrawerItemBinder
import app.home.main.RewardAdManager
import app.ui.decor.SpacingItemDecoration
import app.vpn.ui.items.HomeDrawerItemBinder.HomeDrawerItem
import app.listener.FlowConsumer
import app.listener.HomeRefreshAction
import app.listener.HomeVpnSwitchAction
import app.listener.LoginButtonAction
import app.listener.NoOpViewAction
import app.listener.LoginStateConsumer
import app.listener.UserInfoLogger
import app.listener.VpnNodeLogger
import app.listener.VpnStatusConsumer
import app.listener.VpnTimeConsumer
import app.notification.ActivityStack
import app.notification.AppSession
import app.notification.AppInfo
import app.notification.DateUtils
import app.notification.VipStatusObserver
import app.payment.AppStateStore
import app.payment.BillingManager
import app.payment.RewardAdPool
import app.payment.StatisticsTracker
import app.service.connection.HeartConnection
import app.ui.base.BaseActivity
import app.util.AppUtils
import app.view.callback.HomeView
import app.home.main.NavigationHandler
import app.widget.SwitchAnimatorListener
import app.widget.SwitchAnimatorUpdateListener
import com.bumptech.glide.Glide
import com.beldatra.gospel.R
import com.beldatra.gospel.core.MyVpnService
import com.beldatra.gospel.holder.HomeUIHandler
import com.beldatra.gospel.mvp.BasePresenter
import com.beldatra.gospel.mvp.presenter.HomePresenter
import com.beldatra.gospel.mvp.presenter.LoginPresenter
import com.beldatra.gospel.mvp.presenter.VPNPresenter
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.service.ServiceHeartService
import com.beldatra.gospel.vo.AppVersionBean
import com.beldatra.gospel.vo.HomeBean
import com.beldatra.gospel.vo.LoginBean
import com.beldatra.gospel.vo.PosterBean
import com.beldatra.gospel.vo.UserInfo
import com.beldatra.gospel.vo.VPNCloseBean
import com.beldatra.gospel.vo.VPNNodeAreaBean
import com.beldatra.gospel.vo.VPNNodeBean
import com.beldatra.gospel.vo.VPNOpenBean
import com.beldatra.gospel.vo.VPNTimeBean
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.HomeClickAction
import unnamed.LogoutClickAction
import unnamed.GuideClickAction
import unnamed.SessionStateObserver

class HomeActivity : BaseActivity(), HomeView {
    val rewardManager by lazy { RewardAdManager(this) }
    val homePresenter by lazy { HomePresenter(this) }
    val loginPresenter by lazy { LoginPresenter(this) }

    /**
     * Created on first access; the no-argument Handler constructor binds it to the looper of the
     * calling thread, which is the main thread when initViews first touches it.
     */
    val timerHandler by lazy { TimerHandler() }

    private val heartConnection by lazy { HeartConnection() }
    /**
     * Lazy so that the cast of binding runs only on first use, after initViews has the binding;
     * onDestroy must pass this same instance to removeObserver.
     */
    private val vpnConnectedObserver by lazy { VpnStatusConsumer<Boolean>(this, binding as HomeBinding) }
    /**
     * Kept as a field for the same reason as vpnConnectedObserver: observeForever and
     * removeObserver in onDestroy need one instance.
     */
    private val loginStateObserver by lazy { SessionStateObserver<Boolean>(0, this) }
    /**
     * Built once on first access; both buttons get a LogoutClickAction, differing only in the
     * first argument, 0 for the main button and 1 for close.
     */
    val loginDialog by lazy {
        VersionUpDialog(this).also {
            it.config.logoRes = R.mipmap.tip
            it.setTip(getString(R.string.login_tip))
            it.setContent(getString(R.string.dialog_login))
            it.setBtnText(getString(R.string.title_login))
            it.config.btnColor = R.drawable.shape_circle_blue
            it.onBtnClick = LogoutClickAction(0, this)
            it.onCloseClick = LogoutClickAction(1, this)
        }
    }

    /**
     * False until the first onResume, which requests home info with 201; every later resume uses
     * 104.
     */
    var resumedOnce = false
    @JvmField var vpnReady = false
    /**
     * When true, showVersion shows a tip if no newer version exists; each such up-to-date check
     * clears it.
     */
    var showVersionToast = false

    /**
     * Set by showVpnNode before its proxies are tried; showVpnOpen reads it to publish the node's
     * area.
     */
    var selectedNode: VPNNodeBean? = null

    /**
     * Assigned in initViews; the welcome-dialog step at the end of initViews reads it back.
     */
    var uiHandler: HomeUIHandler? = null

    val loginOtherDialog by lazy {
        VersionUpDialog(this).also {
            it.config.logoRes = R.mipmap.tip
            it.setTip(getString(R.string.login_tip))
            it.setContent(getString(R.string.dialog_login_other))
            it.setBtnText(getString(R.string.title_login))
            it.config.btnColor = R.drawable.shape_circle_blue
            it.onBtnClick = LoginButtonAction(this)
            it.onCloseClick = NoOpViewAction.INSTANCE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initToolbar(toolbar: Toolbar, viewCenterTitle: AppCompatTextView?) {
        toolbar.setNavigationIcon(R.drawable.ic_menu)
        viewCenterTitle?.text = getString(R.string.app_name)
    }

    override fun createPresenter(): BasePresenter<*> {
        return VPNPresenter(this)
    }


    /**
     * Back sends the whole task to the background instead of finishing this activity.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The navigation icon set in initToolbar arrives as android.R.id.home and opens the
            // drawer from the start edge.
            android.R.id.home -> {
                (binding as HomeBinding).drawerLayout.openDrawer(GravityCompat.START)
                return true
            }
            R.id.menu_homeOffer -> {
                AppUtils.openActivity(this, FeedbackActivity::class)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels heartbeats and unbinds only if the connection still holds a service.
        unbindHeartService()
        BillingManager.INSTANCE.endConnection()
        // These two were added with observeForever, so the lifecycle does not remove them.
        AppStateStore.vpnConnected.removeObserver(vpnConnectedObserver)
        AppStateStore.loggedIn.removeObserver(loginStateObserver)
        // Stops TimerHandler, whose handleMessage otherwise reschedules itself every second.
        timerHandler.removeMessages(0)
    }

    override fun initViews(dataBinding: ViewDataBinding) {
        (dataBinding as HomeBinding).let {
            // Let the layout extend behind the status bar
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            //检查电池优化不优化
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            // isIgnoringBatteryOptimizations needs API 23; while the app is not exempt, each run
            // of initViews opens the system request for this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                    intent.data = Uri.parse("package:$packageName")
                    startActivity(intent)
                }
            }
            homePresenter.checkVersion(103)
            //load ad
            homePresenter.getAdLink(applicationContext, 2, 105)
            //绑定心跳
            bindService(Intent(this, ServiceHeartService::class.java), heartConnection, Context.BIND_AUTO_CREATE)
            //nodes
            val auto = VPNNodeAreaBean().apply {
                id = "auto"
                name = getString(R.string.title_auto)
            }
            // Published before the observers below are attached, so nodeArea already holds the
            // auto area when VpnNodeLogger and the binding first read it.
            AppStateStore.setNodeArea(auto)

            // observe(this, ...) observers get values only while this activity is at least started
            // and are removed when it is destroyed.
            AppStateStore.userInfo.observe(this, UserInfoLogger.INSTANCE)
            AppStateStore.vpnTime.observe(this, VpnTimeConsumer(this))
            // observeForever registrations are not tied to this activity's lifecycle, unlike the
            // observe(this, ...) calls. They keep receiving updates after the activity stops, until
            // onDestroy removes them.
            AppStateStore.vpnConnected.observeForever(vpnConnectedObserver)
            AppStateStore.nodeArea.observe(this, VpnNodeLogger.INSTANCE)

            AppStateStore.loggedIn.observeForever(loginStateObserver)
            AppStateStore.userLoginInfo.observe(this, LoginStateConsumer(this))
            AppStateStore.flowInfo.observe(this, FlowConsumer(this))
            AppStateStore.connected.observe(this, SessionStateObserver<Boolean>(1, this))

            AppStateStore.vpnTime.observeForever(VipStatusObserver.INSTANCE)

            it.imgHomeBg.setOnTapListener(HomeVpnSwitchAction(this))

            // Gives TimerHandler the label it writes into; before this, ticks update nothing.
            timerHandler.timeView = it.tvHomeTime

            HomeUIHandler(
                this,
                it
            ).also {
                uiHandler = it
                lifecycle.addObserver(it)
            }.let { holder ->
                it.drawerLayout.also { drawer ->
                    it.setViewModel(ActivityHolder().apply {
                        // activityRef is set only when the holder has none, and held weakly so the
                        // view model does not keep the activity reachable.
                        if (activityRef == null) {
                            activityRef = WeakReference(holder.activity)
                        }
                    })
                    it.setDisplayName(AppInfo.getVersionName(holder.activity))
                    it.setGuestLogin(AppStateStore.guestLogin)
                    it.setNodeArea(AppStateStore.nodeArea)
                    it.setConnectionState(AppStateStore.vipState)
                    it.setUserInfo(AppStateStore.userInfo)

                    drawer.findViewById<RecyclerView>(R.id.rv_homeDrawer).also { rv ->
                        rv.layoutManager = LinearLayoutManager(holder.activity)
                        rv.adapter = holder.getDrawerAdapter()
                        rv.addItemDecoration(SpacingItemDecoration(0, 1))
                    }

                    // The list order is the drawer's on-screen order; each entry pairs an icon, a
                    // label and the activity class it points to.
                    holder.getDrawerAdapter().setItems(
                        mutableListOf(
                            HomeDrawerItem(
                                R.drawable.ic_share,
                                R.string.home_freebies,
                                ShareActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_subscription,
                                R.string.home_select,
                                SubscriptionActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_fill_code,
                                R.string.home_invite,
                                FillCodeActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_guide,
                                R.string.home_guide,
                                GuideActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_terms,
                                R.string.home_terms,
                                WebViewActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_app,
                                R.string.home_app,
                                AppListActivity::class
                            ),
                            HomeDrawerItem(
                                R.drawable.ic_offer_drawer,
                                R.string.home_offer,
                                FeedbackActivity::class
                            ),
                            // The task center has no other entry point.
                            HomeDrawerItem(
                                R.drawable.ic_ad_reward,
                                R.string.home_task,
                                TaskCenterActivity::class
                            )
                        )
                    )

                    holder.getDrawerAdapter().onItemClick = NavigationHandler(holder)

                    drawer.addDrawerListener(
                        DrawerStateListener(Locale.getDefault().language, it.rootLayout)
                    )
                }
            }

            // New users get a welcome dialog with their VIP expiry date
            uiHandler?.let { handler ->
                val refreshAction = HomeRefreshAction(this)
                // With no login info, the rest of initViews is skipped; this is the last step, so
                // only the welcome dialog is affected.
                val loginInfo = AppStateStore.userLoginInfo.value ?: return
                val vipTime = loginInfo.vipTime
                if (AppStateStore.userLoginInfo.value?.isNew == true) {
                    val context = handler.activity
                    // vipTime is in seconds and Date takes milliseconds, so 1,700,000,000 becomes
                    // 1,700,000,000,000 ms.
                    val date = (DateUtils.dashTimeFormat.value as SimpleDateFormat).format(Date(vipTime * 1000L))
                    // The formatted text is split on dashes, and its second and first parts are
                    // passed to the dialog string in that order.
                    val times = date.split("-")
                    // Left button "guide", main button "connect"; mask 1868 leaves tip, sub tip and
                    // sub button text empty and keeps the default colours.
                    DialogFactory.buildVersionUpWithText(
                        DialogFactory.INSTANCE, context,
                        R.drawable.ic_new_user, null, null,
                        context.getString(R.string.dialog_new_user, times[1], times[0]),
                        context.getString(R.string.btn_connect), null,
                        context.getString(R.string.btn_guide),
                        0, 0, 0, true, false, true, true,
                        GuideClickAction(1, refreshAction), null, null,
                        GuideClickAction(0, handler), 1868
                    ).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Finish every other activity when the stack holds two or more
        val activityStack = ActivityStack.getInstance()
        // Removing this activity first keeps the loop from finishing it, and it is added back
        // afterwards; with one activity in the stack nothing is finished.
        if (activityStack.activities.size >= 2) {
            activityStack.removeActivity(this)
            for (activity in activityStack.activities) {
                activity.finish()
            }
            activityStack.addActivity(this)
        }

        if (resumedOnce) {
            homePresenter.getHomeInfo(104)
        } else {
            resumedOnce = true
            homePresenter.getHomeInfo(201)
        }
        val vpnService = AppSession.vpnService
        // Restores the switch to its stop look when the VPN service is already running.
        if (vpnService != null && vpnService.running) (binding as HomeBinding).imgHomeBg.showStop()
        // PurchaseCacheCallback is handed to the billing connection attempt made on each resume.
        BillingManager.connect(BillingManager.INSTANCE, 0, PurchaseCacheCallback, 1)
        homePresenter.getUserInfo(102)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the real consent result and the direct call from showVpnOpen land here; any other
        // request code, or a cancelled consent, resets the timer and shows the permission toast.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The static reference is assigned before startService, so it already points at this
            // activity when the service is started.
            MyVpnService.homeActivity = this
            val intent = Intent(this, MyVpnService::class.java)
            startService(intent)
        } else {
            resetTimer()
            AppUtils.showToast(getString(R.string.toast_vpn_permission))
        }
    }

    override fun showHome(bean: HomeBean) {
        // The home response's vip_time is paired with the current user token and published;
        // VpnTimeConsumer, registered in initViews, receives it.
        val vpnTimeBean = VPNTimeBean(AppSession.INSTANCE.getUserToken(), bean.vip_time)
        AppStateStore.setVpnTime(vpnTimeBean)
    }

    override fun showUser(info: UserInfo) {
        AppStateStore.setUserInfo(info)
    }

    override fun showVpnNode(bean: VPNNodeBean) {
        // A node without proxies ends the connect attempt here and returns the UI to idle.
        if (bean.proxyList.isEmpty()) {
            resetTimer()
        } else {
            selectedNode = bean
            AppUtils.connectCanceled = false
            // Proxies are tried from index 0 up to the list size; onFail runs only after all of
            // them fail, and it ignores its error and code.
            tryConnectNode(bean, { _, _ ->
                AppUtils.showToast(getString(R.string.toast_vpn_connect_fail))
                resetTimer()
            }, bean.proxyList.size, 0)
        }
    }

    override fun showVpnOpen(bean: VPNOpenBean) {
        AppSession.vpnOpenInfo = bean
        // VpnService.prepare returns null when consent was already given; onActivityResult is then
        // called directly with RESULT_OK, so both cases start MyVpnService the same way.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, 100)
        } else {
            onActivityResult(100, Activity.RESULT_OK, null)
        }
        (binding as HomeBinding).imgHomeBg.showStop()
        // The first tick comes after one second with startTime still 0, so handleMessage takes its
        // start then and the label shows 00:00:00 one second after this call.
        timerHandler.sendEmptyMessageDelayed(0, 1000)

        // Publishes the area of the node being connected, with a null area_name replaced by an
        // empty string.
        selectedNode?.let { node ->
            val area = VPNNodeAreaBean()
            area.id = node.areaId
            area.name = node.area_name ?: ""
            AppStateStore.setNodeArea(area)
        }
    }

    override fun showVpnClose(bean: VPNCloseBean) {
    }

    override fun showPoster(poster: PosterBean) {
        // Only posters of type 2 are shown; any other type leaves imgHomeAd as it is.
        if (poster.type != 2) return
        (binding as HomeBinding).imgHomeAd.also {
            it.visibility = View.VISIBLE
            // Only the first image URL of the poster is loaded.
            Glide.with(this).load(poster.imageList[0]).into(it)
            it.setOnClickListener {
                StatisticsTracker.INSTANCE.logEvent("homeBannerClick")
                // The click is logged before the link check, so clicks on a poster without a link
                // are still counted.
                if (poster.link == null || poster.link.isBlank()) return@setOnClickListener
                poster.link.let { link ->
                    AppUtils.openUrl(
                        this,
                        link
                    )
                }
            }
        }
    }

    override fun showVersion(bean: AppVersionBean) {
        // With no newer version, the tip appears only if showVersionToast was set, and the flag is
        // cleared either way.
        if (!bean.isNewVersion(this)) {
            if (showVersionToast) {
                AppUtils.showTip(getString(R.string.toast_version))
            }
            showVersionToast = false
            return
        }
        val version = bean.version
        val versionDesc = bean.versionDesc
        // When isForced is 1 the dialog gets no close button, leaving only the update button.
        val forceUpdate = bean.isForced == 1
        val listener: (view: View) -> Unit = {
            StatisticsTracker.INSTANCE.logEvent("appUpdate")
            try {
                var intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                // The store intent is limited to the Play Store package; if no activity resolves
                // it, the web details page is tried next.
                intent.setPackage("com.android.vending")
                if (intent.resolveActivity(packageManager) == null) {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                    if (intent.resolveActivity(packageManager) == null) {
                        AppUtils.showToast("")
                    } else {
                        startActivity(intent)
                    }
                } else {
                    startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                AppUtils.showToast("")
            }
        }

        VersionUpDialog(this).let {
            it.setContent(versionDesc)
            it.setTip(getString(R.string.dialog_tip_version))
            it.config.logoRes = R.mipmap.version
            it.setBtnText(getString(R.string.btn_upNow))
            it.config.btnColor = R.drawable.shape_circle_blue
            it.config.subTip = version
            it.config.showCloseBtn = !forceUpdate
            it.onBtnClick = listener
            it.show()
        }
    }

    override fun onError(body: ErrorBody, requestCode: Int) {
        when (requestCode) {
            // Failure of request 101 is logged as a passive disconnect: the running VPN service is
            // stopped and the UI is reset before any dialog.
            101 -> {
                StatisticsTracker.INSTANCE.logEvent("ConnectionPassiveDisconnect")
                MyVpnService.stopIfRunning(this)
                resetTimer()
                // Error code 400027 also shows an information dialog without a button.
                if (body.code == 400027) {
                    VersionUpDialog(this).also {
                        it.config.logoRes = R.mipmap.no_china
                        it.setTip(getString(R.string.tip_sorry))
                        it.setContent(getString(R.string.dialog_no_net))
                        it.config.showBtn = false
                        it.show()
                    }
                }
            }

            else -> {
                super.onError(body, requestCode)
            }
        }
    }

    override fun showLogin(bean: LoginBean) {
        // After a login, home info is fetched again with the same code that later resumes use.
        homePresenter.getHomeInfo(104)
    }

    fun startVpnConnect() {
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        // A null active network counts as unavailable, which resets the timer and shows the
        // no-network tip.
        val isAvailable = networkInfo?.isAvailable ?: false
        if (isAvailable) {
            // 有网络
            // 获取默认VPN数据连接
            (presenter as VPNPresenter?)?.fetchVPNNodes(
                AppSession.INSTANCE.getNodeAreaId()
            )
            // runOnUiThread runs the block at once when already on the main thread; otherwise it
            // posts the block to it.
            runOnUiThread {
                with((binding as HomeBinding).imgHomeBg) {
                    // The animation starts only from state 0; the animator is built once per view
                    // and reused, counting 3 down to 0 linearly over 3000 ms, about one step per
                    // second.
                    if (state == 0) {
                        if (runningAnimator == null) {
                            runningAnimator = ValueAnimator.ofInt(
                                3,
                                0
                            )
                            runningAnimator?.duration =
                                3000L
                            runningAnimator?.interpolator =
                                LinearInterpolator()
                            runningAnimator?.addUpdateListener(
                                SwitchAnimatorUpdateListener(this)
                            )
                            runningAnimator?.addListener(
                                SwitchAnimatorListener(
                                    this
                                )
                            )
                        }
                        runningAnimator?.start()
                    }
                }
            }
        } else {
            resetTimer()
            AppUtils.showTip(getString(R.string.toast_no_net))
        }
    }

    fun tryConnectNode(
        node: VPNNodeBean,
        onFail: (body: ErrorBody, code: Int) -> Unit,
        count: Int,
        index: Int
    ) {
        // Base case once every proxy has failed: for a list of 2, failures at index 0 and 1 lead
        // to index 2, and onFail gets an ErrorBody with code -4 and the code 200.
        if (index >= count) {
            val error = ErrorBody(-4, getString(R.string.toast_vpn_no), false)
            onFail(error, 200)
            return
        }
        val proxy = node.proxyList[index]
        // proxyInfo is set before the request, so AppSession always names the proxy being
        // tried.
        AppSession.proxyInfo = proxy
        (presenter as VPNPresenter?)?.openVPN(node.authCode, AppSession.INSTANCE.getUserToken(),
            { error, _ ->
                if (error.code < 0) {
                    StatisticsTracker.INSTANCE.logEvent("ConnectionFailedNetworkError")
                } else {
                    StatisticsTracker.INSTANCE.logEvent("ConnectionFailedTimeOut")
                }
                tryConnectNode(node, onFail, count, index + 1)
            })
    }

    fun resetTimer() {
        (binding as HomeBinding).imgHomeBg.reset()
        // Zero startTime makes the next handleMessage take a new start, and removing message 0
        // drops any pending tick.
        with(timerHandler) {
            startTime = 0
            removeMessages(0)
        }
        (binding as HomeBinding).tvHomeTime.text = getString(R.string.home_init_time)
    }

    fun showAdDialog() {
        // Non-VIP users get the reward-ad dialog and no connection starts here; VIP users connect
        // directly.
        if (!AppSession.INSTANCE.isVip()) {
            // The first rewarded ad whose isLoaded is true supplies the unit text. If there is none,
            // "minutes" is used.
            val rewardItem = RewardAdPool.adCache.firstOrNull { it.isLoaded }?.rewardItem
            // Left button "renew", sub button "watch ad", main button hidden; mask 1804 leaves
            // tip and sub tip empty and keeps the default colours.
            DialogFactory.buildVersionUpWithText(
                DialogFactory.INSTANCE, this,
                R.mipmap.tip, null, null,
                getString(R.string.dialog_ad, AppSession.adVideoGift, rewardItem?.type ?: "minutes"),
                "", getString(R.string.btn_ad),
                getString(R.string.home_renew),
                0, 0, 0, false, true, true, true,
                null, HomeClickAction(1, this), null,
                HomeClickAction(0, this), 1804
            ).show()
            return
        }
        startVpnConnect()
    }

    fun bindHeartService() {
        // Uses the same heartConnection as initViews, so unbindHeartService can undo either
        // binding.
        bindService(Intent(this, ServiceHeartService::class.java),
            heartConnection, Context.BIND_AUTO_CREATE)
    }

    fun unbindHeartService() {
        with(heartConnection) {
            try {
                // Heartbeats are cancelled before unbinding; service is then set to null, so a
                // repeated call, such as the one in onDestroy, does nothing.
                service?.let {
                    ServiceHeartService.cancelHeartbeats(it.service)
                }
                if (service != null) {
                    unbindService(this)
                    service = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        // Java callers reach these members through static calls.
        @JvmStatic fun getLoginPresenterOf(activity: HomeActivity) = activity.loginPresenter
        @JvmStatic fun getLoginDialog(activity: HomeActivity) = activity.loginDialog
        @JvmStatic fun getLoginOtherDialog(activity: HomeActivity) = activity.loginOtherDialog
        @JvmStatic fun getVpnPresenter(activity: HomeActivity) = activity.presenter as VPNPresenter?
        @JvmStatic fun bindHeartService(activity: HomeActivity) = activity.bindHeartService()
        @JvmStatic fun resetTimerOf(activity: HomeActivity) = activity.resetTimer()
        @JvmStatic fun showAdDialog(activity: HomeActivity) = activity.showAdDialog()
    }

    /**
     * Shows elapsed time as HH:mm:ss by formatting the offset as a date in GMT+0, whose epoch
     * reads 00:00:00; for example 3,725,000 ms shows 01:02:05.
     */
    class TimerHandler : Handler() {
        private val formatter = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }
        var startTime = 0L
        var timeView: TextView? = null

        override fun handleMessage(msg: Message) {
            if (startTime == 0L) {
                startTime = System.currentTimeMillis()
            }
            val offset = System.currentTimeMillis() - startTime
            timeView?.text = formatter.format(Date(offset))
            // Each tick schedules the next, so the timer runs until message 0 is removed in
            // resetTimer or onDestroy.
            sendEmptyMessageDelayed(0, 1000)
        }
    }
}
