/*
 * Ends a feedback request's loading state. Acting as a two-argument Kotlin function, it takes any
 * non-null result and a request code, then hides loading on whatever view the FeedbackPresenter
 * holds at call time.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.FeedbackPresenter;

import java.lang.ref.WeakReference;

import app.view.callback.LoadingView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackCallback extends Lambda<Unit> implements Function2<Object, Integer, Unit> {
    public final FeedbackPresenter presenter;

    public FeedbackCallback(FeedbackPresenter feedbackPresenter) {
        // Lambda arity 2, matching the result and request-code arguments.
        super(2);
        this.presenter = feedbackPresenter;
    }

    /**
     * The payload is ignored but must be non-null. A null payload or requestCode throws instead of hiding
     * the loading indicator.
     */
    @Override
    public Unit invoke(Object data, Integer requestCode) {
        requestCode.intValue();
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "<anonymous parameter 0>");
            throw null;
        }
        WeakReference<LoadingView> weakReference = this.presenter.view;
        // A null reference or a collected view leaves loading untouched, and Unit is still
        // returned.
        if (weakReference != null) {
            LoadingView loadingView = weakReference.get();
            if (loadingView != null) {
                loadingView.hideLoading();
            }
        }
        return Unit.INSTANCE;
    }
}
