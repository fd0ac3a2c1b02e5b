package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.ShareBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class ShareCallback extends h implements p_2<ShareBean, Integer, l> {
    public final SharePresenter presenter;

    public ShareCallback(SharePresenter sharePresenter) {
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes shareBean to showShare. A null shareBean or num throws before the view is touched.
     */
    @Override
    public l a(ShareBean shareBean, Integer num) {
        num.intValue();
        if (shareBean == null) {
            g.f("shareBean");
            throw null;
        }
        // If the view reference is null or cleared, the share data is dropped silently and the
        // method returns normally.
        WeakReference<ShareView> weakReference = this.presenter.view;
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showShare(shareBean);
            }
        }
        return l.a;
    }
}
