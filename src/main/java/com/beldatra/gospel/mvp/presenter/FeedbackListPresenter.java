package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.view.callback.FeedbackView;

/**
 * Feedback type list presenter; the list is built by the activity and shown through view.
 */
public final class FeedbackListPresenter extends BasePresenter<FeedbackView> {
    public FeedbackListPresenter(FeedbackView view) {
        super(view);
    }
}
