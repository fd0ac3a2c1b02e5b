package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.GoogleGoodsBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.view.callback.OrderView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class PayGoodsCallback extends h implements p_2<List<? extends GoogleGoodsBean>, Integer, l> {
    public final PayPresenter presenter;

    public PayGoodsCallback(PayPresenter payPresenter) {
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes the goods list to showGoogleGoods. An empty list is forwarded as is; a null list or
     * num throws.
     */
    @Override
    public l a(List<? extends GoogleGoodsBean> list, Integer num) {
        num.intValue();
        if (list == null) {
            g.f("data");
            throw null;
        }
        // If the view was collected or never set, the goods list is silently discarded and the
        // call returns normally.
        WeakReference<OrderView> weakReference = this.presenter.view;
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showGoogleGoods(list);
            }
        }
        return l.a;
    }
}
