package app.view.callback;

import com.beldatra.gospel.vo.LoginBean;

import app.presenter.ViewCallback;

/**
 * View callback that receives the result of a login.
 */
public interface LoginView extends ViewCallback {
    void showLogin(LoginBean login);
}
