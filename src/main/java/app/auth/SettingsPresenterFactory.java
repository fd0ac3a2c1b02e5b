package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless and shared. Each invoke builds a new SettingsDetailPresenter without a view.
 */
public final class SettingsPresenterFactory extends Lambda<SettingsDetailPresenter> implements Function0<SettingsDetailPresenter> {

    public static final SettingsPresenterFactory instance = new SettingsPresenterFactory();

    public SettingsPresenterFactory() {
        super(0);
    }

    @Override
    public SettingsDetailPresenter invoke() {
        return new SettingsDetailPresenter();
    }
}
