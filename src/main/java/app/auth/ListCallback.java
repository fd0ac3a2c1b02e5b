/*
 * Consumer for a loaded list. It forwards the list with the stored request code, then signals load
 * end to the view of the given ListModel.
 */
package app.auth;

import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

// Passes a loaded list to the callback, then tells the view that loading ended
public final class ListCallback<T> implements Consumer {
    public final ListModel model;
    public final Function2 callback;
    public final int requestCode;

    public ListCallback(ListModel model, Function2 callback, int requestCode) {
        this.model = model;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void accept(Object data) {
        List<T> items = (List<T>) data;
        Intrinsics.checkNotNullExpressionValue(items, "it");
        // The callback runs before onLoadEnd, so the view sees the data before the loading state
        // ends.
        this.callback.invoke(items, this.requestCode);

        WeakReference<? extends ViewCallback> ref = this.model.viewRef;
        // The view is reached only when the model holds a reference and its target is still alive.
        // Otherwise only the callback runs.
        if (ref != null) {
            ViewCallback viewCallback = ref.get();
            
            if (viewCallback != null) {
                viewCallback.onLoadEnd(this.requestCode);
            }
        }
    }
}
