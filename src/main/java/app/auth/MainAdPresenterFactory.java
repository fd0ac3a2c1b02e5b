package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new AdModel with the stored reference. No instance is kept here.
 */
public final class MainAdPresenterFactory extends Lambda<AdModel> implements Function0<AdModel> {
    public final WeakReference reference;

    public MainAdPresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public AdModel invoke() {
        return new AdModel(this.reference);
    }
}
