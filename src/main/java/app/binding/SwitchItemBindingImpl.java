/*
 * Concrete app-row binding. setApp and setSwitchChecked store a value, set a dirty bit and request
 * a rebind; executeBindings clears the bits and updates the icon and label, the switch, or both.
 * The constructor maps four views without any id lookup and calls invalidateAll so the first pass
 * fills all of them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.notification.AppInfo;

public class SwitchItemBindingImpl extends SwitchItemBinding {

  public final ConstraintLayout rootLayout;

  // 0x1 app, 0x2 switchChecked, 0x4 rebind everything
  public long dirtyFlags = -1L;

  public SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root) {

    // The array has four slots with no includes and no id map, so all four views are found through
    // their layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (androidx.appcompat.widget.SwitchCompat) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
    this.iconView.setTag(null);

    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    this.toggleSwitch.setTag(null);

    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
  public void setApp(AppInfo app) {
    this.mApp = app;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setSwitchChecked(java.lang.Boolean switchChecked) {
    this.mSwitchChecked = switchChecked;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AppInfo app = this.mApp;
    java.lang.Boolean switchChecked = this.mSwitchChecked;
    Drawable appIcon = null;
    boolean checked = false;
    java.lang.String appAppName = null;

    // 0x5 is app (0x1) or rebind-all (0x4). 0x6 below is switchChecked (0x2) or rebind-all.
    if ((dirtyFlags & 0x5L) != 0) {

      // A null app leaves both the icon and the label null, and those nulls are passed to the
      // views.
      if (app != null) {
        // read app.appName
        appAppName = app.appName;
        // read app.icon
        appIcon = app.icon;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // A null switchChecked keeps checked false, so the switch is turned off.
      if (switchChecked != null) {
        // read safeUnbox(switchChecked)
        checked =
            ViewDataBinding.safeUnbox(switchChecked);
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.iconView.setImageDrawable(appIcon);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, appAppName);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The switch is written only when its state differs. For example, isChecked true and checked
      // false gives !true == false, which is true, so setChecked(false) runs; if both are true the
      // test is false and nothing changes.
      if (!this.toggleSwitch.isChecked() == checked) {
        this.toggleSwitch.setChecked(checked);
      }
    }
  }
}
