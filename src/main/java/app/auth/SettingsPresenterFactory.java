package app.auth;

import r.q.a.a;
import r.q.b.h;

/**
 * Stateless and shared. Each invoke builds a new SettingsDetailPresenter without a view.
 */
public final class SettingsPresenterFactory extends h implements a<SettingsDetailPresenter> {

    public static final SettingsPresenterFactory instance = new SettingsPresenterFactory();

    public SettingsPresenterFactory() {
        super(0);
    }

    @Override
    public SettingsDetailPresenter invoke() {
        return new SettingsDetailPresenter();
    }
}
