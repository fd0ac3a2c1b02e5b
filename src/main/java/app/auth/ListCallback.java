package app.auth;

import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

// Passes a loaded list to the callback, then tells the view that loading ended
public final class ListCallback<T> implements Consumer {
    public final ContentPresenter presenter;
    public final Function2 callback;
    public final int requestCode;

    public ListCallback(ContentPresenter presenterObj, Function2 callbackProxy, int reqCodeTemp) {
        this.presenter = presenterObj;
        this.callback = callbackProxy;
        this.requestCode = reqCodeTemp;
    }

    @Override
    public void accept(Object dataCollection) {
        List<T> items = (List<T>) dataCollection;
        Intrinsics.checkNotNullExpressionValue(items, "it");
        this.callback.invoke(items, this.requestCode);

        WeakReference ref = this.presenter.viewRef;
        if (ref != null) {
            Object viewTarget = ref.get();
            ViewCallback typedRef = (ViewCallback) viewTarget;
            
            if (typedRef != null) {
                typedRef.onLoadEnd(this.requestCode);
            }
        }
    }
}
