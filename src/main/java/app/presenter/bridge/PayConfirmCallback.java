package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.ConfirmPayBean;

import java.lang.ref.WeakReference;

import app.view.callback.OrderView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class PayConfirmCallback extends h implements p_2<ConfirmPayBean, Integer, l> {
    public final PayPresenter presenter;

    public PayConfirmCallback(PayPresenter payPresenter) {
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes the confirmation to showConfirmPay. A null confirmPayBean or num throws before the
     * view is read.
     */
    @Override
    public l a(ConfirmPayBean confirmPayBean, Integer num) {
        num.intValue();
        if (confirmPayBean == null) {
            g.f("data");
            throw null;
        }
        // If the view reference is null or its target collected, the confirmation is dropped
        // without error.
        WeakReference<OrderView> weakReference = this.presenter.view;
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showConfirmPay(confirmPayBean);
            }
        }
        return l.a;
    }
}
