package app.auth;

import app.presenter.BasePresenter2;

/**
 * The view reference is always null, so no view callback ever runs for its requests.
 */
public final class SettingsDetailPresenter extends BasePresenter2 {

    public SettingsDetailPresenter() {
        super(null);
    }
}
