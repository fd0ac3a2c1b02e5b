package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.RequestModel;
import app.view.callback.OrderView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Purchase presenter; model runs the goods, order and confirm requests whose callbacks
 * (PayGoods/PayOrder/PayConfirmCallback) report to view.
 */
public final class PayPresenter extends BasePresenter<OrderView> {
    private final Lazy<RequestModel> model;

    public PayPresenter(OrderView view) {
        super(view);
        model = LazyKt.lazy(() -> new RequestModel(this.view));
    }

    public final RequestModel getModel() {
        return model.getValue();
    }
}
