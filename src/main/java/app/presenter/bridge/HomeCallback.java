package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.HomePresenter;
import com.beldatra.gospel.vo.HomeBean;

import java.lang.ref.WeakReference;

import app.view.callback.HomeView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class HomeCallback extends h implements p_2<HomeBean, Integer, l> {
    public final HomePresenter presenter;

    public HomeCallback(HomePresenter homePresenter) {
        super(2);
        this.presenter = homePresenter;
    }

    /**
     * Passes homeBean to showHome. A null homeBean or num throws; a null or collected view
     * reference means nothing is shown.
     */
    @Override
    public l a(HomeBean homeBean, Integer num) {
        num.intValue();
        if (homeBean == null) {
            g.f("data");
            throw null;
        }
        // The presenter's view field may be null; both it and its referent are checked before use.
        WeakReference<HomeView> weakReference = this.presenter.view;
        if (weakReference != null) {
            HomeView homeView = weakReference.get();
            if (homeView != null) {
                homeView.showHome(homeBean);
            }
        }
        return l.a;
    }
}
