package app.listener;

import android.widget.TextView;

import com.beldatra.gospel.popup.TaskSortPopup;
import com.beldatra.gospel.ui.TaskCenterActivity;

import app.binding.TaskCenterBaseBinding;
import razerdp.basepopup.BasePopupWindow;

public final class TaskSortAction extends r.q.b.h implements r.q.a.p_2<TaskSortPopup.TaskSortEntry, Boolean, r.l> {
    public final TaskCenterActivity activity;
    public final TaskCenterBaseBinding binding;

    public TaskSortAction(TaskCenterActivity taskCenterActivity, TaskCenterBaseBinding taskCenterBaseBinding) {
        super(2);
        this.activity = taskCenterActivity;
        this.binding = taskCenterBaseBinding;
    }

    @Override public r.l a(TaskSortPopup.TaskSortEntry taskSortEntry, Boolean changed) {
        boolean booleanValue = changed.booleanValue();
        if (taskSortEntry == null) {
            r.q.b.g.f("model");
            throw null;
        }
        TextView textView = this.binding.tvTaskCenterSort;
        r.q.b.g.b(textView, "binding.tvTaskCenterSort");
        textView.setText(taskSortEntry.title);
        if (booleanValue) {
            this.activity.sortOptions.select(taskSortEntry);
        }
        BasePopupWindow popup = this.activity.sortPopup;
        if (popup != null) {
            popup.dismiss();
        }
        return r.l.a;
    }
}
