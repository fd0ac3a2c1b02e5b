package app.auth;

import app.presenter.BasePresenter2;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

public final class MainPresenter extends BasePresenter2 {

    public final r.d_2 pagePresenter;
    public final r.d_2 adPresenter;

    public MainPresenter(WeakReference<? extends ViewCallback> callbackRef) {
        super(callbackRef);

        // Both factories get this presenter's view reference. pagePresenter yields an
        // AuthRepository, not a BasePresenter2.
        this.pagePresenter = d.f.b.d.b0.g.y0(
            new PagePresenterFactory(callbackRef)
        );
        this.adPresenter = d.f.b.d.b0.g.y0(
            new MainAdPresenterFactory(callbackRef)
        );

        // The shared factory carries no view reference, so presenters it builds never reach a
        // view.
        d.f.b.d.b0.g.y0(SettingsPresenterFactory.instance);
    }

    public MainPresenter() {
        this((WeakReference<? extends ViewCallback>) null);
    }
}
