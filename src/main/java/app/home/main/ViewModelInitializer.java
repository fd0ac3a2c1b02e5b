package app.home.main;

import app.auth.HomePresenter2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single shared instance. Each invoke creates a new HomePresenter2, and RewardAdManager reads it
 * through its Lazy.
 */
public final class ViewModelInitializer extends Lambda<HomePresenter2> implements Function0<HomePresenter2>
{

    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override 
    public HomePresenter2 invoke() {
        return new HomePresenter2(null, 1);
    }
}
