package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.TaskLoaderDefault;
import app.view.callback.OrderView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Purchase presenter; model runs the goods, order and confirm requests whose callbacks
 * (PayGoods/PayOrder/PayConfirmCallback) report to view.
 */
public final class PayPresenter extends BasePresenter<OrderView> {
    private final Lazy<TaskLoaderDefault> model;

    public PayPresenter(OrderView view) {
        super(view);
        model = LazyKt.lazy(() -> new TaskLoaderDefault(this.view));
    }

    public final TaskLoaderDefault getModel() {
        return model.getValue();
    }
}
