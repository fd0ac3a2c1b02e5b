package unnamed;

import android.view.View;

import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;

import app.home.main.RewardAdManager;

import app.payment.StatisticsTracker;

import r.q.b.g;

/**
 * owner must be a HomeActivity. A null view never returns normally, and any $kind other than 0 or
 * 1 throws.
 */
public final class HomeClickAction extends r.q.b.h implements r.q.a.l<View, r.l> {
    public final int $kind;
    public final Object owner;

    @Override
    public final r.l b(View view) {
        int i = this.$kind;
        if (i != 0) {
            if (i == 1) {
                if (view != null) {
                    // Kind 1 records the event before showing the reward ad held by menuAdapter.
                    StatisticsTracker.INSTANCE.logEvent("watchVideoHomeAlert");
                    ((RewardAdManager) ((HomeActivity) this.owner).menuAdapter.getValue()).showRewardAd();
                    return r.l.a;
                }
                g.f("it");
                throw null;
            }
            throw null;
        } else if (view != null) {
            // Kind 0 records the renewal event, then opens SubscriptionActivity through N0.
            StatisticsTracker.INSTANCE.logEvent("renewalHomeAlert");
            d.f.b.d.b0.g.N0((HomeActivity) this.owner, r.q.b.l.a(SubscriptionActivity.class));
            return r.l.a;
        } else {
            g.f("it");
            throw null;
        }
    }

    public HomeClickAction(int i, Object obj) {
        super(1);
        this.$kind = i;
        this.owner = obj;
    }
}
