package app.auth;

import app.presenter.BasePresenter2;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

public final class HomeEntryPresenter extends BasePresenter2 {

    public HomeEntryPresenter(WeakReference<? extends ViewCallback> presenterRef) {
        super(presenterRef);
        
        // Passes y0 a factory that builds a HomePresenter2 with this same view reference.
        kotlin.LazyKt.lazy(new HomeEntryFactory(presenterRef));
    }
}
