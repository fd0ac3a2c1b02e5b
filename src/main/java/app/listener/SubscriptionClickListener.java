/*
 * Click handler for SubscriptionActivity, dispatching on view id. The title and the login frame
 * open LoginActivity, but only in a guest session. The pay and renewal buttons log different
 * events and call startPurchase with false or true. The banner shows a rewarded ad through the
 * activity's RewardAdManager.
 */
package app.listener;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;

import app.home.main.RewardAdManager;
import app.notification.AppSession;
import app.payment.StatisticsTracker;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        int id = view.getId();
        if (id == R.id.tv_subscription_title || id == R.id.frame_sub_login) {
            // For a signed-in user these two views do nothing.
            if (AppSession.INSTANCE.isGuestLogin()) {
                AppUtils.openActivity(this.activity, Reflection.getOrCreateKotlinClass(LoginActivity.class));
            }
        } else if (id == R.id.tv_subscription_pay) {
            StatisticsTracker.INSTANCE.logEvent("pay");
            // Pay and renewal differ only in the event name and this boolean, which is false here
            // and true for renewal.
            SubscriptionActivity.startPurchase(this.activity, false);
        } else if (id == R.id.tv_subscriptionVip_btn) {
            StatisticsTracker.INSTANCE.logEvent("renewalSubsButton");
            SubscriptionActivity.startPurchase(this.activity, true);
        } else if (id == R.id.img_subscription_banner) {
            this.activity.rewardAdManager.getValue().showRewardAd();
        }
    }
}
