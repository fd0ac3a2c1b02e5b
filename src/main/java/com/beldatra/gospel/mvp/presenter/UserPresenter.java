/*
 * Presenter for the user-info view, built with no view: it passes null to BasePresenter.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.mvp.BasePresenter;

import app.view.callback.UserInfoView;

/**
 * 用户信息P层
 */
public final class UserPresenter extends BasePresenter<UserInfoView> {
    protected UserPresenter() {
        super(null);
    }


}
