/*
 * Routes a payment confirmation from a two-argument Kotlin callback of data and request code to
 * the PayPresenter's order view. That view is resolved through its weak reference on each invoke.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.ConfirmPayBean;

import java.lang.ref.WeakReference;

import app.view.callback.OrderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayConfirmCallback extends Lambda<Unit> implements Function2<ConfirmPayBean, Integer, Unit> {
    public final PayPresenter presenter;

    public PayConfirmCallback(PayPresenter payPresenter) {
        // Lambda arity 2, for confirmation and request code.
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes the confirmation to showConfirmPay. A null confirmPayBean or requestCode throws before the
     * view is read.
     */
    @Override
    public Unit invoke(ConfirmPayBean confirmPayBean, Integer requestCode) {
        requestCode.intValue();
        if (confirmPayBean == null) {
            // Names "data" in the NullPointerException it throws.
            Intrinsics.checkNotNullParameter(confirmPayBean, "data");
            throw null;
        }
        WeakReference<OrderView> weakReference = this.presenter.view;
        // A missing reference or a collected view makes the call a no-op that still returns Unit.
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showConfirmPay(confirmPayBean);
            }
        }
        return Unit.INSTANCE;
    }
}
