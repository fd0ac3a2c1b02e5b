/*
 * Abstract binding with no views or variables; it only forwards the root and local field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchRegionBinding extends ViewDataBinding {

  public SwitchRegionBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
