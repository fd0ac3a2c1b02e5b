/*
 * Handles a chosen order for SubscriptionActivity. Type 3 logs a taskCenterButton event and shows
 * a reward ad through the activity's rewardAdManager, and any other type refreshes the activity's
 * price text. A Unit result is always returned.
 */
package app.listener;

import com.beldatra.gospel.ui.SubscriptionActivity;
import com.beldatra.gospel.vo.VPNOrderBean;
import kotlin.jvm.internal.Intrinsics;

import app.home.main.RewardAdManager;
import app.payment.StatisticsTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionOrderAction extends Lambda<Unit> implements Function1<VPNOrderBean, Unit> {
    public final SubscriptionActivity activity;

    public SubscriptionOrderAction(SubscriptionActivity subscriptionActivity) {
        // Arity 1, matching the single order argument.
        super(1);
        this.activity = subscriptionActivity;
    }

    @Override public Unit invoke(VPNOrderBean orderBean) {
        if (orderBean == null) {
            // Throws for the null argument, so throw null is never reached.
            Intrinsics.checkNotNullParameter(orderBean, "it");
            throw null;
        }
        if (orderBean.getType() == 3) {
            StatisticsTracker.INSTANCE.logEvent("taskCenterButton");
            this.activity.rewardAdManager.getValue().showRewardAd();
        } else {
            SubscriptionActivity.refreshPriceText(this.activity);
        }
        return Unit.INSTANCE;
    }
}
