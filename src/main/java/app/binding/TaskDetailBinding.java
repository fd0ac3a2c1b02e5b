/*
 * Binding that exposes the task detail screen's web view; it has no bound variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.widget.ExWebView;

public abstract class TaskDetailBinding extends ViewDataBinding {
  public final ExWebView webView;

  public TaskDetailBinding(Object bindingComponent, View root, int localFieldCount,
      ExWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.webView = webView;
  }
}
