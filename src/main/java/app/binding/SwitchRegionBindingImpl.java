/*
 * Binding for a layout that has only a root ConstraintLayout and no variables. Its flag cycle
 * therefore has nothing to write: invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings just clears the flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SwitchRegionBindingImpl extends SwitchRegionBinding   {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flags: 0x1 rebind everything
  public long dirtyFlags = -1L;

  public SwitchRegionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot, index 0, holds the root; no ids are listed for unbound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private SwitchRegionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
