package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.ShareTextBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class ShareTextCallback extends h implements p_2<ShareTextBean, Integer, l> {
    public final SharePresenter presenter;

    public ShareTextCallback(SharePresenter sharePresenter) {
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes the share text to showShareText. A null shareTextBean or num throws; the Integer is
     * otherwise unused.
     */
    @Override
    public l a(ShareTextBean shareTextBean, Integer num) {
        num.intValue();
        if (shareTextBean == null) {
            g.f("data");
            throw null;
        }
        // When the view is absent or collected, the text is discarded without error and the call
        // still completes.
        WeakReference<ShareView> weakReference = this.presenter.view;
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showShareText(shareTextBean);
            }
        }
        return l.a;
    }
}
