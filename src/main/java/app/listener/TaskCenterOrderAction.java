package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;
import com.beldatra.gospel.vo.VPNOrderBean;

import app.home.main.RewardAdManager;
import app.payment.StatisticsTracker;

public final class TaskCenterOrderAction extends r.q.b.h implements r.q.a.l<VPNOrderBean, r.l> {
    public final SubscriptionActivity activity;

    public TaskCenterOrderAction(SubscriptionActivity subscriptionActivity) {
        super(1);
        this.activity = subscriptionActivity;
    }

    @Override public r.l b(VPNOrderBean orderBean) {
        if (orderBean == null) {
            r.q.b.g.f("it");
            throw null;
        }
        if (orderBean.getType() == 3) {
            StatisticsTracker.INSTANCE.logEvent("taskCenterButton");
            ((RewardAdManager) this.activity.paymentHelper.getValue()).showRewardAd();
        } else {
            SubscriptionActivity.refreshPriceText(this.activity);
        }
        return r.l.a;
    }
}
