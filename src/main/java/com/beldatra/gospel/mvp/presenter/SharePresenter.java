/*
 * Holds the share screen's TaskPushLoader, which is built on the first getModel call and returned
 * again by every later call.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.TaskPushLoader;
import app.view.callback.ShareView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Share screen presenter; model runs the share, share-text and task-push requests.
 */
public final class SharePresenter extends BasePresenter<ShareView> {
    private final Lazy<TaskPushLoader> model;

    public SharePresenter(ShareView view) {
        super(view);
        // The loader is built from this.view, the field that super(view) sets.
        model = LazyKt.lazy(() -> new TaskPushLoader(this.view));
    }

    public final TaskPushLoader getModel() {
        return model.getValue();
    }
}
