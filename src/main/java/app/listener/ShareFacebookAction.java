package app.listener;

import com.beldatra.gospel.ui.ShareActivity;

public final class ShareFacebookAction extends r.q.b.h implements r.q.a.l<d.e.n0.a, r.l> {
    public final ShareActivity activity;

    public ShareFacebookAction(ShareActivity shareActivity) {
        super(1);
        this.activity = shareActivity;
    }

    @Override public r.l b(d.e.n0.a shareResult) {
        ShareActivity.forwardTask(this.activity, "facebook");
        return r.l.a;
    }
}
