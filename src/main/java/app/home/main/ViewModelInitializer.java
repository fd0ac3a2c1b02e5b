package app.home.main;

import app.auth.HomeModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single shared instance. Each invoke creates a new HomeModel, and RewardAdManager reads it
 * through its Lazy.
 */
public final class ViewModelInitializer extends Lambda<HomeModel> implements Function0<HomeModel>
{

    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();

    public ViewModelInitializer() {
        super(0);
    }

    @Override 
    public HomeModel invoke() {
        return new HomeModel(null, 1);
    }
}
