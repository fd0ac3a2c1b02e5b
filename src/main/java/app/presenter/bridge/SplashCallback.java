/*
 * Shows a loaded PosterBean on the SplashPresenter's view as a two-argument Kotlin function of
 * data and request code. The view is looked up through its weak reference on each call.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.SplashPresenter;
import com.beldatra.gospel.vo.PosterBean;

import java.lang.ref.WeakReference;

import app.view.callback.LoginPosterView;
import app.view.callback.PosterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashCallback extends Lambda<Unit> implements Function2<PosterBean, Integer, Unit> {
    public final SplashPresenter presenter;

    public SplashCallback(SplashPresenter splashPresenter) {
        super(2);
        this.presenter = splashPresenter;
    }

    /**
     * Passes posterBean to showPoster. A null posterBean or requestCode throws; a collected view drops the
     * poster silently.
     */
    @Override
    public Unit invoke(PosterBean posterBean, Integer requestCode) {
        requestCode.intValue();
        if (posterBean == null) {
            // This check names "adBean", not the Java parameter name, in its NullPointerException.
            Intrinsics.checkNotNullParameter(posterBean, "adBean");
            throw null;
        }
        WeakReference<LoginPosterView> weakReference = this.presenter.view;
        if (weakReference != null) {
            // Holding the LoginPosterView as a PosterView compiles only because LoginPosterView is
            // a PosterView; showPoster is the only call made on it.
            PosterView posterView = weakReference.get();
            if (posterView != null) {
                posterView.showPoster(posterBean);
            }
        }
        return Unit.INSTANCE;
    }
}
