/*
 * Builds its FeedbackModel only when model is first read, passing the presenter's weak view
 * reference so the model never keeps the view alive.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.FeedbackModel;
import app.view.callback.LoadingView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Feedback presenter; model sends the user's feedback.
 */
public final class FeedbackPresenter extends BasePresenter<LoadingView> {
    public final Lazy<FeedbackModel> model;

    public FeedbackPresenter(LoadingView view) {
        super(view);
        model = LazyKt.lazy(() -> new FeedbackModel(this.view));
    }
}
