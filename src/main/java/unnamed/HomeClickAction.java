package unnamed;

import android.view.View;

import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;

import app.home.main.RewardAdManager;

import app.payment.StatisticsTracker;

import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * owner must be a HomeActivity. A null view never returns normally, and any kind other than 0 or
 * 1 throws.
 */
public final class HomeClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(View view) {
        if (kind != 0) {
            if (kind == 1) {
                if (view != null) {
                    // Kind 1 records the event before showing the reward ad held by rewardManager.
                    StatisticsTracker.INSTANCE.logEvent("watchVideoHomeAlert");
                    ((HomeActivity) this.owner).getRewardManager().showRewardAd();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            // Kind 0 records the renewal event, then opens SubscriptionActivity through AppUtils.openActivity.
            StatisticsTracker.INSTANCE.logEvent("renewalHomeAlert");
            AppUtils.openActivity((HomeActivity) this.owner, Reflection.getOrCreateKotlinClass(SubscriptionActivity.class));
            return Unit.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
    }

    public HomeClickAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
