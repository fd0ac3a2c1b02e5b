package app.view.callback;

import com.beldatra.gospel.vo.ConfirmPayBean;
import com.beldatra.gospel.vo.GoogleGoodsBean;
import com.beldatra.gospel.vo.OrderBean;

import app.presenter.ViewCallback;

import java.util.List;

/**
 * View callbacks for the order flow: an order, a payment confirmation, and a list of Google goods.
 */
public interface OrderView extends ViewCallback {
    void showOrder(OrderBean order);

    void showConfirmPay(ConfirmPayBean confirmPay);

    /**
     * Takes a wildcard list, so a list of any GoogleGoodsBean subtype can be passed.
     */
    void showGoogleGoods(List<? extends GoogleGoodsBean> goods);
}
