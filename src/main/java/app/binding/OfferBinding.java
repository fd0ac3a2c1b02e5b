/*
 * Abstract binding for an offer form: a toolbar and title, type and input count labels, an edit
 * field, a body container and a submit button. Its single variable, a click listener, is applied
 * by the implementation to the button and the body container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class OfferBinding extends ViewDataBinding {
  public final AppCompatButton btnOffer;

  public final AppCompatEditText etOffer;

  public final LinearLayout layoutBody;

  public final Toolbar toolbar;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvType;

  public final AppCompatTextView tvInputCount;

  /**
   * Set through setClickListener; may be null.
   */
  public View.OnClickListener mClickListener;

  public OfferBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton btnOffer, AppCompatEditText etOffer, LinearLayout layoutBody,
      Toolbar toolbar, AppCompatTextView tvTitle, AppCompatTextView tvType,
      AppCompatTextView tvInputCount) {
    super(bindingComponent, root, localFieldCount);
    this.btnOffer = btnOffer;
    this.etOffer = etOffer;
    this.layoutBody = layoutBody;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvInputCount = tvInputCount;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
