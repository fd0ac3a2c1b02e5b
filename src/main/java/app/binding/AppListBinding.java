/*
 * Abstract binding for an app list screen. It holds the divider, the list and the select-all
 * switch, plus two variables, an observable app count and a selected count, that the
 * implementation turns into view updates.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBinding extends ViewDataBinding {
  public final View line;

  public final RecyclerView rvAppList;

  public final SwitchCompat switchApp;

  /**
   * Set through setApp; changes to its value trigger a rebind.
   */
  public androidx.databinding.ObservableInt mApp;

  /**
   * A value of -1 hides the counter and the switch in the implementation.
   */
  public Integer mSelectedCount;

  public AppListBinding(Object bindingComponent, View root, int localFieldCount,
      View line, RecyclerView rvAppList, SwitchCompat switchApp) {
    super(bindingComponent, root, localFieldCount);
    this.line = line;
    this.rvAppList = rvAppList;
    this.switchApp = switchApp;
  }

  public abstract void setApp(androidx.databinding.ObservableInt app);

  public abstract void setSelectedCount(Integer selectedCount);
}
