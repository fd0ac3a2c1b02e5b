package app.view.callback;

import app.presenter.ViewCallback;

/**
 * Declares no methods beyond those of ViewCallback.
 */
public interface SettingsView extends ViewCallback {
}
