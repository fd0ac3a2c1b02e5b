package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SubscriptionPresenter;
import com.beldatra.gospel.vo.HomeBean;

import java.lang.ref.WeakReference;

import app.view.callback.UserView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class SubscriptionHomeCallback extends h implements p_2<HomeBean, Integer, l> {
    public final SubscriptionPresenter presenter;

    public SubscriptionHomeCallback(SubscriptionPresenter subscriptionPresenter) {
        super(2);
        this.presenter = subscriptionPresenter;
    }

    /**
     * Passes homeBean to showUserHome on the user view. A null homeBean or num throws before the
     * view is read.
     */
    @Override
    public l a(HomeBean homeBean, Integer num) {
        num.intValue();
        if (homeBean == null) {
            g.f("data");
            throw null;
        }
        // A null or cleared view reference silently drops the data and skips showUserHome.
        WeakReference<UserView> weakReference = this.presenter.view;
        if (weakReference != null) {
            UserView userView = weakReference.get();
            if (userView != null) {
                userView.showUserHome(homeBean);
            }
        }
        return l.a;
    }
}
