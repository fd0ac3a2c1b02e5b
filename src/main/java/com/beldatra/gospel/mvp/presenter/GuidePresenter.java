package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.view.callback.MarkerView;

/**
 * Guide screen presenter; the guide makes no requests.
 */
public final class GuidePresenter extends BasePresenter<MarkerView> {
    public GuidePresenter(MarkerView view) {
        super(view);
    }
}
