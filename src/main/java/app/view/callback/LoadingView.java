package app.view.callback;

import app.presenter.ViewCallback;

/**
 * View callback with one hook to hide a loading indicator.
 */
public interface LoadingView extends ViewCallback {
    void hideLoading();
}
