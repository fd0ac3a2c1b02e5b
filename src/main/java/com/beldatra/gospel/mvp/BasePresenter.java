package com.beldatra.gospel.mvp;

import androidx.lifecycle.LifecycleObserver;

import java.lang.ref.WeakReference;

import app.presenter.ViewCallback;

/**
 * MVP base: holds the view weakly and is registered as a lifecycle observer of its activity.
 */
public class BasePresenter<V extends ViewCallback> implements LifecycleObserver {
    public final WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }

    public final WeakReference<V> getView() {
        return view;
    }
}
