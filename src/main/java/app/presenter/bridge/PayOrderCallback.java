package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.OrderBean;

import java.lang.ref.WeakReference;

import app.view.callback.OrderView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class PayOrderCallback extends h implements p_2<OrderBean, Integer, l> {
    public final PayPresenter presenter;

    public PayOrderCallback(PayPresenter payPresenter) {
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes orderBean to showOrder. A null orderBean or num throws, and the Integer is otherwise
     * ignored.
     */
    @Override
    public l a(OrderBean orderBean, Integer num) {
        num.intValue();
        if (orderBean == null) {
            g.f("data");
            throw null;
        }
        // A missing or collected view means the order is dropped with no error and no retry.
        WeakReference<OrderView> weakReference = this.presenter.view;
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showOrder(orderBean);
            }
        }
        return l.a;
    }
}
