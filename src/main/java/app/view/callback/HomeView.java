package app.view.callback;

import com.beldatra.gospel.vo.HomeBean;

/**
 * Combines the VPN, user, version, login and poster callbacks, and adds a home-data display.
 */
public interface HomeView extends VpnView, UserInfoView, VersionView, LoginView, PosterView {
    void showHome(HomeBean home);
}
