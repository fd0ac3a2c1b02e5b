package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;

import java.util.List;

import app.payment.BillingManager;
import app.payment.SkuDetailsQuery;

public final class SubscriptionQueryAction extends r.q.b.h implements r.q.a.l<d.b.a.a.f, r.l> {
    public final SubscriptionActivity activity;
    public final List listener;
    public final List skuList;
    public final List skuSubList;

    public SubscriptionQueryAction(SubscriptionActivity subscriptionActivity, List skuList, List skuSubList, List listener) {
        super(1);
        this.activity = subscriptionActivity;
        this.skuList = skuList;
        this.skuSubList = skuSubList;
        this.listener = listener;
    }

    @Override public r.l b(d.b.a.a.f billingResult) {
        if (billingResult == null) {
            r.q.b.g.f("it");
            throw null;
        }
        if (billingResult.a == 0) {
            BillingManager billingManager = BillingManager.INSTANCE;
            List querySkuList = this.skuList;
            List querySkuSubList = this.skuSubList;
            SubscriptionSuccessAction successAction = new SubscriptionSuccessAction(this);
            SubscriptionErrorAction errorAction = new SubscriptionErrorAction(this);
            if (billingManager == null) {
                throw null;
            }
            if (querySkuList == null) {
                r.q.b.g.f("skuList");
                throw null;
            }
            if (querySkuSubList == null) {
                r.q.b.g.f("skuSubList");
                throw null;
            }
            SkuDetailsQuery skuDetailsQuery = new SkuDetailsQuery(querySkuList, errorAction, querySkuSubList, successAction, null);
            d.f.b.d.b0.g.x0(billingManager, null, null, skuDetailsQuery, 3, null);
        } else {
            d.f.b.d.b0.g.G(billingResult.b);
            this.activity.onLoadEnd(200);
            SubscriptionActivity subscriptionActivity = this.activity;
            List emptyList = r.m.h.e;
            List subList = this.listener;
            SubscriptionActivity.populateOrders(subscriptionActivity, emptyList, subList);
        }
        return r.l.a;
    }
}
