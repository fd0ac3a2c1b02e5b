package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.FillCodePresenter;

import java.lang.ref.WeakReference;

import app.view.callback.EmptyView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class FillCodeCallback extends h implements p_2<Object, Integer, l> {
    public final FillCodePresenter presenter;

    public FillCodeCallback(FillCodePresenter fillCodePresenter) {
        super(2);
        this.presenter = fillCodePresenter;
    }

    /**
     * Any non-null result shows the empty state. The payload's content is never read, and a null
     * payload or num throws.
     */
    @Override
    public l a(Object obj, Integer num) {
        num.intValue();
        if (obj == null) {
            g.f("<anonymous parameter 0>");
            throw null;
        }
        // A missing or collected view skips showEmpty silently, and the call still completes
        // normally.
        WeakReference<EmptyView> weakReference = this.presenter.view;
        if (weakReference != null) {
            EmptyView emptyView = weakReference.get();
            if (emptyView != null) {
                emptyView.showEmpty();
            }
        }
        return l.a;
    }
}
