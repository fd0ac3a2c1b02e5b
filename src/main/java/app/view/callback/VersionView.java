package app.view.callback;

import com.beldatra.gospel.vo.AppVersionBean;

import app.presenter.ViewCallback;

/**
 * View callback that receives app version data.
 */
public interface VersionView extends ViewCallback {
    void showVersion(AppVersionBean version);
}
