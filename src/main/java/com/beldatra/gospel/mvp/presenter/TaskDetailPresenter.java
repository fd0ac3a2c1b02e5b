package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.TaskPushLoader;
import app.view.callback.TaskDetailView;

import d.f.b.d.b0.g;

import r.d_2;
import r.q.a.a;
import r.q.b.h;

/**
 * Holds only a TaskPushLoader for this view. It is set up by TaskDetailRepoInitializer and read
 * through getTaskRepo().
 */
public final class TaskDetailPresenter extends BasePresenter<TaskDetailView> {
    public final d_2 taskRepo;

    public TaskDetailPresenter(TaskDetailView view) {
        super(view);
        taskRepo = g.y0(new TaskDetailRepoInitializer());
    }

    /**
     * The cast holds because the initializer only ever returns a TaskPushLoader.
     */
    public final TaskPushLoader getTaskRepo() {
        return (TaskPushLoader) taskRepo.getValue();
    }

    private final class TaskDetailRepoInitializer extends h implements a<TaskPushLoader> {
        @Override
        public Object invoke() {
            return new TaskPushLoader(TaskDetailPresenter.this.view);
        }

        TaskDetailRepoInitializer() {
            super(0);
        }
    }
}
