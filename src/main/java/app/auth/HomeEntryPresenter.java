package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

public final class HomeEntryPresenter extends BaseModel {

    public HomeEntryPresenter(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
        
        // Passes LazyKt.lazy a factory that builds a HomeModel with this same view reference.
        kotlin.LazyKt.lazy(new HomeEntryFactory(viewRef));
    }
}
