package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SplashPresenter;
import com.beldatra.gospel.vo.PosterBean;

import java.lang.ref.WeakReference;

import app.view.callback.LoginPosterView;
import app.view.callback.PosterView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * LoginPosterView is used here as a PosterView, so it has to remain a PosterView subtype for this
 * to compile.
 */
public final class SplashCallback extends h implements p_2<PosterBean, Integer, l> {
    public final SplashPresenter presenter;

    public SplashCallback(SplashPresenter splashPresenter) {
        super(2);
        this.presenter = splashPresenter;
    }

    /**
     * Passes posterBean to showPoster. A null posterBean or num throws; a collected view drops the
     * poster silently.
     */
    @Override
    public l a(PosterBean posterBean, Integer num) {
        num.intValue();
        if (posterBean == null) {
            g.f("adBean");
            throw null;
        }
        WeakReference<LoginPosterView> weakReference = this.presenter.view;
        if (weakReference != null) {
            PosterView posterView = weakReference.get();
            if (posterView != null) {
                posterView.showPoster(posterBean);
            }
        }
        return l.a;
    }
}
