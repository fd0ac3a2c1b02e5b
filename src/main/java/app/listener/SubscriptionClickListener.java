package app.listener;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;

import app.home.main.RewardAdManager;
import app.notification.AppSession;
import app.payment.StatisticsTracker;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override public final void onClick(View view) {
        r.q.b.g.b(view, "it");
        int id = view.getId();
        if (id == R.id.tv_subscription_title || id == R.id.frame_sub_login) {
            if (AppSession.INSTANCE.isFlagEnabled()) {
                d.f.b.d.b0.g.N0(this.activity, r.q.b.l.a(LoginActivity.class));
            }
        } else if (id == R.id.tv_subscription_pay) {
            StatisticsTracker.INSTANCE.logEvent("pay");
            SubscriptionActivity.startPurchase(this.activity, false);
        } else if (id == R.id.tv_subscriptionVip_btn) {
            StatisticsTracker.INSTANCE.logEvent("renewalSubsButton");
            SubscriptionActivity.startPurchase(this.activity, true);
        } else if (id == R.id.img_subscription_banner) {
            ((RewardAdManager) this.activity.paymentHelper.getValue()).showRewardAd();
        }
    }
}
