/*
 * Sends a HomeBean to the SubscriptionPresenter's user view as a two-argument Kotlin function of
 * data and request code. The weak view reference is resolved on each invoke rather than at
 * construction.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SubscriptionPresenter;
import com.beldatra.gospel.vo.HomeBean;

import java.lang.ref.WeakReference;

import app.view.callback.UserView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionHomeCallback extends Lambda<Unit> implements Function2<HomeBean, Integer, Unit> {
    public final SubscriptionPresenter presenter;

    public SubscriptionHomeCallback(SubscriptionPresenter subscriptionPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = subscriptionPresenter;
    }

    /**
     * Passes homeBean to showUserHome on the user view. A null homeBean or requestCode throws before the
     * view is read.
     */
    @Override
    public Unit invoke(HomeBean homeBean, Integer requestCode) {
        requestCode.intValue();
        if (homeBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(homeBean, "data");
            throw null;
        }
        WeakReference<UserView> weakReference = this.presenter.view;
        // Skipped, with Unit still returned, when no reference is set or the view was collected.
        if (weakReference != null) {
            UserView userView = weakReference.get();
            if (userView != null) {
                userView.showUserHome(homeBean);
            }
        }
        return Unit.INSTANCE;
    }
}
