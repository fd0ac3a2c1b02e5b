package app.listener;

import com.beldatra.gospel.ui.AdActivity;

public final class AdSkipAction extends r.q.b.h implements r.q.a.a<r.l> {
    public final AdActivity activity;

    public AdSkipAction(AdActivity adActivity) {
        super(0);
        this.activity = adActivity;
    }

    @Override public r.l invoke() {
        AdActivity.navigateToHome(this.activity);
        return r.l.a;
    }
}
