/*
 * Passes a tapped task row's TaskBean to TaskItemBinder.onClick, reading the callback at tap time.
 * With none set the tap does nothing, and the row's state is not changed here.
 */
package app.vpn.ui.items;

import android.view.View;

import com.beldatra.gospel.vo.TaskBean;
import kotlin.jvm.functions.Function1;

public final class TaskClickListener implements View.OnClickListener {
    public final TaskItemBinder binder;
    public final TaskBean model;

    public TaskClickListener(TaskItemBinder taskItemBinder, TaskBean taskBean) {
        this.binder = taskItemBinder;
        this.model = taskBean;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.binder.onClick;
        if (callback != null) {
            callback.invoke(this.model);
        }
    }
}
