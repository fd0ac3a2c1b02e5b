/*
 * Delivers a TaskBean list and its request code to the TaskCenterPresenter's task-list view as a
 * two-argument Kotlin function. The weak view reference is looked up on each invoke.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.TaskBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.view.callback.TaskListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterListCallback extends Lambda<Unit> implements Function2<List<? extends TaskBean>, Integer, Unit> {
    public final TaskCenterPresenter presenter;

    public TaskCenterListCallback(TaskCenterPresenter taskCenterPresenter) {
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Unlike the other task-center callbacks, this one keeps the unboxed Integer and passes it to
     * showTaskList with the list. A null list or requestCode throws.
     */
    @Override
    public Unit invoke(List<? extends TaskBean> list, Integer requestCode) {
        // Kept as an int so it can reach the view; for example, requestCode 3 with a two-item list
        // ends in showTaskList(list, 3).
        int i = requestCode.intValue();
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "data");
            throw null;
        }
        WeakReference<TaskListView> weakReference = this.presenter.view;
        // A null reference or a collected view drops both the list and the code.
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskList(list, i);
            }
        }
        return Unit.INSTANCE;
    }
}
