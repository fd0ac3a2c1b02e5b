package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new TaskLoaderDefault with the stored reference. No instance is kept here.
 */
public final class WatchPresenterFactory extends h implements a<TaskLoaderDefault> {
    public final WeakReference reference;

    public WatchPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public TaskLoaderDefault invoke() {
        return new TaskLoaderDefault(this.reference);
    }
}
