package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new HomePresenter2 with the stored reference. No instance is kept here.
 */
public final class HomeEntryFactory extends Lambda<HomePresenter2> implements Function0<HomePresenter2> {
    public final WeakReference reference;

    public HomeEntryFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public HomePresenter2 invoke() {
        return new HomePresenter2(this.reference);
    }
}
