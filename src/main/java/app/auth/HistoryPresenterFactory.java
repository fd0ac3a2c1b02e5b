package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new VpnNodeModel with the stored reference. No instance is kept here.
 */
public final class HistoryPresenterFactory extends Lambda<VpnNodeModel> implements Function0<VpnNodeModel> {
    public final WeakReference reference;

    public HistoryPresenterFactory(WeakReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public VpnNodeModel invoke() {
        return new VpnNodeModel(this.reference);
    }
}
