package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.FeedbackPresenter;

import java.lang.ref.WeakReference;

import app.view.callback.LoadingView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class FeedbackCallback extends h implements p_2<Object, Integer, l> {
    public final FeedbackPresenter presenter;

    public FeedbackCallback(FeedbackPresenter feedbackPresenter) {
        super(2);
        this.presenter = feedbackPresenter;
    }

    /**
     * The payload is ignored but must be non-null. A null payload or num throws instead of hiding
     * the loading indicator.
     */
    @Override
    public l a(Object obj, Integer num) {
        num.intValue();
        if (obj == null) {
            g.f("<anonymous parameter 0>");
            throw null;
        }
        // If the view is gone, nothing is hidden and no error is raised. The method still returns
        // normally.
        WeakReference<LoadingView> weakReference = this.presenter.view;
        if (weakReference != null) {
            LoadingView loadingView = weakReference.get();
            if (loadingView != null) {
                loadingView.hideLoading();
            }
        }
        return l.a;
    }
}
