/*
 * Click handler for the three action buttons of GuideActivity, dispatching on view id. Each button
 * logs its own event first. The VIP button then opens SubscriptionActivity, the ad button shows a
 * rewarded ad through the manager held by the activity's rewardAdManager, and the share button
 * opens ShareActivity.
 */
package app.listener;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.GuideActivity;
import com.beldatra.gospel.ui.ShareActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;

import app.payment.StatisticsTracker;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GuideClickListener implements View.OnClickListener {
    public final GuideActivity activity;

    public GuideClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Ids other than the three buttons match no branch, so taps on them are ignored and log
        // nothing.
        int id = view.getId();
        if (id == R.id.btn_guide_vip) {
            StatisticsTracker.INSTANCE.logEvent("SubscriptionHowToPlay");
            AppUtils.openActivity(this.activity, Reflection.getOrCreateKotlinClass(SubscriptionActivity.class));
        } else if (id == R.id.btn_guide_ad) {
            StatisticsTracker.INSTANCE.logEvent("watchVideoHowToPlay");
            this.activity.rewardAdManager.getValue().showRewardAd();
        } else if (id == R.id.btn_guide_share) {
            StatisticsTracker.INSTANCE.logEvent("shareHowToPlay");
            AppUtils.openActivity(this.activity, Reflection.getOrCreateKotlinClass(ShareActivity.class));
        }
    }
}
