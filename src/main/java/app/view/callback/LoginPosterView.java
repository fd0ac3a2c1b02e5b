package app.view.callback;

import app.presenter.ViewCallback;

/**
 * Declares no methods of its own; it only joins the login and poster callbacks.
 */
public interface LoginPosterView extends ViewCallback, LoginView, PosterView {
}
