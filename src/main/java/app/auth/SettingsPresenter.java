package app.auth;

import app.presenter.BasePresenter2;
import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;

/**
 * Adds nothing to BasePresenter2. The no-argument form has no view, so view callbacks are skipped.
 */
public final class SettingsPresenter extends BasePresenter2 {
    public SettingsPresenter(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }

    public SettingsPresenter() {
        this((WeakReference<? extends ViewCallback>) null);
    }
}
