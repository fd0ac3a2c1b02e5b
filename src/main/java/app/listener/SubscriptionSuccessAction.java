package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;

import java.util.List;

public final class SubscriptionSuccessAction extends r.q.b.h implements r.q.a.l<List<? extends d.b.a.a.k>, r.l> {
    public final SubscriptionQueryAction owner;

    public SubscriptionSuccessAction(SubscriptionQueryAction subscriptionQueryAction) {
        super(1);
        this.owner = subscriptionQueryAction;
    }

    @Override public r.l b(List<? extends d.b.a.a.k> result) {
        if (result == null) {
            r.q.b.g.f("result");
            throw null;
        }
        this.owner.activity.onLoadEnd(200);
        SubscriptionActivity subscriptionActivity = this.owner.activity;
        List subList = this.owner.listener;
        SubscriptionActivity.populateOrders(subscriptionActivity, result, subList);
        return r.l.a;
    }
}
