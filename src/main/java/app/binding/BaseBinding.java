package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Adds nothing to ViewDataBinding. Subclasses declare their own views and flags.
 */
public abstract class BaseBinding extends ViewDataBinding {

  public BaseBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
