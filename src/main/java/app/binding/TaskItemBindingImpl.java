/*
 * Binds a task list item. setTask and setClickListener each store their value, OR a dirty bit and
 * request a rebind. executeBindings then writes the task name, the status image visibility and the
 * root click listener for the groups whose bits are set. The task is a plain TaskBean and is not
 * observed, so later edits to its fields show only after setTask or invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.TaskBean;

public class TaskItemBindingImpl extends TaskItemBaseBinding   {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Unbound views in slots 3 to 6, after the root (0) and the two bound views (1 and 2).
    sViewsWithIds.put(R.id.img_itemTaskCenter, 3);
    sViewsWithIds.put(R.id.tv_itemTaskCenter_content, 4);
    sViewsWithIds.put(R.id.linear_itemTaskCenter_btn, 5);
    sViewsWithIds.put(R.id.tv_itemTaskCenter_btn, 6);
  }
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // dirty flags: 0x1 task, 0x2 clickListener, 0x4 rebind everything
  public long dirtyFlags = -1L;

  public TaskItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.statusImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setTask(TaskBean task) {
    this.mTask = task;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TaskBean task = mTask;
    java.lang.String taskName = null;
    boolean showStatusImage = false;
    android.view.View.OnClickListener clickListener = mClickListener;
    int taskState = 0;

    // Mask 0x5 means a task change or a full rebind. A null task leaves taskName null and
    // taskState 0, so the status image is shown; a task with taskState 2 hides it, and one with 0
    // shows it.
    if ((dirtyFlags & 0x5L) != 0) {


        if (task != null) {
          // read task.name
          taskName = task.name;
          // read task.taskState
          taskState = task.taskState;
        }


        // read task.taskState == 0
        showStatusImage = (taskState) == (0);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      app.util.AppUtils.setVisible(this.statusImage, showStatusImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, taskName);
    }
    // Mask 0x6 reattaches the listener on the whole row when it changed or on a full rebind; a
    // null listener is passed to setOnClickListener as is.
    if ((dirtyFlags & 0x6L) != 0) {

      this.rootLayout.setOnClickListener(clickListener);
    }
  }
}
