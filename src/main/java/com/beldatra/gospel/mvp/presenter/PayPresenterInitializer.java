/*
 * Zero-argument function that builds a PayPresenter for the captured view; passed to lazy, so
 * invoke runs once, at the first getPayPresenter call.
 */
package com.beldatra.gospel.mvp.presenter;

import app.view.callback.UserView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayPresenterInitializer extends Lambda<PayPresenter> implements Function0<PayPresenter> {
    public final UserView view;

    @Override
    public PayPresenter invoke() {
        return new PayPresenter(this.view);
    }

    public PayPresenterInitializer(UserView view) {
        super(0);
        this.view = view;
    }
}
