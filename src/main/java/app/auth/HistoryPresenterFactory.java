package app.auth;

import java.lang.ref.WeakReference;

import r.q.a.a;
import r.q.b.h;

/**
 * Each invoke builds a new DownloadPresenter with the stored reference. No instance is kept here.
 */
public final class HistoryPresenterFactory extends h implements a<DownloadPresenter> {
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
