/*
 * Drives a subscription purchase screen: it asks the server for goods, gets billing SkuDetails for
 * them, and shows the matches as VPNOrderBean items in a two-column grid. A purchase creates a
 * server order (101), launches the billing flow in showOrder, then confirms the resulting purchase
 * with the server (201). After showConfirmPay consumes the purchase, home data is reloaded (102),
 * and showUserHome stores the new VIP time. A failed 201 or 102 request retries the confirm with a
 * growing delay. startPurchase sets selectedOrder and onPurchased sets currentPurchase, and every
 * later step reads those fields, so that order of calls must hold.
 */
package com.beldatra.gospel.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.beldatra.gospel.mvp.BasePresenter
import com.beldatra.gospel.mvp.presenter.SubscriptionPresenter
import com.beldatra.gospel.net.ErrorBody
import com.beldatra.gospel.vo.ConfirmPayBean
import com.beldatra.gospel.vo.GoogleGoodsBean
import com.beldatra.gospel.vo.HomeBean
import com.beldatra.gospel.vo.OrderBean
import com.beldatra.gospel.vo.UserInfo
import com.beldatra.gospel.vo.VPNOrderBean
import com.beldatra.gospel.vo.VPNTimeBean

import app.binding.SubscriptionBindingBase
import app.dialog.PayWaitDialog
import app.notification.AppSession
import app.payment.StatisticsTracker
import app.payment.BillingManager
import app.payment.PurchaseListener
import app.payment.AppStateStore
import app.view.callback.UserView
import app.listener.SubscriptionRenewAction
import app.listener.SubscriptionClickListener
import app.listener.SubscriptionQueryAction
import app.listener.SubscriptionOrderAction
import app.home.main.RewardAdManager
import app.ui.base.BaseActivity
import app.ui.decor.AlternatingSpacingDecoration
import app.vpn.ui.items.ComboItemBinder
import app.util.AppUtils
import app.auth.HomeModel
import app.databinding.ViewIds
import app.presenter.bridge.SubscriptionHomeCallback
import app.presenter.bridge.PayGoodsCallback
import app.presenter.bridge.PayOrderCallback

import com.beldatra.gospel.R

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class SubscriptionActivity : BaseActivity(), UserView, PurchaseListener, CoroutineScope {
    /**
     * Coroutine work on this activity runs in a MainScope's context, which is handed out through
     * coroutineContext.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * The dialog is built on first access and held only weakly, so get() may return null; every
     * use goes through ?., and a null result silently skips show, dismiss or setWaiting.
     */
    private val payWaitDialogRef by lazy {
        WeakReference(PayWaitDialog(this).apply {
            this.onBtnClick = SubscriptionRenewAction(this@SubscriptionActivity)
        })
    }
    /**
     * This is the backing list that populateOrders clears, refills and passes to the adapter.
     */
    private val orders = mutableListOf<VPNOrderBean>()
    private val orderAdapter:ComboItemBinder by lazy {
        ComboItemBinder()
    }

    /**
     * startPurchase sets this. showOrder and onPurchased return early while it is null, but the
     * retry timer dereferences it with !!.
     */
    private var selectedOrder: VPNOrderBean? = null
    /**
     * onPurchased sets this. showConfirmPay reads it to consume the purchase, and each retry reads
     * it for the purchase token.
     */
    private var currentPurchase: Purchase? = null
    @JvmField val rewardAdManager: Lazy<RewardAdManager> = lazy {
        RewardAdManager(this)
    }

    /**
     * The guest state is captured when the activity is built, so onResume can tell that the login
     * state changed while the screen was away.
     */
    private var guestLogin: Boolean = AppSession.INSTANCE.isGuestLogin()
    override fun createPresenter(): BasePresenter<*> = SubscriptionPresenter(this)
    override fun getLayoutId(): Int = R.layout.activity_subscription

    override fun initToolbar(toolbar: Toolbar, tvTitle: AppCompatTextView?) {
        tvTitle?.text = getString(R.string.title_subscription)
    }

    override fun initViews(binding: ViewDataBinding) {
        val dataBind = binding as SubscriptionBindingBase
        // The activity registers itself as the billing listener, held weakly, so the onPurchase*
        // callbacks land here.
        BillingManager.listener = WeakReference(this)

        dataBind.subscriptionList.layoutManager = GridLayoutManager(this, 2)
        dataBind.subscriptionList.adapter = orderAdapter
        dataBind.subscriptionList.addItemDecoration(AlternatingSpacingDecoration())
        dataBind.setGuestLogin(AppSession.INSTANCE.isGuestLogin())
        dataBind.setVipActive(AppSession.INSTANCE.isVip())
        dataBind.setUserInfo(AppStateStore.userInfo)
        dataBind.setVpnTime(AppStateStore.vpnTime)
        dataBind.setClickListener(SubscriptionClickListener(this))

        dataBind.vipContentText.setText(SpannableStringBuilder().apply {
            val context =dataBind.vipContentText.context
            val res = context.resources
            append("${res.getString(R.string.home_1)} ")

            // highlightStart is the length before "45%" is appended, so the span covers exactly
            // those three characters and leaves the two resource strings uncolored.
            val highlightStart = length
            append("45%")
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFC807")),
                highlightStart,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            append(" ${res.getString(R.string.home_2)}")
        })
        //获取商品列表
        (presenter as SubscriptionPresenter?)?.run {
            val payPresenter = payPresenter
            val model = payPresenter.getModel()
            // Request code 203 is not special-cased in onLoadStart, onLoadEnd or onError, so it
            // gets the base class handling.
            model.loadData(model.serviceApi.getGoogleGoodsList(), PayGoodsCallback(payPresenter), null, 203)
        }
        orderAdapter.onClick = SubscriptionOrderAction(this)
        Glide.with(this).load(R.drawable.banner_go).into(dataBind.bannerImage)
    }

    override fun onResume() {
        super.onResume()
        // Home data is reloaded with code 202 only when the guest state now differs from the one
        // captured at construction.
        if (guestLogin != AppSession.INSTANCE.isGuestLogin()){
            (presenter as SubscriptionPresenter?)?.apply {
                HomeModel.loadHomeDataDefault(userModel, SubscriptionHomeCallback(this), 202, null, 4)
            }
        }
        (binding as SubscriptionBindingBase?)?.setVipActive(AppSession.INSTANCE.isVip())
        (binding as SubscriptionBindingBase?)?.setGuestLogin(AppSession.INSTANCE.isGuestLogin())
    }

    /**
     * The total-pay view is looked up once and cached in viewCache under its id. Any exception,
     * such as items.get on an empty list, is swallowed and leaves the text unchanged.
     */
    fun refreshPriceText() {
        try {
            val viewId = ViewIds.tv_subscription_totalPay
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var view: View? = viewCache!![viewId]
            if (view == null) {
                view = findViewById(viewId)
                viewCache!![viewId] = view
            }
            val tvSubscriptionTotalPay = view as AppCompatTextView
            val position = orderAdapter.selectedPosition
            tvSubscriptionTotalPay.text = orderAdapter.items.get(position).skuDetails?.price
        } catch (e: Exception) {
        }
    }

    /**
     * This counts the confirm retries scheduled since the last reset.
     */
    private var retryCount = 0

    fun scheduleRetry() {
        // Delays grow linearly: 1500 ms on the first call, 3000 on the second, 4500 on the third.
        // On the fourth call the count exceeds 3, so the dialog's waiting state is cleared, the
        // count resets to 0 and no timer starts.
        retryCount++
        if (retryCount > 3) {
            payWaitDialogRef.get()?.setWaiting(false)
            retryCount = 0
            return
        }

        val delay = 1500L * retryCount
        // Observable.timer emits on RxJava's computation scheduler by default, so confirmPurchase
        // is called from that thread, and only when a purchase has been recorded.
        Observable.timer(delay, TimeUnit.MILLISECONDS).
        subscribe(object : Consumer<Long> {
            override fun accept(tick: Long) {
                if (currentPurchase != null) {
                    (presenter as SubscriptionPresenter?)?.confirmPurchase(
                        selectedOrder!!.getPurchaseID(), selectedOrder!!.getPurchaseType(),
                        currentPurchase!!.purchaseToken, 201)
                }
            }
        })
    }

    override fun showUserInfo(userInfo: UserInfo) {
        AppStateStore.setUserInfo(userInfo)
    }

    override fun showGoogleGoods(googlePriceList: List<GoogleGoodsBean>) {
        val subsList = mutableListOf<String>()
        val inAppList = mutableListOf<String>()
        // goodsType 1 goes to the subscription ids and 2 to the in-app ids. Other types enter
        // neither list but stay in googlePriceList, which is passed on.
        googlePriceList.forEach {
            when(it.goodsType){
                1-> subsList.add(it.gId)
                2-> inAppList.add(it.gId)
            }
        }

        // Code 200 is not 201, so it shows the base class loading state rather than the pay
        // dialog.
        onLoadStart(200)
        BillingManager.connect(BillingManager.INSTANCE, 0, SubscriptionQueryAction(this, inAppList,subsList,googlePriceList), 1)
    }

    override fun showOrder(data: OrderBean) {
        val order = selectedOrder ?: return
        val selectedSku = order.skuDetails!!
        BillingManager.INSTANCE.getBillingClient().isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        BillingManager.INSTANCE.getBillingClient().launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setSkuDetails(selectedSku).setObfuscatedAccountId(data.id)
                .build())
        StatisticsTracker.INSTANCE.logEvent("PaymentReady")
    }

    override fun showConfirmPay(data: ConfirmPayBean) {
        // The purchase is consumed before the home reload, which uses code 102 so that a failure
        // re-enters the retry path.
        currentPurchase?.let { BillingManager.INSTANCE.consumePurchase(it.purchaseToken) }
        (presenter as SubscriptionPresenter?)?.let {
            HomeModel.loadHomeDataDefault(it.userModel, SubscriptionHomeCallback(it), 102, null, 4)
        }
    }

    override fun showUserHome(data: HomeBean) {
        // This is the end of a successful payment. The new vip_time is stored with the current
        // user token, and then the VIP binding is refreshed at once.
        payWaitDialogRef.get()?.dismiss()
        AppUtils.showToast(getString(R.string.toast_pay_success))
        val bean = VPNTimeBean(AppSession.INSTANCE.getUserToken(),data.vip_time)
        AppStateStore.setVpnTime(bean)
        (binding as SubscriptionBindingBase?)?.setVipActive(AppSession.INSTANCE.isVip())
        (binding as SubscriptionBindingBase?)?.executePendingBindings()
        StatisticsTracker.INSTANCE.logEvent("PaymentSuccessful")
    }

    override fun onPurchaseCanceled(billingResult: BillingResult?, purchases: List<Purchase>?) {
        AppUtils.showToast(getString(R.string.toast_pay_cancel))
        StatisticsTracker.INSTANCE.logEvent("PaymentCancel")
    }

     override fun onPurchaseAlreadyOwned(billingResult: BillingResult?, purchases: List<Purchase>?) {
         AppUtils.showToast(getString(R.string.toast_pay_again))
    }

    override fun onPurchased(billingResult: BillingResult, purchase: Purchase) {
        // The purchase is stored before confirming so that showConfirmPay and scheduleRetry can
        // read its token later.
        val order = selectedOrder ?: return
        currentPurchase = purchase
        (presenter as SubscriptionPresenter?)?.confirmPurchase(
            order.getPurchaseID(), order.getPurchaseType(),
            purchase.purchaseToken, 201)
    }

    override fun onPurchaseFailed(billingResult: BillingResult?, purchases: List<Purchase>?) {
    }


    override fun onLoadStart(requestCode: Int) {
        when (requestCode) {
            // For 201 the pay wait dialog replaces the base loading UI. onLoadEnd does nothing for
            // 201, so the dialog stays up until showUserHome dismisses it or scheduleRetry clears
            // its waiting state.
            201 -> payWaitDialogRef.get()?.show()
            else -> {
                super.onLoadStart(requestCode)
            }
        }
    }

    override fun onLoadEnd(requestCode: Int) {
        when (requestCode) {
            201 -> {
            }
            else -> {
                super.onLoadEnd(requestCode)
            }
        }
    }

    override fun onError(error: ErrorBody, requestCode: Int) {
        when (requestCode) {
            // A failed confirm (201) or post-confirm home reload (102) both schedule another
            // confirmPurchase call, so a 102 failure also re-sends the confirmation.
            201, 102 -> {
                scheduleRetry()
                StatisticsTracker.INSTANCE.logEvent("PaymentSuccessfulRewardsFailed")
            }
            else -> super.onError(error, requestCode)
        }
    }

    companion object {
        @JvmStatic
        fun retryConfirm(activity: SubscriptionActivity) {
            activity.scheduleRetry()
        }

        @JvmStatic
        fun refreshPriceText(activity: SubscriptionActivity) {
            activity.refreshPriceText()
        }

        @JvmStatic
        fun populateOrders(
            activity: SubscriptionActivity,
            skuList: List<SkuDetails>,
            googlePriceList: List<GoogleGoodsBean>
        ) {
            // An empty sku list leaves the current orders untouched. Otherwise the nested loop
            // keeps the order of googlePriceList and drops goods whose gId matches no sku. For
            // example, disPercent 20 gives "-20%", and a title "Monthly (App)" gives the name
            // "Monthly ".
            if (skuList.isNotEmpty()) {
                activity.orders.clear()
                googlePriceList.forEach { goods->

                    skuList.forEach { skuDetails ->
                        if (goods.gId == skuDetails.sku){
                            val discountPercent = goods.disPercent
                            val discount = "-${goods.disPercent}%"
                            val name = skuDetails.title.split("(")[0]
                            val price = skuDetails.price
                            val priceMicros = skuDetails.priceAmountMicros
                            val vpnOrderBean = VPNOrderBean(discount,discountPercent,name,price,priceMicros,skuDetails,
                                goods.goodsType,goods.disType)
                            activity.orders.add(vpnOrderBean)
                        }
                    }
                }
                activity.orderAdapter.setItems(activity.orders)
                // This shows the price of whichever position the adapter has selected after the
                // new items are set.
                activity.refreshPriceText()
            }
        }

        @JvmStatic
        fun startPurchase(activity: SubscriptionActivity,isVip:Boolean) {
            // With isVip true, item index 1 is chosen whatever the selection is. selectedOrder is
            // saved before the 101 request because showOrder and onPurchased read it.
            if (activity.orderAdapter.itemCount < 1) {
                AppUtils.showToast(activity.getString(R.string.toast_order_no))
                return
            }
            val order:VPNOrderBean =if (isVip) activity.orderAdapter.items[1]
            else  activity.orderAdapter.items[activity.orderAdapter.selectedPosition]
            activity.selectedOrder  = order
            (activity.presenter as SubscriptionPresenter?)?.let {
                val payPresenter = it.payPresenter
                val model = payPresenter.getModel()
                model.loadData(
                    model.serviceApi.initOrder(order.getPurchaseID(), order.getPurchaseType()),
                    PayOrderCallback(payPresenter),
                    null,
                    101
                )
            }
        }

    }
    /**
     * refreshPriceText creates this lazily, and it holds views keyed by resource id.
     */
    private var viewCache: HashMap<Int, View?>? = null
}
