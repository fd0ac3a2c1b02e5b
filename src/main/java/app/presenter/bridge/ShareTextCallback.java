/*
 * Sends a loaded ShareTextBean to the SharePresenter's view via a two-argument Kotlin function of
 * data and request code. The weak view reference is resolved anew on each call.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SharePresenter;
import com.beldatra.gospel.vo.ShareTextBean;

import java.lang.ref.WeakReference;

import app.view.callback.ShareView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareTextCallback extends Lambda<Unit> implements Function2<ShareTextBean, Integer, Unit> {
    public final SharePresenter presenter;

    public ShareTextCallback(SharePresenter sharePresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = sharePresenter;
    }

    /**
     * Passes the share text to showShareText. A null shareTextBean or requestCode throws; the Integer is
     * otherwise unused.
     */
    @Override
    public Unit invoke(ShareTextBean shareTextBean, Integer requestCode) {
        requestCode.intValue();
        if (shareTextBean == null) {
            // Names "data" in its NullPointerException.
            Intrinsics.checkNotNullParameter(shareTextBean, "data");
            throw null;
        }
        WeakReference<ShareView> weakReference = this.presenter.view;
        // With no reference or a collected view, showShareText is not called; Unit is returned
        // either way.
        if (weakReference != null) {
            ShareView shareView = weakReference.get();
            if (shareView != null) {
                shareView.showShareText(shareTextBean);
            }
        }
        return Unit.INSTANCE;
    }
}
