/*
 * Delivers a TaskPushBean to the SharePresenter's view as a two-argument Kotlin function of data
 * and request code. The presenter's weak view reference is read only when invoke runs.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.TaskPushBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareTaskPushCallback extends Lambda<Unit> implements Function2<TaskPushBean, Integer, Unit> {
    /**
     * Kept for its view field alone.
     */
    public final SharePresenter presenter;

    public ShareTaskPushCallback(SharePresenter sharePresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes the task push result to showTaskPush. A null taskPushBean or requestCode throws before the
     * view lookup.
     */
    @Override
    public Unit invoke(TaskPushBean taskPushBean, Integer requestCode) {
        requestCode.intValue();
        if (taskPushBean == null) {
            // Names "data" in the NullPointerException it throws.
            Intrinsics.checkNotNullParameter(taskPushBean, "data");
            throw null;
        }
        WeakReference<ShareView> weakReference = this.presenter.view;
        // A null reference or a collected view drops the push result without error.
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showTaskPush(taskPushBean);
            }
        }
        return Unit.INSTANCE;
    }
}
