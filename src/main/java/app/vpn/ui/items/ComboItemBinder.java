package app.vpn.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNOrderBean;
import com.beldatra.gospel.widget.LabelTextView;

import app.ui.base.BindingAdapter;
import app.binding.OrderItemBinding;

/**
 * Binds plan rows; one row at a time holds the checked state, tracked by position and by its state
 * object.
 */
public final class ComboItemBinder extends BindingAdapter {
    public p.l.i selectedState;
    /**
     * Defaults to 0, so the first row starts out selected.
     */
    public int selectedPosition;
    public r.q.a.l<? super VPNOrderBean, r.l> onClick;

    @Override
    public int getItemLayoutId(ViewGroup viewGroup, int i) {
        return R.layout.item_combo;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object obj, int i) {
        OrderItemBinding orderItemBinding = (OrderItemBinding) viewDataBinding;
        VPNOrderBean order = (VPNOrderBean) obj;
        int textColorRes;
        if (orderItemBinding == null) {
            r.q.b.g.f("binding");
            throw null;
        } else if (order == null) {
            r.q.b.g.f("model");
            throw null;
        } else {
            LabelTextView labelTextView = orderItemBinding.labelView;
            labelTextView.setDrawText(order.getDiscountStr());
            Resources resources;
            // Hot discounts get a red gradient with emphasised text; all others get a yellow
            // gradient with dark text.
            if (order.isHotDiscount()) {
                Context context = labelTextView.getContext();
                r.q.b.g.b(context, "context");
                labelTextView.setStartColor(context.getResources().getColor(R.color.color_EB4A4A));
                Context context2 = labelTextView.getContext();
                r.q.b.g.b(context2, "context");
                labelTextView.setEndColor(context2.getResources().getColor(R.color.color_EC6650));
                Context context3 = labelTextView.getContext();
                r.q.b.g.b(context3, "context");
                resources = context3.getResources();
                textColorRes = R.color.color_text_emphasize;
            } else {
                Context context4 = labelTextView.getContext();
                r.q.b.g.b(context4, "context");
                labelTextView.setStartColor(context4.getResources().getColor(R.color.color_F4DA4C));
                Context context5 = labelTextView.getContext();
                r.q.b.g.b(context5, "context");
                labelTextView.setEndColor(context5.getResources().getColor(R.color.color_FFC807));
                Context context6 = labelTextView.getContext();
                r.q.b.g.b(context6, "context");
                resources = context6.getResources();
                textColorRes = R.color.color_202434;
            }
            labelTextView.setTextColor(resources.getColor(textColorRes));
            TextView textView = orderItemBinding.periodText;
            // Strike through the original price when a discount applies
            textView.setPaintFlags(order.hasDiscount() ? textView.getPaintFlags() | 16 : textView.getPaintFlags() & ~16);
            orderItemBinding.setOrder(order);
            // A new state object is created on every bind; only the selected row's object is kept,
            // so a later tap can uncheck it.
            p.l.i itemState = new p.l.i(this.selectedPosition == i);
            if (this.selectedPosition == i) {
                this.selectedState = itemState;
            }
            orderItemBinding.setClickListener(new ComboClickListener(this, i, itemState, order));
            orderItemBinding.setViewModel(itemState);
        }
    }
}
