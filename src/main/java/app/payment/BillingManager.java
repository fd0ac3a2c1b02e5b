/*
 * Owns the app's single Play Billing client and a main-thread coroutine scope. The client is built
 * lazily on the first getBillingClient call from appContext, so appContext must be set before
 * connect, consumePurchase or endConnection is first called. connect starts a connection through
 * BillingConnectionListener. consumePurchase sends a token to Play; on success
 * ConsumeResultListener reloads home data through HomeModel, and VipTimeUpdater stores the reply
 * in AppStateStore as a fresh VPNTimeBean. Purchase updates go to BillingUpdateListener, which is
 * set on the client when it is built.
 */
package app.payment;

import android.content.Context;

import app.auth.HomeModel;
import app.notification.AppSession;

import com.beldatra.gospel.vo.HomeBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;

import java.lang.ref.WeakReference;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BillingManager implements CoroutineScope {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * kotlin.lazy with one argument is synchronized, so BillingClientFactory runs at most once and
     * every caller gets the same client.
     */
    public static final kotlin.Lazy billingClient = kotlin.LazyKt.lazy(BillingClientFactory.INSTANCE);
    /**
     * Held weakly so a registered PurchaseListener can still be garbage-collected; get() returns
     * null once it has been.
     */
    public static WeakReference<PurchaseListener> listener;
    /**
     * Read only when the client is built; assigning it later has no effect on a client that
     * already exists.
     */
    public static Context appContext;
    /**
     * MainScope uses Dispatchers.Main, so coroutines launched in this scope run on the main
     * thread.
     */
    public final CoroutineScope mainScope = CoroutineScopeKt.MainScope();

    // Bit 1 of the mask falls back to the default resultCode of 0.
    public static void connect(final BillingManager manager, int resultCode, final kotlin.jvm.functions.Function1 onFinished, final int mask) {
        if ((mask & 1) != 0) {
            resultCode = 0;
        }
        // A null onFinished throws before any connection starts. Example: connect(INSTANCE, 5, cb,
        // 1) passes resultCode 0 to the listener.
        if (onFinished == null) {
            Intrinsics.checkNotNullParameter(onFinished, "onFinished");
            throw null;
        }
        // Each call makes a new listener holding its own callback.
        manager.getBillingClient().startConnection(new BillingConnectionListener(resultCode, onFinished));
    }

    public final void consumePurchase(final String token) {
        // The outcome is reported only to the shared ConsumeResultListener, not back to the
        // caller.
        getBillingClient().consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(), ConsumeResultListener.INSTANCE);
    }

    // Shuts down the billing connection: unbinds the service and stops the executor.
    public final void endConnection() {
        getBillingClient().endConnection();
    }

    public final BillingClient getBillingClient() {
        return (BillingClient) BillingManager.billingClient.getValue();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.mainScope.getCoroutineContext();
    }

    public static final class BillingClientFactory extends Lambda<BillingClient> implements kotlin.jvm.functions.Function0<BillingClient>
    {
        public static final BillingClientFactory INSTANCE = new BillingClientFactory();

        public BillingClientFactory()
        {
            super(0);
        }

        @Override
        public BillingClient invoke() {
            final BillingManager instance = BillingManager.INSTANCE;
            final Context appContext = BillingManager.appContext;
            if (appContext != null) {
                final BillingUpdateListener listener = BillingUpdateListener.INSTANCE;
                return BillingClient.newBuilder(appContext).enablePendingPurchases().setListener(listener).build();
            }
            // Reached when appContext is still null: the client cannot be built and a
            // NullPointerException is thrown.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final class ConsumeResultListener implements ConsumeResponseListener {
        public static final ConsumeResultListener INSTANCE;

        @Override
        public final void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
            if (billingResult == null) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                throw null;
            }
            if (purchaseToken == null) {
                Intrinsics.checkNotNullParameter(purchaseToken, "str");
                throw null;
            }
            final int responseCode = billingResult.getResponseCode();
            String tag = "CLog";
            // Code 0 is OK. Only success triggers the reload; the failure branch builds a message
            // from the code, debug text and token but changes no state.
            if (responseCode == 0) {
                final String message = "消耗性产品确认消费成功:" + purchaseToken;
                if ((0x2 & 0x2) == 0x0) {
                    tag = null;
                }
                if (message == null) {
                    Intrinsics.checkNotNullParameter(message, "msg");
                    throw null;
                }
                if (tag == null) {
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    throw null;
                }
                // The reloaded home data goes to VipTimeUpdater, which refreshes the stored VIP
                // time.
                HomeModel.loadHomeDataDefault(new HomeModel(), VipTimeUpdater.INSTANCE, 0, null, 4);
            } else {
                final String message = "消耗性产品确认消费失败:" + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage() + " --- " + purchaseToken;
                if ((0x2 & 0x2) == 0x0) {
                    tag = null;
                }
                if (message == null) {
                    Intrinsics.checkNotNullParameter(message, "msg");
                    throw null;
                }
                if (tag == null) {
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    throw null;
                }
            }
        }

        static {
            INSTANCE = new ConsumeResultListener();
        }

        public static final class VipTimeUpdater extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<HomeBean, Integer, kotlin.Unit>
        {
            public static final VipTimeUpdater INSTANCE;

            @Override
            public kotlin.Unit invoke(final HomeBean homeBean, final Integer boxedCode) {
                // The Integer argument is unboxed and its value discarded; a null there would
                // throw a NullPointerException.
                final HomeBean data = (HomeBean) homeBean;
                ((Number) boxedCode).intValue();
                if (data == null) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    throw null;
                }
                // The bean pairs the current session token with the server's vip_time; setVpnTime
                // writes without an equality check, so observers always hear of it.
                final VPNTimeBean bean = new VPNTimeBean(AppSession.INSTANCE.getUserToken(), data.getVip_time());
                final AppStateStore instance = AppStateStore.INSTANCE;
                AppStateStore.setVpnTime(bean);
                return kotlin.Unit.INSTANCE;
            }

            static {
                INSTANCE = new VipTimeUpdater();
            }

            public VipTimeUpdater() {
                super(2);
            }
        }
    }
}
