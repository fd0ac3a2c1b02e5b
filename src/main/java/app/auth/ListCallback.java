package app.auth;

import app.presenter.ViewCallback;

import java.lang.ref.WeakReference;
import java.util.List;

import r.q.a.p_2;
import r.q.b.g;

// Passes a loaded list to the callback, then tells the view that loading ended
public final class ListCallback<T> implements q.a.a.e.b {
    public final ContentPresenter presenter;
    public final p_2 callback;
    public final int requestCode;

    public ListCallback(ContentPresenter presenterObj, p_2 callbackProxy, int reqCodeTemp) {
        this.presenter = presenterObj;
        this.callback = callbackProxy;
        this.requestCode = reqCodeTemp;
    }

    @Override
    public void a(Object dataCollection) {
        List<T> items = (List<T>) dataCollection;
        g.b(items, "it");
        this.callback.a(items, this.requestCode);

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
