package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.vo.LoginBean;

import app.auth.AuthRepository;
import app.util.AppUtils;
import app.view.callback.LoginView;
import kotlin.Unit;

/**
 * Login presenter used by the login screen and the home screen (logout, re-login).
 */
public final class LoginPresenter extends BasePresenter<LoginView> {
    public final AuthRepository repository;

    public LoginPresenter(LoginView view) {
        super(view);
        repository = new AuthRepository(this.view);
    }

    /**
     * type 1 logs in with the device id, type 2 with the Facebook token. The result goes to
     * showLogin, errors to the view's onError.
     */
    public final void login(int type, String id, int requestCode) {
        repository.login(type, id, 1, (data, code) -> {
            LoginView v = view.get();
            if (v != null) {
                v.showLogin((LoginBean) data);
            }
            return Unit.INSTANCE;
        }, (error, code) -> {
            LoginView v = view.get();
            if (v != null) {
                v.onError(error, code);
            }
            return Unit.INSTANCE;
        }, requestCode);
    }

    /**
     * Shows msg as a toast; longTip true shows it as the longer tip.
     */
    public final void showToast(String msg, boolean longTip) {
        if (longTip) {
            AppUtils.showTip(msg);
        } else {
            AppUtils.showToast(msg);
        }
    }
}
