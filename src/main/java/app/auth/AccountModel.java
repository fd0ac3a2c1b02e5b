/*
 * A BaseModel subclass adding no behavior; either constructor hands BaseModel a callback
 * reference, null by default.
 */
package app.auth;

import java.lang.ref.WeakReference;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

public final class AccountModel extends BaseModel {
    public AccountModel() {
        super(null);
    }

    public AccountModel(WeakReference<? extends ViewCallback> weakReference) {
        super(weakReference);
    }
}
