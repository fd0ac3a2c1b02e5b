/*
 * Forwards a loaded PosterBean to the HomePresenter's view as a two-argument Kotlin function of
 * data and request code, looking the view up on each call.
 */
package app.presenter.bridge;

import com.beldatra.gospel.mvp.presenter.HomePresenter;
import com.beldatra.gospel.vo.PosterBean;

import java.lang.ref.WeakReference;

import app.view.callback.HomeView;
import app.view.callback.PosterView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomePosterCallback extends Lambda<Unit> implements Function2<PosterBean, Integer, Unit> {
    /**
     * Only its view field is read.
     */
    public final HomePresenter presenter;

    public HomePosterCallback(HomePresenter homePresenter) {
        // Lambda arity 2, for data and request code.
        super(2);
        this.presenter = homePresenter;
    }

    /**
     * Requires a non-null poster and requestCode. The unboxed Integer is discarded, and a cleared view
     * drops the poster silently.
     */
    @Override
    public Unit invoke(PosterBean posterBean, Integer requestCode) {
        requestCode.intValue();
        if (posterBean == null) {
            Intrinsics.checkNotNullParameter(posterBean, "data");
            throw null;
        }
        WeakReference<HomeView> weakReference = this.presenter.view;
        if (weakReference != null) {
            // Assigning the HomeView to a PosterView compiles only because HomeView is a
            // PosterView, so showPoster runs on the home view itself.
            PosterView posterView = weakReference.get();
            if (posterView != null) {
                posterView.showPoster(posterBean);
            }
        }
        return Unit.INSTANCE;
    }
}
