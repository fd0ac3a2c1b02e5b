package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new AuthRepository with the stored reference. No instance is kept here.
 */
public final class PagePresenterFactory extends h implements a<AuthRepository> {
    public final WeakReference reference;

    public PagePresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public AuthRepository invoke() {
        return new AuthRepository(this.reference);
    }
}
