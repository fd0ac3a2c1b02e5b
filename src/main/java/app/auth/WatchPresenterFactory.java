package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new RequestModel with the stored reference. No instance is kept here.
 */
public final class WatchPresenterFactory extends Lambda<RequestModel> implements Function0<RequestModel> {
    public final WeakReference reference;

    public WatchPresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public RequestModel invoke() {
        return new RequestModel(this.reference);
    }
}
