package app.view.callback;

import app.presenter.ViewCallback;

/**
 * View callback with one hook to show an empty-content state.
 */
public interface EmptyView extends ViewCallback {
    void showEmpty();
}
