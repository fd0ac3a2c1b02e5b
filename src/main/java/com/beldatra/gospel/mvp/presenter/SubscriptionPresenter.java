package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.presenter.BaseModel;
import app.presenter.bridge.PayConfirmCallback;
import app.auth.HomeModel;
import app.view.callback.UserView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Presenter for purchase confirmation. The pay helper and the HomeModel helper are each built
 * from the same view passed to the constructor.
 */
public final class SubscriptionPresenter extends BasePresenter<UserView> {
    private final Lazy<PayPresenter> payPresenter;
    public final Lazy<HomeModel> subscriptionRepo;

    public SubscriptionPresenter(UserView view) {
        super(view);
        payPresenter = kotlin.LazyKt.lazy(new PayPresenterInitializer(view));
        subscriptionRepo = kotlin.LazyKt.lazy(new SubscriptionRepoInitializer());

    }

    /**
     * The HomeModel built for this view; it refreshes the user's home data.
     */
    public final HomeModel getUserModel() {
        return subscriptionRepo.getValue();
    }

    private final class SubscriptionRepoInitializer extends Lambda<HomeModel> implements Function0<HomeModel> {
        @Override
        public HomeModel invoke() {
            return new HomeModel(SubscriptionPresenter.this.view);
        }

        SubscriptionRepoInitializer() {
            super(0);
        }
    }

    /**
     * payPresenter is set up from a PayPresenterInitializer, so the PayPresenter is built on the
     * first call and reused after.
     */
    public final PayPresenter getPayPresenter() {
        return payPresenter.getValue();
    }

    /**
     * purchaseId and purchaseType are null-checked, but orderId is passed on unchecked. The result
     * goes to a PayConfirmCallback bound to the same PayPresenter, tagged with requestCode.
     */
    public final void confirmPurchase(String purchaseId, String purchaseType, String orderId, int requestCode) {
        if (purchaseId == null) Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        if (purchaseType == null) Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        PayPresenter presenter = getPayPresenter();
        BaseModel payRepo = presenter.getModel();
        PayConfirmCallback callback = new PayConfirmCallback(presenter);
        payRepo.loadData(payRepo.serviceApi.confirmPay(purchaseId, purchaseType, orderId), callback, null, requestCode);
    }

}
