package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

/**
 * Adds nothing to BaseModel. The no-argument form has no view, so view callbacks are skipped.
 */
public final class FillCodeModel extends BaseModel {
    public FillCodeModel(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }

    public FillCodeModel() {
        this(null);
    }
}
