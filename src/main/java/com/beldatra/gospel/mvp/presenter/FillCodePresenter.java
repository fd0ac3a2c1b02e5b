/*
 * Builds its FillCodeModel only on the first read of model, from the presenter's weak view
 * reference, so model results reach the same EmptyView.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.FillCodeModel;
import app.view.callback.EmptyView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Invite-code presenter; model sends the code.
 */
public final class FillCodePresenter extends BasePresenter<EmptyView> {
    public final Lazy<FillCodeModel> model;

    public FillCodePresenter(EmptyView view) {
        super(view);
        model = LazyKt.lazy(() -> new FillCodeModel(this.view));
    }
}
