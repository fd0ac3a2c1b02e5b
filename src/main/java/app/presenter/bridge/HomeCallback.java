/*
 * Forwards a loaded HomeBean to the HomePresenter's view through a two-argument Kotlin function of
 * data and request code. The presenter is bound at construction, and its weak view reference is
 * read on each invoke, so delivery goes to the view present at that moment.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.HomePresenter;
import com.beldatra.gospel.vo.HomeBean;

import java.lang.ref.WeakReference;

import app.view.callback.HomeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeCallback extends Lambda<Unit> implements Function2<HomeBean, Integer, Unit> {
    public final HomePresenter presenter;

    public HomeCallback(HomePresenter homePresenter) {
        super(2);
        this.presenter = homePresenter;
    }

    /**
     * Passes homeBean to showHome. A null homeBean or requestCode throws; a null or collected view
     * reference means nothing is shown.
     */
    @Override
    public Unit invoke(HomeBean homeBean, Integer requestCode) {
        requestCode.intValue();
        if (homeBean == null) {
            // Throws a NullPointerException naming "data"; the throw null after it is reached only
            // if this call returns.
            Intrinsics.checkNotNullParameter(homeBean, "data");
            throw null;
        }
        WeakReference<HomeView> weakReference = this.presenter.view;
        if (weakReference != null) {
            HomeView homeView = weakReference.get();
            if (homeView != null) {
                homeView.showHome(homeBean);
            }
        }
        return Unit.INSTANCE;
    }
}
