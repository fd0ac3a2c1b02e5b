/*
 * Hands an OrderBean to the PayPresenter's order view as a two-argument Kotlin function of data
 * and request code, resolving the weak view reference on each invoke.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.OrderBean;

import java.lang.ref.WeakReference;

import app.view.callback.OrderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayOrderCallback extends Lambda<Unit> implements Function2<OrderBean, Integer, Unit> {
    public final PayPresenter presenter;

    public PayOrderCallback(PayPresenter payPresenter) {
        // Lambda arity 2, for order and request code.
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes orderBean to showOrder. A null orderBean or requestCode throws, and the Integer is otherwise
     * ignored.
     */
    @Override
    public Unit invoke(OrderBean orderBean, Integer requestCode) {
        requestCode.intValue();
        if (orderBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(orderBean, "data");
            throw null;
        }
        WeakReference<OrderView> weakReference = this.presenter.view;
        // With no reference or a collected view, showOrder is skipped and Unit is still returned.
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showOrder(orderBean);
            }
        }
        return Unit.INSTANCE;
    }
}
