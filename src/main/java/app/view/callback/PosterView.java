package app.view.callback;

import com.beldatra.gospel.vo.PosterBean;

import app.presenter.ViewCallback;

/**
 * View callback that receives poster data to display.
 */
public interface PosterView extends ViewCallback {
    void showPoster(PosterBean poster);
}
