package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.TaskCenterPresenter;
import com.beldatra.gospel.vo.ShareTextBean;

import java.lang.ref.WeakReference;

import app.view.callback.TaskListView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class TaskCenterTextCallback extends h implements p_2<ShareTextBean, Integer, l> {
    public final TaskCenterPresenter presenter;

    public TaskCenterTextCallback(TaskCenterPresenter taskCenterPresenter) {
        super(2);
        this.presenter = taskCenterPresenter;
    }

    /**
     * Passes the share text to showTaskShareText. A null shareTextBean or num throws, and the
     * Integer is ignored.
     */
    @Override
    public l a(ShareTextBean shareTextBean, Integer num) {
        num.intValue();
        if (shareTextBean == null) {
            g.f("data");
            throw null;
        }
        // A missing or collected task list view drops the share text without error, and the call
        // still completes.
        WeakReference<TaskListView> weakReference = this.presenter.view;
        if (weakReference != null) {
            TaskListView taskListView = weakReference.get();
            if (taskListView != null) {
                taskListView.showTaskShareText(shareTextBean);
            }
        }
        return l.a;
    }
}
