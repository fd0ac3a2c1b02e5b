package app.auth;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new DownloadPresenter with the stored reference. No instance is kept here.
 */
public final class HistoryPresenterFactory extends Lambda<DownloadPresenter> implements Function0<DownloadPresenter> {
    public final WeakReference reference;

    public HistoryPresenterFactory(WeakReference ref) {
        super(0);
        this.reference = ref;
    }

    @Override
    public DownloadPresenter invoke() {
        return new DownloadPresenter(this.reference);
    }
}
