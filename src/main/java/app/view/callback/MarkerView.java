package app.view.callback;

import app.presenter.ViewCallback;

/**
 * Declares no methods, so implementing it only makes a class a ViewCallback.
 */
public interface MarkerView extends ViewCallback {
}
