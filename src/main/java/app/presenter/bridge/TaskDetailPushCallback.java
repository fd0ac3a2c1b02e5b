package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskDetailPushCallback extends h implements p_2<TaskPushBean, Integer, l> {
    public final TaskDetailPresenter presenter;

    public TaskDetailPushCallback(TaskDetailPresenter taskDetailPresenter) {
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes the push result to showTaskPushDetail. A null taskPushBean or num throws before the
     * view is read.
     */
    @Override
    public l a(TaskPushBean taskPushBean, Integer num) {
        num.intValue();
        if (taskPushBean == null) {
            g.f("data");
            throw null;
        }
        // A null or cleared view reference drops the push result silently, and no exception
        // reaches the caller.
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskPushDetail(taskPushBean);
            }
        }
        return l.a;
    }
}
