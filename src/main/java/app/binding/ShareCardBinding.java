/*
 * Binds a layout that has no variables. The constructor captures the root view, registers itself
 * on it and calls invalidateAll, which sets dirtyFlags and requests a rebind. executeBindings only
 * clears that flag, so hasPendingBindings reports true until the first binding pass and false
 * after it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ClickListener;

/**
 * Binding of activity_share: only the root is held and nothing is bound. It is the target type
 * that app.ui.click.ClickListener expects.
 */
public class ShareCardBinding extends ViewDataBinding implements ClickListener.ClickTarget {

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flags: 0x1 rebind everything
  public long dirtyFlags = -1L;

  public ShareCardBinding(DataBindingComponent bindingComponent, View root) {
    // One binding slot and no id table, since the root is the only view mapped.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private ShareCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, which is why onFieldChange can always return false.
    super(bindingComponent, root, 0);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
