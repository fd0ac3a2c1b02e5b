package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.HomePresenter;
import com.beldatra.gospel.vo.PosterBean;

import java.lang.ref.WeakReference;

import app.view.callback.HomeView;
import app.view.callback.PosterView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * HomeView is used here as a PosterView, so HomeView has to stay a PosterView subtype for this
 * assignment to compile.
 */
public final class HomePosterCallback extends h implements p_2<PosterBean, Integer, l> {
    public final HomePresenter presenter;

    public HomePosterCallback(HomePresenter homePresenter) {
        super(2);
        this.presenter = homePresenter;
    }

    /**
     * Requires a non-null poster and num. The unboxed Integer is discarded, and a cleared view
     * drops the poster silently.
     */
    @Override
    public l a(PosterBean posterBean, Integer num) {
        num.intValue();
        if (posterBean == null) {
            g.f("data");
            throw null;
        }
        WeakReference<HomeView> weakReference = this.presenter.view;
        if (weakReference != null) {
            PosterView posterView = weakReference.get();
            if (posterView != null) {
                posterView.showPoster(posterBean);
            }
        }
        return l.a;
    }
}
