/*
 * Abstract binding for a code entry screen: an input field, a clear icon, a confirm button and a
 * hint text, with four variables for whether there is input, the text to show, whether the hint
 * shows, and a click listener. The implementation applies them; the getters return the last value
 * set, which may be null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FillCodeBinding extends ViewDataBinding {
  public final AppCompatEditText etInput;

  public final AppCompatImageView ivClear;

  public final AppCompatButton btnConfirm;

  public final AppCompatTextView tvHint;

  /**
   * The implementation treats null as false.
   */
  public Boolean mHasInput;

  public String mInputText;

  /**
   * The implementation treats null as false.
   */
  public Boolean mShowHint;

  /**
   * The implementation gives the same listener to the confirm button and the hint.
   */
  public View.OnClickListener mClickListener;

  public FillCodeBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatEditText etInput, AppCompatImageView ivClear, AppCompatButton btnConfirm,
      AppCompatTextView tvHint) {
    super(bindingComponent, root, localFieldCount);
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.btnConfirm = btnConfirm;
    this.tvHint = tvHint;
  }

  public abstract void setHasInput(Boolean hasInput);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setShowHint(Boolean showHint);

  public abstract void setInputText(String inputText);

  public Boolean isHasInput() {
    return mHasInput;
  }

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public Boolean isShowHint() {
    return mShowHint;
  }

  public String getInputText() {
    return mInputText;
  }
}
