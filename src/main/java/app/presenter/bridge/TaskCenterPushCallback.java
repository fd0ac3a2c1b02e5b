package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskListView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskCenterPushCallback extends h implements p_2<TaskPushBean, Integer, l> {
    public final TaskCenterPresenter presenter;

    public TaskCenterPushCallback(TaskCenterPresenter taskCenterPresenter) {
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Passes the push result to showTaskPushList. A null taskPushBean or num throws before the
     * view is looked up.
     */
    @Override
    public l a(TaskPushBean taskPushBean, Integer num) {
        num.intValue();
        if (taskPushBean == null) {
            g.f("data");
            throw null;
        }
        // If the view reference is null or its target collected, the push result is silently
        // discarded.
        WeakReference<TaskListView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskPushList(taskPushBean);
            }
        }
        return l.a;
    }
}
