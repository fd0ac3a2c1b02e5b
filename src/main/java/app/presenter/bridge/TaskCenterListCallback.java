package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.TaskBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.view.callback.TaskListView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskCenterListCallback extends h implements p_2<List<? extends TaskBean>, Integer, l> {
    public final TaskCenterPresenter presenter;

    public TaskCenterListCallback(TaskCenterPresenter taskCenterPresenter) {
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Unlike the other task-center callbacks, this one keeps the unboxed Integer and passes it to
     * showTaskList with the list. A null list or num throws.
     */
    @Override
    public l a(List<? extends TaskBean> list, Integer num) {
        int i = num.intValue();
        if (list == null) {
            g.f("data");
            throw null;
        }
        // If the view is gone, both the list and i are dropped silently and the method returns
        // normally.
        WeakReference<TaskListView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskList(list, i);
            }
        }
        return l.a;
    }
}
