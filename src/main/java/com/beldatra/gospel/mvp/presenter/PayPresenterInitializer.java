package com.beldatra.gospel.mvp.presenter;

import app.view.callback.UserView;

import r.q.a.a;
import r.q.b.h;

/**
 * Returns a new PayPresenter for the stored view each time invoke() runs.
 */
public final class PayPresenterInitializer extends h implements a<PayPresenter> {
    public final UserView view;

    @Override
    public Object invoke() {
        return new PayPresenter(this.view);
    }

    public PayPresenterInitializer(UserView view) {
        super(0);
        this.view = view;
    }
}
