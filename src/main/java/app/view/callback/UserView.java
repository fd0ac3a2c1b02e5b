package app.view.callback;

import com.beldatra.gospel.vo.HomeBean;
import com.beldatra.gospel.vo.UserInfo;

import app.presenter.ViewCallback;

/**
 * Adds user-info and home-data display to the order callbacks it inherits.
 */
public interface UserView extends ViewCallback, OrderView {
    void showUserInfo(UserInfo user);

    void showUserHome(HomeBean home);
}
