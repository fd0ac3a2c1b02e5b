/*
 * Abstract data-binding base for one order row. It holds the row's container, icon, label and four
 * text views, plus an order, an observable boolean and a click listener as variables whose setters
 * a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.vo.VPNOrderBean;
import com.beldatra.gospel.widget.LabelTextView;

public abstract class OrderItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final androidx.appcompat.widget.AppCompatImageView iconImage;

  public final LabelTextView labelView;

  public final androidx.appcompat.widget.AppCompatTextView amountText;

  public final androidx.appcompat.widget.AppCompatTextView currencyText;

  public final androidx.appcompat.widget.AppCompatTextView primeCostText;

  public final androidx.appcompat.widget.AppCompatTextView orderNameText;

  public VPNOrderBean mOrder;

  /**
   * This variable is an observable type, so a subclass may register it to receive later changes
   * and not only the setter call.
   */
  public androidx.databinding.ObservableBoolean mViewModel;

  public View.OnClickListener mClickListener;

  /**
   * The constructor only stores the views and passes localFieldCount on to the base class
   * unchanged.
   */
  public OrderItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView iconImage, LabelTextView labelView,
      AppCompatTextView amountText, AppCompatTextView currencyText, AppCompatTextView primeCostText,
      AppCompatTextView orderNameText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelView = labelView;
    this.amountText = amountText;
    this.currencyText = currencyText;
    this.primeCostText = primeCostText;
    this.orderNameText = orderNameText;
  }

  public abstract void setOrder(VPNOrderBean order);

  public abstract void setViewModel(androidx.databinding.ObservableBoolean viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
