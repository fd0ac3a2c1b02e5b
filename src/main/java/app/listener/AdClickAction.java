/*
 * Handles a tap on the ad view inside AdActivity. It logs a click event, stops the skip countdown
 * on the tv_ad_skip timer and sets the activity's shouldGoHome flag. When the ad has a non-blank
 * link, it opens that link. A link not flagged openSelf first goes to an external ACTION_VIEW
 * intent. If no activity can handle that intent, or openSelf is set, AppUtils.openUrl opens the
 * link inside the app.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import com.beldatra.gospel.ui.AdActivity;
import com.beldatra.gospel.widget.TimerTextView;

import app.databinding.ViewIds;
import app.payment.LocalAdBean;
import app.payment.StatisticsTracker;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class AdClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AdActivity activity;
    public final LocalAdBean adInfo;

    public AdClickAction(AdActivity adActivity, LocalAdBean adInfo) {
        super(1);
        this.activity = adActivity;
        this.adInfo = adInfo;
    }

    @Override public Unit invoke(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "it");
            throw null;
        }
        // The event is logged and the timer stopped even when the link is blank, so every tap ends
        // the countdown.
        StatisticsTracker.INSTANCE.logEvent("startAdClick");
        ((TimerTextView) this.activity.findCachedView(ViewIds.tv_ad_skip)).cancelTimer();
        this.activity.shouldGoHome = true;
        if (!StringsKt.isBlank(this.adInfo.link)) {
            ((TimerTextView) this.activity.findCachedView(ViewIds.tv_ad_skip)).cancelTimer();
            this.activity.shouldGoHome = true;
            // When openSelf is true the external intent is skipped and the link goes straight to
            // AppUtils.openUrl.
            if (!this.adInfo.openSelf) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(this.adInfo.link));
                    this.activity.startActivity(intent);
                    // Returning here skips openUrl, so a link that an external app accepted is
                    // opened only once.
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    // no activity could show the link; fall through to AppUtils.openUrl below
                }
            }
            AppUtils.openUrl(this.activity, this.adInfo.link);
        }
        return Unit.INSTANCE;
    }
}
