package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new TaskLoaderDefault with the stored reference. No instance is kept here.
 */
public final class WatchPresenterFactory extends Lambda<TaskLoaderDefault> implements Function0<TaskLoaderDefault> {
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
