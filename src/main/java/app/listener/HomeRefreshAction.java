package app.listener;

import com.beldatra.gospel.ui.HomeActivity;

public final class HomeRefreshAction extends r.q.b.h implements r.q.a.a<r.l> {
    public final HomeActivity activity;

    public HomeRefreshAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override public r.l invoke() {
        this.activity.startVpnConnect();
        return r.l.a;
    }
}
