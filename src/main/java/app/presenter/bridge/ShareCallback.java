/*
 * Passes a loaded ShareBean to the SharePresenter's view through a two-argument Kotlin function of
 * data and request code. The view is looked up through its weak reference each time invoke runs.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.ShareBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareCallback extends Lambda<Unit> implements Function2<ShareBean, Integer, Unit> {
    public final SharePresenter presenter;

    public ShareCallback(SharePresenter sharePresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes shareBean to showShare. A null shareBean or requestCode throws before the view is touched.
     */
    @Override
    public Unit invoke(ShareBean shareBean, Integer requestCode) {
        requestCode.intValue();
        if (shareBean == null) {
            // This check names the parameter "shareBean" in its NullPointerException message.
            Intrinsics.checkNotNullParameter(shareBean, "shareBean");
            throw null;
        }
        WeakReference<ShareView> weakReference = this.presenter.view;
        // Skipped when the reference is null or its view was collected.
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showShare(shareBean);
            }
        }
        return Unit.INSTANCE;
    }
}
