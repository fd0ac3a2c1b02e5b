package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.presenter.BasePresenter2;
import app.presenter.bridge.PayConfirmCallback;
import app.auth.HomePresenter2;
import app.view.callback.UserView;

import r.d_2;
import r.q.a.a;
import r.q.b.g;
import r.q.b.h;

/**
 * Presenter for purchase confirmation. The pay helper and the HomePresenter2 helper are each built
 * from the same view passed to the constructor.
 */
public final class SubscriptionPresenter extends BasePresenter<UserView> {
    public final d_2 payPresenter;
    public final d_2 subscriptionRepo;

    public SubscriptionPresenter(UserView view) {
        super(view);
        payPresenter = d.f.b.d.b0.g.y0(new PayPresenterInitializer(view));
        subscriptionRepo = d.f.b.d.b0.g.y0(new SubscriptionRepoInitializer());

    }

    private final class SubscriptionRepoInitializer extends h implements a<HomePresenter2> {
        @Override
        public Object invoke() {
            return new HomePresenter2(SubscriptionPresenter.this.view);
        }

        SubscriptionRepoInitializer() {
            super(0);
        }
    }

    /**
     * The cast holds because payPresenter is set up from a PayPresenterInitializer, which only
     * ever returns a PayPresenter.
     */
    public final PayPresenter getPayPresenter() {
        return (PayPresenter) payPresenter.getValue();
    }

    /**
     * purchaseId and purchaseType are null-checked, but orderId is passed on unchecked. The result
     * goes to a PayConfirmCallback bound to the same PayPresenter, tagged with requestCode.
     */
    public final void confirmPurchase(String purchaseId, String purchaseType, String orderId, int requestCode) {
        if (purchaseId == null) g.f("purchaseId");
        if (purchaseType == null) g.f("purchaseType");
        PayPresenter presenter = getPayPresenter();
        BasePresenter2 payRepo = presenter.getPayRepo();
        PayConfirmCallback callback = new PayConfirmCallback(presenter);
        payRepo.request(payRepo.api.confirmPay(purchaseId, purchaseType, orderId), callback, null, requestCode);
    }

}
