package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new AdPresenter with the stored reference. No instance is kept here.
 */
public final class AdPresenterFactory extends Lambda<AdPresenter> implements Function0<AdPresenter> {
    public final WeakReference reference;

    public AdPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public AdPresenter invoke() {
        return new AdPresenter(this.reference);
    }
}
