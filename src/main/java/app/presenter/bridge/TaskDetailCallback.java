package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskDetailPresenter;
import com.beldatra.gospel.vo.TaskDetailBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskDetailView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskDetailCallback extends h implements p_2<TaskDetailBean, Integer, l> {
    public final TaskDetailPresenter presenter;

    public TaskDetailCallback(TaskDetailPresenter taskDetailPresenter) {
        super(2);
        this.presenter = taskDetailPresenter;
    }

    /**
     * Passes the detail to showTaskDetail. A null taskDetailBean or num throws, and the Integer is
     * otherwise unused.
     */
    @Override
    public l a(TaskDetailBean taskDetailBean, Integer num) {
        num.intValue();
        if (taskDetailBean == null) {
            g.f("data");
            throw null;
        }
        // When the detail view is absent or collected, the detail is dropped without error and the
        // method returns normally.
        WeakReference<TaskDetailView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskDetailView taskDetailView = weakReference.get();
            if (taskDetailView != null) {
                taskDetailView.showTaskDetail(taskDetailBean);
            }
        }
        return l.a;
    }
}
