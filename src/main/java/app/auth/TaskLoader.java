package app.auth;

import java.lang.ref.WeakReference;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

/**
 * Holds only constructors. The no-argument form passes null as the view reference.
 */
public final class TaskLoader extends BaseModel {
    public TaskLoader() {
        super(null);
    }

    public TaskLoader(WeakReference<? extends ViewCallback> weakReference) {
        super(weakReference);
    }
}
