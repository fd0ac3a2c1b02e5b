package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.notification.AppInfo;

/**
 * View holder for one app row with an icon, a label and a switch. mApp and mSwitchChecked are
 * written through the setters so the subclass can record which views need refreshing.
 */
public abstract class SwitchItemBinding extends ViewDataBinding {

  public final AppCompatImageView iconView;

  public final SwitchCompat toggleSwitch;

  public final AppCompatTextView labelView;

  public AppInfo mApp;

  public Boolean mSwitchChecked;

  public SwitchItemBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconView, SwitchCompat toggleSwitch, AppCompatTextView labelView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.toggleSwitch = toggleSwitch;
    this.labelView = labelView;
  }

  public abstract void setApp(AppInfo app);

  public abstract void setSwitchChecked(Boolean switchChecked);
}
