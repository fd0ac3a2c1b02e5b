package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

/**
 * Adds nothing to BaseModel. The no-argument form has no view, so view callbacks are skipped.
 */
public final class FavoritePresenter extends BaseModel {
    public FavoritePresenter(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }

    public FavoritePresenter() {
        this(null);
    }
}
