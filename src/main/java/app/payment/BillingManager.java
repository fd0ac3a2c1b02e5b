package app.payment;

import android.content.Context;

import app.auth.HomePresenter2;
import app.notification.AppSession;

import com.beldatra.gospel.vo.HomeBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import d.b.a.a.i0;
import d.b.a.a.x;

import java.lang.ref.WeakReference;

import m.a.h0;
import m.a.n1;
import m.a.y;

/**
 * Process-wide billing holder. appContext must be set before the billing client is first read,
 * because the client is built from it on first use.
 */
public final class BillingManager implements y {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * Built once, on the first getValue(). The factory throws if appContext is still null at that
     * moment, so the first getBillingClient() call is where that failure shows.
     */
    public static final r.d_2 billingClient = d.f.b.d.b0.g.y0(BillingClientFactory.INSTANCE);
    /**
     * Held weakly, so this singleton does not keep the listener alive; its owner must keep a
     * strong reference.
     */
    public static WeakReference<PurchaseListener> listener;
    public static Context appContext;
    public final y $$delegate_0 = new m.a.a.e(r.o.f.a.a_2.d(new n1(null), h0.a()));

    // Bit 1 of the mask falls back to the default resultCode of 0.
    public static void connect(final BillingManager bm, int resultCode, final r.q.a.l onFinished, final int mask) {
        if ((mask & 1) != 0) {
            resultCode = 0;
        }
        // A null callback fails here, before any connection attempt is made.
        if (onFinished == null) {
            r.q.b.g.f("onFinished");
            throw null;
        }
        // Each call creates a new connection listener. Its disconnect handler reconnects with that
        // same listener.
        bm.getBillingClient().b(new BillingConnectionListener(resultCode, onFinished));
    }

    public final void consumePurchase(final String token) {
        d.b.a.a.g consumeParams = new d.b.a.a.g(null);
        consumeParams.a = token;
        d.b.a.a.b client = (d.b.a.a.b) this.getBillingClient();
        final d.b.a.a.h onConsumeResponse = ConsumeResultListener.INSTANCE;
        d.b.a.a.f billingResponses;
        // When the client is not ready, the listener is told at once with x.k and nothing is
        // queued.
        if (!client.c()) {
            billingResponses = x.k;
        }
        else {
            // Runs with a 30000 ms (30 s) timeout. A non-null return means the work was scheduled
            // and will report through the listener itself, so this method stops.
            if (client.e(new i0(client, consumeParams, onConsumeResponse), 30000L, new d.b.a.a.h0(onConsumeResponse, consumeParams)) != null) {
                return;
            }
            // Scheduling returned null, so client.g() is reported here instead.
            billingResponses = client.g();
        }
        // Every path that does not return above reports through the same listener with the
        // original token.
        onConsumeResponse.a(billingResponses, consumeParams.a);
    }

    // Shuts down the billing connection: unbinds the service and stops the executor.
    public final void endConnection() {
        d.b.a.a.b client = (d.b.a.a.b) this.getBillingClient();
        if (client == null) {
            throw null;
        }
        try {
            client.d_4.a();
            if (client.g != null) {
                d.b.a.a.b.a connection = client.g;
                // Both fields change under connection.e, so code locking the same object sees them
                // change together.
                synchronized (connection.e) {
                    connection.g = null;
                    connection.f = true;
                }
            }
            // Unbinds only when both are set. client.g is cleared afterwards, so a second call
            // does not unbind again.
            if (client.g != null && client.f != null) {
                d.f.b.c.g.g.b.d("BillingClient", "Unbinding from service.");
                client.e.unbindService(client.g);
                client.g = null;
            }
            client.f = null;
            if (client.q != null) {
                client.q.shutdownNow();
                client.q = null;
            }
        } catch (Exception ex) {
            String error = String.valueOf(ex);
            // 48 is the length of the fixed prefix, so the builder never grows. For example, a
            // 20-character error gives a capacity of 68.
            int capacity = error.length() + 48;
            d.f.b.c.g.g.b.g("BillingClient",
                    new StringBuilder(capacity).append("There was an exception while ending connection: ").append(error).toString());
        } finally {
            // Set in finally, so the state becomes 3 even when shutdown threw.
            client.a = 3;
        }
    }

    public final d.b.a.a.a getBillingClient() {
        return (d.b.a.a.a) BillingManager.billingClient.getValue();
    }

    @Override
    public r.o.f s() {
        return this.$$delegate_0.s();
    }

    public static final class BillingClientFactory extends r.q.b.h implements r.q.a.a<d.b.a.a.a>
    {
        public static final BillingClientFactory INSTANCE = new BillingClientFactory();

        public BillingClientFactory()
        {
            super(0);
        }

        @Override
        public Object invoke() {
            final BillingManager instance = BillingManager.INSTANCE;
            final Context appContext = BillingManager.appContext;
            if (appContext != null) {
                final BillingUpdateListener listener = BillingUpdateListener.INSTANCE;
                return new d.b.a.a.b(true, appContext, listener);
            }
            r.q.b.g.e();
            throw null;
        }
    }

    public static final class ConsumeResultListener implements d.b.a.a.h {
        public static final ConsumeResultListener INSTANCE;

        @Override
        public final void a(final d.b.a.a.f billingResult, final String purchaseToken) {
            if (billingResult == null) {
                r.q.b.g.f("billingResult");
                throw null;
            }
            if (purchaseToken == null) {
                r.q.b.g.f("str");
                throw null;
            }
            final int responseCode = billingResult.a;
            String tag = "CLog";
            // In Play Billing, response code 0 means OK.
            if (responseCode == 0) {
                final String message = "消耗性产品确认消费成功:" + purchaseToken;
                // The mask test is always true, so tag stays "CLog" and the null checks below
                // never throw.
                if ((0x2 & 0x2) == 0x0) {
                    tag = null;
                }
                if (message == null) {
                    r.q.b.g.f("msg");
                    throw null;
                }
                if (tag == null) {
                    r.q.b.g.f("tag");
                    throw null;
                }
                // After a successful consume, user info is fetched again and VipTimeUpdater stores
                // the new VIP time.
                HomePresenter2.fetchUserInfo$default(new HomePresenter2(null, 1), VipTimeUpdater.INSTANCE, 0, null, 4);
            } else {
                // On failure the message is only built. No state changes and nothing is retried.
                final String message = "消耗性产品确认消费失败:" + billingResult.a + " - " + billingResult.b + " --- " + purchaseToken;
                if ((0x2 & 0x2) == 0x0) {
                    tag = null;
                }
                if (message == null) {
                    r.q.b.g.f("msg");
                    throw null;
                }
                if (tag == null) {
                    r.q.b.g.f("tag");
                    throw null;
                }
            }
        }

        static {
            INSTANCE = new ConsumeResultListener();
        }

        public static final class VipTimeUpdater extends r.q.b.h implements r.q.a.p_2<HomeBean, Integer, r.l>
        {
            public static final VipTimeUpdater INSTANCE;

            @Override
            public Object a(final Object homeBean, final Object objectBean) {
                final HomeBean data = (HomeBean) homeBean;
                ((Number) objectBean).intValue();
                if (data == null) {
                    r.q.b.g.f("data");
                    throw null;
                }
                // Pairs the current session token with vip_time from the fresh response.
                final VPNTimeBean bean = new VPNTimeBean(AppSession.INSTANCE.getUserToken(), data.getVip_time());
                final AppStateStore instance = AppStateStore.INSTANCE;
                // Always posts, even when the new bean equals the stored one.
                AppStateStore.setVpnTime(bean);
                return r.l.a;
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
