/*
 * Binds purchase-plan rows and keeps one selection across them. bind styles each row's discount
 * label and price, then gives the row a new ObservableBoolean that is true only when its position
 * equals selectedPosition. ComboClickListener flips those flags directly on a click, so the
 * selection changes without rebinding. selectedState holds the selected row's flag so that its
 * check can be cleared when another row is picked.
 */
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

public final class ComboItemBinder extends BindingAdapter<VPNOrderBean, OrderItemBinding> {
    /**
     * Flag of the currently selected row; ComboClickListener sets it to false when another row is
     * chosen. It stays null until the selected row has been bound or clicked.
     */
    public ObservableBoolean selectedState;
    /**
     * The int default of 0 means the first row is shown as selected before any click.
     */
    public int selectedPosition;
    /**
     * Called with the newly selected order after a click changes the selection. Clicking the
     * already selected row does not call it.
     */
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
            // Hot discounts get the first gradient colour pair and the emphasized text colour.
            // Every other order gets the second pair and the other text colour.
            if (order.isHotDiscount()) {
                Context startColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(startColorContext, "context");
                labelTextView.setStartColor(startColorContext.getResources().getColor(R.color.color_EB4A4A));
                Context endColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(endColorContext, "context");
                labelTextView.setEndColor(endColorContext.getResources().getColor(R.color.color_EC6650));
                Context textColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(textColorContext, "context");
                resources = textColorContext.getResources();
                textColorRes = R.color.color_text_emphasize;
            } else {
                Context startColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(startColorContext, "context");
                labelTextView.setStartColor(startColorContext.getResources().getColor(R.color.color_F4DA4C));
                Context endColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(endColorContext, "context");
                labelTextView.setEndColor(endColorContext.getResources().getColor(R.color.color_FFC807));
                Context textColorContext = labelTextView.getContext();
                Intrinsics.checkNotNullExpressionValue(textColorContext, "context");
                resources = textColorContext.getResources();
                textColorRes = R.color.color_202434;
            }
            // resources and textColorRes were set by whichever branch ran, so the label's text
            // colour matches its gradient.
            labelTextView.setTextColor(resources.getColor(textColorRes));
            TextView textView = orderItemBinding.primeCostText;
            // Strike through the original price when a discount applies
            textView.setPaintFlags(order.hasDiscount() ? textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG : textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            orderItemBinding.setOrder(order);
            // A new flag is made on every bind. If this is the selected row, selectedState moves
            // to it, so the next click clears the flag the view now observes. Example: with
            // selectedPosition 2, a rebind of row 2 replaces selectedState with that row's fresh
            // true flag.
            ObservableBoolean itemState = new ObservableBoolean(this.selectedPosition == position);
            if (this.selectedPosition == position) {
                this.selectedState = itemState;
            }
            // The click listener and the view model share itemState, so the listener's set(true)
            // shows on the row at once.
            orderItemBinding.setClickListener(new ComboClickListener(this, position, itemState, order));
            orderItemBinding.setViewModel(itemState);
        }
    }
}
