/*
 * Feeds a loaded list of GoogleGoodsBean items to the PayPresenter's order view, acting as a
 * two-argument Kotlin function of data and request code. The weak view reference is read at call
 * time.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.PayPresenter;
import com.beldatra.gospel.vo.GoogleGoodsBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.view.callback.OrderView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayGoodsCallback extends Lambda<Unit> implements Function2<List<? extends GoogleGoodsBean>, Integer, Unit> {
    public final PayPresenter presenter;

    public PayGoodsCallback(PayPresenter payPresenter) {
        // Lambda arity 2, for list and request code.
        super(2);
        this.presenter = payPresenter;
    }

    /**
     * Passes the goods list to showGoogleGoods. An empty list is forwarded as is; a null list or
     * requestCode throws.
     */
    @Override
    public Unit invoke(List<? extends GoogleGoodsBean> list, Integer requestCode) {
        requestCode.intValue();
        if (list == null) {
            // Names "data" in the NullPointerException.
            Intrinsics.checkNotNullParameter(list, "data");
            throw null;
        }
        WeakReference<OrderView> weakReference = this.presenter.view;
        // A null reference or a collected view skips showGoogleGoods, and the list is not kept for
        // later.
        if (weakReference != null) {
            OrderView orderView = weakReference.get();
            if (orderView != null) {
                orderView.showGoogleGoods(list);
            }
        }
        return Unit.INSTANCE;
    }
}
