/*
 * Base type for a task row binding. The constructor hands the component, root and observed-field
 * count to ViewDataBinding and only stores the six views it is given. The views are final and set
 * once, while the task and listener live in public fields that are supplied through the two
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.vo.TaskBean;

/**
 * One task row of item_task_center: logo, unread dot, task name, description and the action
 * button. TaskItemBindingImpl passes the views in and applies mTask / mClickListener.
 */
public abstract class TaskItemBaseBinding extends ViewDataBinding {

  public final AppCompatImageView iconImage;

  public final AppCompatImageView statusImage;

  public final LinearLayout buttonLayout;

  public final AppCompatTextView buttonText;

  public final AppCompatTextView descText;

  public final AppCompatTextView nameText;

  public TaskBean mTask;

  public View.OnClickListener mClickListener;

  public TaskItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView iconImage, AppCompatImageView statusImage, LinearLayout buttonLayout,
      AppCompatTextView buttonText, AppCompatTextView descText, AppCompatTextView nameText) {
    // localFieldCount is the number of observable fields the subclass tracks, and this base passes
    // it through unchanged.
    super(bindingComponent, root, localFieldCount);
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.buttonLayout = buttonLayout;
    this.buttonText = buttonText;
    this.descText = descText;
    this.nameText = nameText;
  }

  /**
   * Abstract, so callers holding this base type can set values without knowing the concrete
   * binding.
   */
  public abstract void setTask(TaskBean task);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
