/*
 * Turns a finished fill-code request into showEmpty on the FillCodePresenter's current view,
 * acting as a two-argument Kotlin function of result and request code. The result only has to
 * exist, and the view is looked up anew on each call.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.FillCodePresenter;

import java.lang.ref.WeakReference;

import app.view.callback.EmptyView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FillCodeCallback extends Lambda<Unit> implements Function2<Object, Integer, Unit> {
    public final FillCodePresenter presenter;

    public FillCodeCallback(FillCodePresenter fillCodePresenter) {
        // Lambda arity 2, for result and request code.
        super(2);
        this.presenter = fillCodePresenter;
    }

    /**
     * Any non-null result shows the empty state. The payload's content is never read, and a null
     * payload or requestCode throws.
     */
    @Override
    public Unit invoke(Object data, Integer requestCode) {
        requestCode.intValue();
        if (data == null) {
            Intrinsics.checkNotNullParameter(data, "<anonymous parameter 0>");
            throw null;
        }
        WeakReference<EmptyView> weakReference = this.presenter.view;
        // Skipped when no view reference is set or its view was collected.
        if (weakReference != null) {
            EmptyView emptyView = weakReference.get();
            if (emptyView != null) {
                emptyView.showEmpty();
            }
        }
        return Unit.INSTANCE;
    }
}
