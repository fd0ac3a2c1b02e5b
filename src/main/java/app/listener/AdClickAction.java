package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.beldatra.gospel.ui.AdActivity;
import com.beldatra.gospel.widget.TimerTextView;

import app.databinding.ViewIds;
import app.payment.AdBean2;
import app.payment.StatisticsTracker;

public final class AdClickAction extends r.q.b.h implements r.q.a.l<View, r.l> {
    public final AdActivity activity;
    public final AdBean2 adInfo;

    public AdClickAction(AdActivity adActivity, AdBean2 bean2) {
        super(1);
        this.activity = adActivity;
        this.adInfo = bean2;
    }

    @Override public r.l b(View view) {
        if (view == null) {
            r.q.b.g.f("it");
            throw null;
        }
        StatisticsTracker.INSTANCE.logEvent("startAdClick");
        ((TimerTextView) this.activity.findCachedView(ViewIds.tv_ad_skip)).cancelTimer();
        this.activity.shouldGoHome = true;
        if (!r.v.e.m(this.adInfo.link)) {
            ((TimerTextView) this.activity.findCachedView(ViewIds.tv_ad_skip)).cancelTimer();
            this.activity.shouldGoHome = true;
            if (!this.adInfo.openInApp) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(this.adInfo.link));
                    this.activity.startActivity(intent);
                    return r.l.a;
                } catch (Exception e) {
                    // no activity could show the link; fall through to P0 below
                }
            }
            d.f.b.d.b0.g.P0(this.activity, this.adInfo.link, null, 2);
        }
        return r.l.a;
    }
}
