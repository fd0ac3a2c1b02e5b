/*
 * Presenter for a SettingsView that only hands the view to BasePresenter and sends no requests.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.view.callback.SettingsView;

/**
 * 网页页面P层
 *
 */
public final class WebPresenter extends BasePresenter<SettingsView> {
    public WebPresenter(SettingsView view) {
        super(view);
    }

}
