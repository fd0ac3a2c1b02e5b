package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new HomeModel with the stored reference. No instance is kept here.
 */
public final class HomeEntryFactory extends Lambda<HomeModel> implements Function0<HomeModel> {
    public final WeakReference reference;

    public HomeEntryFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public HomeModel invoke() {
        return new HomeModel(this.reference);
    }
}
