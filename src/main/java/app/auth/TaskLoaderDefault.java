package app.auth;

import java.lang.ref.WeakReference;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

public final class TaskLoaderDefault extends BaseModel {
    /**
     * Passes null as the view reference. The two-argument constructor below does the same whatever
     * its arguments are.
     */
    public TaskLoaderDefault() {
        super(null);
    }

    // Default-argument form: the given reference is ignored and null is passed on.
    public TaskLoaderDefault(WeakReference weakReference, int i) {
        super(null);
        int mask = i & 1;
    }

    public TaskLoaderDefault(WeakReference<? extends ViewCallback> weakReference) {
        super(weakReference);
    }
}
