package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SubscriptionPresenter;
import com.beldatra.gospel.vo.UserInfo;

import java.lang.ref.WeakReference;

import app.view.callback.UserView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class SubscriptionUserCallback extends h implements p_2<UserInfo, Integer, l> {
    public final SubscriptionPresenter presenter;

    public SubscriptionUserCallback(SubscriptionPresenter subscriptionPresenter) {
        super(2);
        this.presenter = subscriptionPresenter;
    }

    /**
     * Passes userInfo to showUserInfo. A null userInfo or num throws, and the unboxed Integer is
     * discarded.
     */
    @Override
    public l a(UserInfo userInfo, Integer num) {
        num.intValue();
        if (userInfo == null) {
            g.f("data");
            throw null;
        }
        // If the view is missing or collected, the user info is dropped with no error and the call
        // returns normally.
        WeakReference<UserView> weakReference = this.presenter.view;
        if (weakReference != null) {
            UserView userView = weakReference.get();
            if (userView != null) {
                userView.showUserInfo(userInfo);
            }
        }
        return l.a;
    }
}
