/*
 * Callback for a choice in the task sort popup. It shows the chosen entry's title in the sort
 * label, stores the entry in the activity's selectedSort only when the changed flag is set, and
 * then dismisses the popup.
 */
package app.listener;

import android.widget.TextView;

import com.beldatra.gospel.popup.TaskSortPopup;
import com.beldatra.gospel.ui.TaskCenterActivity;

import app.binding.TaskCenterBaseBinding;
import razerdp.basepopup.BasePopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskSortAction extends Lambda<Unit> implements Function2<TaskSortPopup.TaskSortEntry, Boolean, Unit> {
    public final TaskCenterActivity activity;
    public final TaskCenterBaseBinding binding;

    public TaskSortAction(TaskCenterActivity taskCenterActivity, TaskCenterBaseBinding taskCenterBaseBinding) {
        super(2);
        this.activity = taskCenterActivity;
        this.binding = taskCenterBaseBinding;
    }

    @Override public Unit invoke(TaskSortPopup.TaskSortEntry taskSortEntry, Boolean changed) {
        boolean isChanged = changed.booleanValue();
        if (taskSortEntry == null) {
            Intrinsics.checkNotNullParameter(taskSortEntry, "model");
            throw null;
        }
        TextView textView = this.binding.sortText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTaskCenterSort");
        textView.setText(taskSortEntry.title);
        // When changed is false, the label still updates but selectedSort keeps its current value
        // and is not set again.
        if (isChanged) {
            this.activity.selectedSort.setValue(taskSortEntry);
        }
        // The popup is dismissed on both paths, and a null sortPopup is skipped.
        BasePopupWindow popup = this.activity.sortPopup;
        if (popup != null) {
            popup.dismiss();
        }
        return Unit.INSTANCE;
    }
}
