package app.view.callback;

import com.beldatra.gospel.vo.UserInfo;

import app.presenter.ViewCallback;

/**
 * View callback that receives the user info to display.
 */
public interface UserInfoView extends ViewCallback {
    void showUser(UserInfo user);
}
