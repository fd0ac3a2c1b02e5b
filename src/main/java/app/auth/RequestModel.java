package app.auth;

import java.lang.ref.WeakReference;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

public final class RequestModel extends BaseModel {
    /**
     * Passes null as the view reference. The two-argument constructor below does the same whatever
     * its arguments are.
     */
    public RequestModel() {
        super(null);
    }

    // Default-argument form: the given reference is ignored and null is passed on.
    public RequestModel(WeakReference weakReference, int mask) {
        super(null);
    }

    public RequestModel(WeakReference<? extends ViewCallback> weakReference) {
        super(weakReference);
    }
}
