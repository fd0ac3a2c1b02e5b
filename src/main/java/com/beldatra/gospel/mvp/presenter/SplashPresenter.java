package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.vo.LoginBean;

import app.auth.AdModel;
import app.auth.AuthRepository;
import app.view.callback.LoginPosterView;
import kotlin.Unit;

/**
 * Splash screen presenter: the poster request (repository) and the start-up login.
 */
public final class SplashPresenter extends BasePresenter<LoginPosterView> {
    public final AdModel repository;
    public final AuthRepository loginRepository;

    public SplashPresenter(LoginPosterView view) {
        super(view);
        repository = new AdModel(this.view);
        loginRepository = new AuthRepository(this.view);
    }

    /**
     * Logs in with type 1 (device id) or 2 (stored token), sending loginType as the request's
     * login_type; the result goes to showLogin, errors to the view's onError, both tagged with
     * requestCode.
     */
    public final void login(int type, String id, int loginType, int requestCode) {
        loginRepository.login(type, id, loginType, (data, code) -> {
            LoginPosterView v = view.get();
            if (v != null) {
                v.showLogin((LoginBean) data);
            }
            return Unit.INSTANCE;
        }, (error, code) -> {
            LoginPosterView v = view.get();
            if (v != null) {
                v.onError(error, code);
            }
            return Unit.INSTANCE;
        }, requestCode);
    }
}
