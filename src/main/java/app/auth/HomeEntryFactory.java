package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new HomePresenter2 with the stored reference. No instance is kept here.
 */
public final class HomeEntryFactory extends h implements a<HomePresenter2> {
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
