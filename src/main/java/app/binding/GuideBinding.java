/*
 * Abstract data-binding base for a guide screen. It holds the three buttons, the toolbar and the
 * title view found in the inflated layout, plus share count, ad count and click listener
 * variables. Subclasses implement the three setters to store a value and refresh the matching
 * views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class GuideBinding extends ViewDataBinding {

  public final AppCompatButton adButton;

  public final AppCompatButton shareButton;

  public final AppCompatButton vipButton;

  public final Toolbar toolbar;

  public final AppCompatTextView titleView;

  /**
   * Write these through setShareCount, setAdCount and setClickListener, because assigning the
   * field directly marks no view for refresh.
   */
  public Integer mShareCount;

  public Integer mAdCount;

  public View.OnClickListener mClickListener;

  public GuideBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton adButton, AppCompatButton shareButton, AppCompatButton vipButton,
      Toolbar toolbar, AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.adButton = adButton;
    this.shareButton = shareButton;
    this.vipButton = vipButton;
    this.toolbar = toolbar;
    this.titleView = titleView;
  }

  public abstract void setShareCount(Integer shareCount);

  public abstract void setAdCount(Integer adCount);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
