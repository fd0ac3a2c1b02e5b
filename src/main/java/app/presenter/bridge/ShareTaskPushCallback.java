package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

public final class ShareTaskPushCallback extends h implements p_2<TaskPushBean, Integer, l> {
    public final SharePresenter presenter;

    public ShareTaskPushCallback(SharePresenter sharePresenter) {
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes the task push result to showTaskPush. A null taskPushBean or num throws before the
     * view lookup.
     */
    @Override
    public l a(TaskPushBean taskPushBean, Integer num) {
        num.intValue();
        if (taskPushBean == null) {
            g.f("data");
            throw null;
        }
        // A null or cleared view reference drops the result silently, so the method still returns
        // normally.
        WeakReference<ShareView> weakReference = this.presenter.view;
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showTaskPush(taskPushBean);
            }
        }
        return l.a;
    }
}
