/*
 * Runs the home screen requests through one HomeModel built on first use, then hands results to
 * the view. The view is read from the weak reference at delivery, so a view that is gone gets
 * nothing. checkVersion and getUserInfo pass lambdas to the model, while poster and home-data
 * results go through callback objects that are given this presenter.
 */
package com.beldatra.gospel.mvp.presenter;

import android.content.Context;

import com.beldatra.gospel.mvp.BasePresenter;

import app.auth.AdModel;
import app.auth.HomeModel;
import app.presenter.bridge.HomeCallback;
import app.presenter.bridge.HomePosterCallback;
import app.view.callback.HomeView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * Home screen presenter: app version, home poster, home data and user info.
 */
public final class HomePresenter extends BasePresenter<HomeView> {
    public final Lazy<HomeModel> homeRepo;

    public HomePresenter(HomeView view) {
        super(view);
        homeRepo = LazyKt.lazy(() -> new HomeModel(this.view));
    }

    public final HomeModel getHomeRepo() {
        return homeRepo.getValue();
    }

    public final void checkVersion(int requestCode) {
        HomeModel repo = getHomeRepo();
        // A null onError sends failures to the view's own onError through the model's default
        // handler.
        repo.loadData(repo.serviceApi.getAppVersion(), (version, code) -> {
            HomeView v = view.get();
            if (v != null) {
                v.showVersion(version);
            }
            return Unit.INSTANCE;
        }, null, requestCode);
    }

    /**
     * Requests the poster of this type for the screen's density bucket (the same buckets as the
     * splash poster).
     */
    public final void getAdLink(Context ctx, int type, int requestCode) {
        int densityDpi = ctx.getResources().getDisplayMetrics().densityDpi;
        // Example: 440 dpi gives "three", 480 also gives "three" because the test is strictly
        // greater, 320 gives "two", and anything at 160 or below falls back to "three".
        String density;
        if (densityDpi > 480) {
            density = "four";
        } else if (densityDpi > 320) {
            density = "three";
        } else if (densityDpi > 240) {
            density = "two";
        } else if (densityDpi > 160) {
            density = "one";
        } else {
            density = "three";
        }
        ((AdModel) getHomeRepo().adModel.getValue()).loadPoster(type, density, requestCode, new HomePosterCallback(this));
    }

    public final void getHomeInfo(int requestCode) {
        HomeModel.loadHomeDataDefault(getHomeRepo(), new HomeCallback(this), requestCode, null, 4);
    }

    public final void getUserInfo(int requestCode) {
        getHomeRepo().fetchUserInfo((user, code) -> {
            HomeView v = view.get();
            if (v != null) {
                v.showUser(user);
            }
            return Unit.INSTANCE;
        }, requestCode);
    }
}
