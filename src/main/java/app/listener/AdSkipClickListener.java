/*
 * Click handler for the ad skip button. It logs a skip event, asks AdActivity to navigate home,
 * then cancels the countdown on the tv_ad_skip timer view. The activity must already have that
 * view for the cached lookup to find it.
 */
package app.listener;

import android.view.View;

import com.beldatra.gospel.ui.AdActivity;
import com.beldatra.gospel.widget.TimerTextView;

import app.databinding.ViewIds;
import app.payment.StatisticsTracker;

public final class AdSkipClickListener implements View.OnClickListener {
    public final AdActivity activity;

    public AdSkipClickListener(AdActivity adActivity) {
        this.activity = adActivity;
    }

    @Override public final void onClick(View view) {
        StatisticsTracker.INSTANCE.logEvent("startAdSkip");
        AdActivity.navigateToHome(this.activity);
        ((TimerTextView) this.activity.findCachedView(ViewIds.tv_ad_skip)).cancelTimer();
    }
}
