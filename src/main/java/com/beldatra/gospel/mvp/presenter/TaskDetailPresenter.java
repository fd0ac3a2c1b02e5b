package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.TaskPushLoader;
import app.view.callback.TaskDetailView;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds only a TaskPushLoader for this view. It is set up by TaskDetailRepoInitializer and read
 * through getRequester().
 */
public final class TaskDetailPresenter extends BasePresenter<TaskDetailView> {
    public final Lazy<TaskPushLoader> taskRepo;

    public TaskDetailPresenter(TaskDetailView view) {
        super(view);
        taskRepo = kotlin.LazyKt.lazy(new TaskDetailRepoInitializer());
    }

    /**
     * The initializer builds the TaskPushLoader on the first call; later calls reuse it.
     */
    public final TaskPushLoader getRequester() {
        return taskRepo.getValue();
    }

    private final class TaskDetailRepoInitializer extends Lambda<TaskPushLoader> implements Function0<TaskPushLoader> {
        @Override
        public TaskPushLoader invoke() {
            return new TaskPushLoader(TaskDetailPresenter.this.view);
        }

        TaskDetailRepoInitializer() {
            super(0);
        }
    }
}
