package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;

public final class SubscriptionRenewAction extends r.q.b.h implements r.q.a.a<r.l> {
    public final SubscriptionHolder holder;

    public SubscriptionRenewAction(SubscriptionHolder subscriptionHolder) {
        super(0);
        this.holder = subscriptionHolder;
    }

    @Override public r.l invoke() {
        SubscriptionActivity.retryConfirm(this.holder.outer);
        return r.l.a;
    }
}
