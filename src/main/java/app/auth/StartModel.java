/*
 * Start-screen model that holds two lazily built helpers, both tied to its own view reference.
 * Neither helper is built until its lazy's value is first read.
 */
package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

public final class StartModel extends BaseModel {

    public final kotlin.Lazy pagePresenter;
    /**
     * Yields an AdModel from MainAdPresenterFactory.
     */
    public final kotlin.Lazy adPresenter;

    public StartModel(WeakReference<? extends ViewCallback> callbackRef) {
        super(callbackRef);

        // Both factories get this presenter's view reference. pagePresenter yields an
        // AuthRepository, not a BaseModel.
        this.pagePresenter = kotlin.LazyKt.lazy(
            new PagePresenterFactory(callbackRef)
        );
        this.adPresenter = kotlin.LazyKt.lazy(
            new MainAdPresenterFactory(callbackRef)
        );

        kotlin.LazyKt.lazy(SettingsPresenterFactory.instance);
    }

    public StartModel() {
        // The cast picks the WeakReference constructor, so the no-argument form builds a model
        // with no view.
        this((WeakReference<? extends ViewCallback>) null);
    }
}
