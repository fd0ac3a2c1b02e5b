package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new TaskLoader with the stored reference. No instance is kept here.
 */
public final class AccountPresenterFactory extends h implements a<TaskLoader> {
    public final WeakReference reference;

    public AccountPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public TaskLoader invoke() {
        return new TaskLoader(this.reference);
    }
}
