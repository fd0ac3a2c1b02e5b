/*
 * Holds the splash views found by id and runs the usual dirty-flag cycle with nothing to bind.
 * invalidateAll sets the single flag and requests a rebind; executeBindings only clears it, so
 * hasPendingBindings is true from construction until the first execution.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

/**
 * Binding of activity_splash. Nothing is bound from variables; it only holds the views.
 */
public class LoadingBinding extends LoadingBaseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the two ids take slots 1 and 2 of the 3 that mapBindings fills.
    sViewsWithIds.put(R.id.img_splash_logo, 1);
    sViewsWithIds.put(R.id.tv_splash_loading, 2);
  }

  // dirty flags: 0x1 rebind everything
  public long dirtyFlags = -1L;

  public LoadingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 in place of -1; with no variables it only marks the binding as pending.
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
