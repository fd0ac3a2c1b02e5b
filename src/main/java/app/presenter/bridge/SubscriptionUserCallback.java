/*
 * Delivers a UserInfo to the SubscriptionPresenter's user view through a two-argument Kotlin
 * function of data and request code, reading the weak view reference at call time.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SubscriptionPresenter;
import com.beldatra.gospel.vo.UserInfo;

import java.lang.ref.WeakReference;

import app.view.callback.UserView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionUserCallback extends Lambda<Unit> implements Function2<UserInfo, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final SubscriptionPresenter presenter;

    public SubscriptionUserCallback(SubscriptionPresenter subscriptionPresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = subscriptionPresenter;
    }

    /**
     * Passes userInfo to showUserInfo. A null userInfo or requestCode throws, and the unboxed Integer is
     * discarded.
     */
    @Override
    public Unit invoke(UserInfo userInfo, Integer requestCode) {
        requestCode.intValue();
        if (userInfo == null) {
            // Names "data" in the NullPointerException it throws.
            Intrinsics.checkNotNullParameter(userInfo, "data");
            throw null;
        }
        WeakReference<UserView> weakReference = this.presenter.view;
        // With no reference or a collected view, showUserInfo is skipped.
        if (weakReference != null) {
            UserView userView = weakReference.get();
            if (userView != null) {
                userView.showUserInfo(userInfo);
            }
        }
        return Unit.INSTANCE;
    }
}
