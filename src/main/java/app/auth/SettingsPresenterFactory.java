package app.auth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless and shared. Each invoke builds a new HeartbeatModel without a view.
 */
public final class SettingsPresenterFactory extends Lambda<HeartbeatModel> implements Function0<HeartbeatModel> {

    public static final SettingsPresenterFactory instance = new SettingsPresenterFactory();

    public SettingsPresenterFactory() {
        super(0);
    }

    @Override
    public HeartbeatModel invoke() {
        return new HeartbeatModel();
    }
}
