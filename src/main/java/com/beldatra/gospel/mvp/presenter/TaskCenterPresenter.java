/*
 * Loads paged task lists for a TaskListView. The first getTaskRepo call builds a TaskPushLoader
 * from the view and then reuses it. loadTasks sends the request through BaseModel.loadDataDefault
 * and hands the response to a TaskPageCallback. That callback wraps a TaskListCallback, which
 * takes the task list and page count and shows them on the view if the view still exists.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.vo.TaskBean;

import app.presenter.BaseModel;
import app.auth.TaskPageCallback;
import app.auth.TaskPushLoader;
import app.view.callback.TaskListView;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskCenterPresenter extends BasePresenter<TaskListView> {
    public final Lazy<TaskPushLoader> taskRepo;

    public TaskCenterPresenter(TaskListView view) {
        super(view);
        taskRepo = kotlin.LazyKt.lazy(new TaskRepoInitializer());
    }

    private final class TaskRepoInitializer extends Lambda<TaskPushLoader> implements Function0<TaskPushLoader> {
        @Override
        public TaskPushLoader invoke() {
            return new TaskPushLoader(TaskCenterPresenter.this.view);
        }

        TaskRepoInitializer() {
            super(0);
        }
    }

    public final TaskPushLoader getTaskRepo() {
        return taskRepo.getValue();
    }

    /**
     * sort must not be null. The page size is always 10. requestCode is passed through to the request
     * unchanged.
     */
    public final void loadTasks(int type, String sort, int page, int requestCode) {
        if (sort == null) Intrinsics.checkNotNullParameter(sort, "sort");
        BaseModel repo = getTaskRepo();
        // A new callback is made for each request; it reads the view only when the response
        // arrives, not at request time.
        TaskListCallback callback = new TaskListCallback();
        // page size is fixed at 10
        BaseModel.loadDataDefault(repo, repo.serviceApi.getTaskList(type, sort, page, 10), new TaskPageCallback(callback), null, requestCode, 4, null);
    }

    private final class TaskListCallback extends Lambda<Unit> implements Function2<List<? extends TaskBean>, Integer, Unit> {
        @Override
        public Unit invoke(List<? extends TaskBean> tasks, Integer pageCount) {
            // Unboxing runs before the tasks check, so a null page count throws
            // NullPointerException before the null check on tasks.
            int pages = pageCount.intValue();
            if (tasks == null) Intrinsics.checkNotNullParameter(tasks, "data");
            // The view is held weakly; if it has been cleared or collected, the page is dropped
            // without error and Unit is still returned.
            WeakReference<TaskListView> viewRef = TaskCenterPresenter.this.view;
            if (viewRef != null) {
                TaskListView taskListView = viewRef.get();
                if (taskListView != null) {
                    taskListView.showTaskPage(tasks, pages);
                }
            }
            return Unit.INSTANCE;
        }

        TaskListCallback() {
            super(2);
        }
    }
}
