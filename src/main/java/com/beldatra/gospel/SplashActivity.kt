/*
 * Runs the launch screen: it starts a login request, fetches a splash poster and then routes the
 * user to the next screen. initViews picks a density bucket and asks the presenter's repository
 * for the poster under request code 103. It also starts the heartbeat service and the loading
 * animator. Each onResume calls requestLoginStatus, and the presenter answers through showLogin or
 * onError. showLogin stops the animator, sets up MobileAds and opens the next activity. showPoster
 * caches poster data by switching between the file keys "ad" and "ad2".
 */
package com.beldatra.gospel

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.databinding.ExitOnTapAction
import app.databinding.LoadingDotsListener
import app.databinding.SplashLaunchAction
import app.ui.base.BaseActivity
import androidx.databinding.ViewDataBinding
import app.dialog.DialogFactory
import app.dialog.VersionUpDialog
import app.notification.AppSession
import app.notification.VpnNoStore
import app.payment.ActivityRewardListener
import app.payment.LocalAdBean
import app.payment.AdHelper
import app.payment.AppStateStore
import app.payment.RewardAdPool
import app.view.callback.LoginPosterView
import app.presenter.bridge.SplashCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.beldatra.gospel.mvp.presenter.SplashPresenter
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.service.ServiceHeartService
import com.beldatra.gospel.ui.AdActivity
import com.beldatra.gospel.ui.FillCodeActivity
import com.beldatra.gospel.ui.HomeActivity
import com.beldatra.gospel.vo.LoginBean
import com.beldatra.gospel.vo.PosterBean
import app.util.AppUtils
import unnamed.ClearSessionClickAction
import java.io.File

/**
 * Implements LoginPosterView so SplashPresenter can deliver login results, poster results and
 * errors back to this activity.
 */
class SplashActivity : BaseActivity(), LoginPosterView
{
    // Lazy, so it is only built when showPoster or showLogin first needs the cached poster record.
    private val adManager: AdHelper by lazy { AdHelper(this) }

    private val loginFailDialog: VersionUpDialog by lazy {
        // Main button "reconnect" retries the login, left button "quit" exits; mask 1536 (512 | 1024)
        // keeps the default left button background and text colour. The dialog cannot be cancelled
        // from outside.
        DialogFactory.buildVersionUpWithRes(
            DialogFactory.INSTANCE, this,
            R.mipmap.tip, 0, 0,
            R.string.dialog_login_fail,
            R.string.btn_reconnect, 0,
            R.string.btn_quit,
            R.drawable.shape_circle_red, 0,
            R.color.color_white,
            true, false, true, true,
            SplashLaunchAction(this), null, null,
            ExitOnTapAction.INSTANCE, 1536
        )
    }

    // Shown only when a token login (request code 102) fails with a non-negative error code. Both
    // buttons use ClearSessionClickAction, with 0 for the main button and 1 for close.
    private val loginTipDialog: VersionUpDialog by lazy {
        val confirmAction = ClearSessionClickAction(0, this)
        val cancelAction = ClearSessionClickAction(1, this)
        val dialog = VersionUpDialog(this)
        dialog.config.logoRes = R.mipmap.tip
        dialog.setTip(getString(R.string.login_tip))
        dialog.setContent(getString(R.string.dialog_login))
        dialog.setBtnText(getString(R.string.title_login))
        dialog.config.btnColor = R.drawable.shape_circle_blue
        dialog.onBtnClick = confirmAction
        dialog.onCloseClick = cancelAction
        dialog
    }

    // Created on first use by initViews. showLogin cancels it once the login succeeds.
    private val loadingAnimator: ValueAnimator by lazy {
        createLoadingAnimator(this)
    }

    override fun createPresenter() = SplashPresenter(this)

    override fun getLayoutId() = R.layout.activity_splash

    override fun initViews(binding: ViewDataBinding?)
    {
        // Registers the reward ad unit under the key "Reward" in RewardAdPool's shared placement
        // map.
        RewardAdPool.placementMap["Reward"] = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

        (presenter as SplashPresenter?)?.let { splashPresenter ->
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val densityDpi = metrics.densityDpi
            // Poster size bucket requested for the current screen density
            val density = when
            {
                // Comparisons are strict, so 480 dpi gives "three" and 420 dpi gives "three".
                // Densities of 160 or lower also fall back to "three".
                densityDpi > 480 -> "four"
                densityDpi > 320 -> "three"
                densityDpi > 240 -> "two"
                densityDpi > 160 -> "one"
                else -> "three"
            }
            // Request code 103 routes any failure of this request to the branch in onError that
            // ignores it.
            splashPresenter.repository.loadPoster(1, density, 103, SplashCallback(splashPresenter))
        }

        // Any exception from starting the service is swallowed, so the splash flow continues
        // without it.
        try {
            startService(Intent(this, ServiceHeartService::class.java).apply {
                putExtra("isRetry", false)
            })
        }catch (e: Exception){

        }

        loadingAnimator.start()
    }

    override fun onResume()
    {
        super.onResume()
        // Login is requested on every resume, not only on first creation, so coming back to this
        // screen sends the request again.
        requestLoginStatus()
    }

    override fun showPoster(bean: PosterBean)
    {
        // Type 1 maps to 1 and every other type to 2. Open type 2 means the link opens in the
        // browser, so every other open type opens it inside the app.
        val newAd = LocalAdBean(bean.getAdData(), "", if (bean.type == 1) 1 else 2, bean.time, bean.label,
            bean.adIsEnable(),
            bean.adIsMuted(),
            "", bean.link ?: "",
            bean.open_type != 2, 0
        )
        // Holds the previously saved poster record, or null if none has been stored yet.
        val localAd = adManager.getLocalAd()
        if (localAd == null)
        {
            adManager.downloadAd(newAd, this, "ad")
        } else if (newAd.url != localAd.url)
        {
            // Store the new poster under the other key so the current one stays usable
            if (localAd.fileName == "ad")
            {
                // For example, if the current file is "ad" the new one goes to "ad2". If it is
                // "ad2" or any other name, the new one goes to "ad".
                adManager.downloadAd(newAd, this, "ad2")
            } else
            {
                adManager.downloadAd(newAd, this, "ad")
            }
        } else
        {
            // Same URL, so the existing downloaded file is reused and only the poster metadata is
            // saved again.
            newAd.fileName = localAd.fileName
            newAd.localUrl = localAd.localUrl
            adManager.saveLocalAd(newAd)
        }
    }

    override fun onError(body: ErrorBody, requestCode: Int)
    {
        when (requestCode)
        {
            101, 102 ->
            {
                // For example, code 102 with body.code 5 shows loginTipDialog, while body.code -1
                // shows loginFailDialog. The else branch returns because only 101 and 102 reach
                // this point.
                val dialog = when (requestCode)
                {
                    101 -> loginFailDialog
                    102 ->
                    {
                        if (body.code >= 0)
                        {
                            loginTipDialog
                        } else
                        {
                            loginFailDialog
                        }
                    }
                    else -> return
                }

                // Keeps the same dialog from being shown again when errors repeat, for example
                // after a retry or another resume.
                if (dialog.isShowing) return

                dialog.show()

            }
            103 ->
            {
                // Poster request failures are ignored
            }

            else ->
                super.onError(body, requestCode)
        }
    }

    override fun showLogin(bean: LoginBean)
    {
        loadingAnimator.cancel()

        // The test device IDs are applied before MobileAds.initialize, so the SDK is configured
        // with them when it starts.
        val requestConfiguration = RequestConfiguration.Builder()
            .setTestDeviceIds(RewardAdPool.testDeviceIds)
            .build()
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(this, ActivityRewardListener(this))

        if (bean.isNew)
        {
            // New accounts go to FillCodeActivity with the "is_fist" flag set to true instead of
            // the ad or home screen.
            AppUtils.openActivity(this, FillCodeActivity::class, "is_fist" to true)
        } else
        {
            // AdActivity opens only if the cached poster's localUrl names an existing regular
            // file. Any exception during this check counts as missing.
            var adExist = false
            adManager.getLocalAd()?.let {
                try {
                    val adFile = File(it.localUrl)
                    adExist = adFile.isFile && adFile.exists()
                } catch (e: Exception) {
                    adExist = false
                }
            }
            if (adExist) {
                AppUtils.openActivity(this, AdActivity::class)
            }else {
                AppUtils.openActivity(this, HomeActivity::class)
            }
        }
    }

    fun requestLoginStatus()
    {
        // The default is true, so with no stored value the app logs in as a guest.
        val guestLogin = VpnNoStore.getSpUtils().getBoolean("user_login_type", true)
        AppStateStore.setGuestLogin(guestLogin)

        // A guest login sends type 1, the device ID and code 101. Otherwise it sends type 2, the
        // stored token and code 102.
        val loginType = if (guestLogin) 1 else 2
        val uid = if (guestLogin) AppSession.INSTANCE.getDeviceId() else VpnNoStore.getSpUtils().getString("login_fc_token")
        val requestCode = if (guestLogin) 101 else 102

        (presenter as SplashPresenter?)?.login(loginType, uid, 2, requestCode)
    }


    // @JvmStatic lets Java code get the presenter through a static call with the activity as its
    // argument.
    companion object {
        // Java callers reach this member through a static call.
        @JvmStatic fun getPresenter(activity: SplashActivity) = activity.presenter as SplashPresenter?
    }

    private fun createLoadingAnimator(context: Context) =
        context.run {
            val loadingText = getString(R.string.loading)
            // The value moves linearly from 0 to 3 over 3000 ms, one unit per second. It restarts
            // forever, and each frame LoadingDotsListener receives the loading text.
            ValueAnimator.ofFloat(0f, 3f).apply {
                duration = 3000
                interpolator = LinearInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener(LoadingDotsListener(this@SplashActivity, loadingText))
            }
        }
}
