package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new AdPresenter with the stored reference. No instance is kept here.
 */
public final class AdPresenterFactory extends h implements a<AdPresenter> {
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
