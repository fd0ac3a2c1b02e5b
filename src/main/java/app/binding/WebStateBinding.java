/*
 * Binding that pairs a state layout, the root, with the web view inside it; it has no bound
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.widget.ExWebView;
import com.beldatra.gospel.widget.stateview.StateConstraintLayout;

public abstract class WebStateBinding extends ViewDataBinding {
  public final StateConstraintLayout stateLayout;

  public final ExWebView webView;

  public WebStateBinding(Object bindingComponent, View root, int localFieldCount,
      StateConstraintLayout stateLayout, ExWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.stateLayout = stateLayout;
    this.webView = webView;
  }
}
