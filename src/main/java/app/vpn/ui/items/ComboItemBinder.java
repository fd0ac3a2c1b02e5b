package app.vpn.ui.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNOrderBean;
import com.beldatra.gospel.widget.LabelTextView;

import app.ui.base.BindingAdapter;
import app.binding.OrderItemBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds plan rows; one row at a time holds the checked state, tracked by position and by its state
 * object.
 */
public final class ComboItemBinder extends BindingAdapter<VPNOrderBean, OrderItemBinding> {
    public ObservableBoolean selectedState;
    /**
     * Defaults to 0, so the first row starts out selected.
     */
    public int selectedPosition;
    public Function1<? super VPNOrderBean, Unit> onClick;

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_combo;
    }

    @Override
    public void bind(OrderItemBinding orderItemBinding, VPNOrderBean order, int position) {
        int textColorRes;
        if (orderItemBinding == null) {
            Intrinsics.checkNotNullParameter(orderItemBinding, "binding");
            throw null;
        } else if (order == null) {
            Intrinsics.checkNotNullParameter(order, "model");
            throw null;
        } else {
            LabelTextView labelTextView = orderItemBinding.labelView;
            labelTextView.setDrawText(order.getDiscountStr());
            Resources resources;
            // Hot discounts get a red gradient with emphasised text; all others get a yellow
            // gradient with dark text.
            if (order.isHotDiscount()) {
                Context context = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                labelTextView.setStartColor(context.getResources().getColor(R.color.color_EB4A4A));
                Context context2 = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                labelTextView.setEndColor(context2.getResources().getColor(R.color.color_EC6650));
                Context context3 = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                resources = context3.getResources();
                textColorRes = R.color.color_text_emphasize;
            } else {
                Context context4 = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "context");
                labelTextView.setStartColor(context4.getResources().getColor(R.color.color_F4DA4C));
                Context context5 = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context5, "context");
                labelTextView.setEndColor(context5.getResources().getColor(R.color.color_FFC807));
                Context context6 = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(context6, "context");
                resources = context6.getResources();
                textColorRes = R.color.color_202434;
            }
            labelTextView.setTextColor(resources.getColor(textColorRes));
            TextView textView = orderItemBinding.primeCostText;
            // Strike through the original price when a discount applies
            textView.setPaintFlags(order.hasDiscount() ? textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            orderItemBinding.setOrder(order);
            // A new state object is created on every bind; only the selected row's object is kept,
            // so a later tap can uncheck it.
            ObservableBoolean itemState = new ObservableBoolean(this.selectedPosition == position);
            if (this.selectedPosition == position) {
                this.selectedState = itemState;
            }
            orderItemBinding.setClickListener(new ComboClickListener(this, position, itemState, order));
            orderItemBinding.setViewModel(itemState);
        }
    }
}
