package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

/**
 * Adds nothing to BaseModel. The no-argument form has no view, so view callbacks are skipped.
 */
public final class ChannelPresenter extends BaseModel {
    public ChannelPresenter(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }

    public ChannelPresenter() {
        this(null);
    }
}
