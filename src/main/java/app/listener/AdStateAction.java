package app.listener;

import com.beldatra.gospel.ui.AdActivity;

public final class AdStateAction extends r.q.b.h implements r.q.a.l<Integer, r.l> {
    public final AdActivity activity;

    public AdStateAction(AdActivity adActivity) {
        super(1);
        this.activity = adActivity;
    }

    @Override public r.l b(Integer num) {
        int intValue = num.intValue();
        if (intValue == 0) {
            AdActivity.navigateToHome(this.activity);
        } else {
            AdActivity.updateSkipCount(this.activity, intValue);
        }
        return r.l.a;
    }
}
