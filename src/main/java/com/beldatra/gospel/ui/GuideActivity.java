/*
 * Screen that shows the share and ad reward counts read from AppSession, with clicks routed to
 * GuideClickListener. A RewardAdManager bound to this activity is created lazily, and the toolbar
 * shows a black back icon.
 */
package com.beldatra.gospel.ui;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.mvp.BasePresenter;
import com.beldatra.gospel.mvp.presenter.GuidePresenter;

import app.ui.base.BaseActivity;
import app.binding.GuideBinding;
import app.listener.GuideClickListener;
import app.view.callback.MarkerView;
import app.notification.AppSession;
import app.home.main.RewardAdManager;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;

/**
 * 添加分享界面</p>
 *
 */
public final class GuideActivity extends BaseActivity implements MarkerView {


    /**
     * Lazy, so no RewardAdManager is built until something reads the value; after that the same
     * instance is returned.
     */
    public final Lazy<RewardAdManager> rewardAdManager = LazyKt.lazy(new Function0<RewardAdManager>() {

        @Override
        public RewardAdManager invoke() {
            return new RewardAdManager(GuideActivity.this);
        }

    });

    @Override
    public BasePresenter createPresenter() {
        return new GuidePresenter(this);
    }

    /**
     * 初始化布局
     * <p>
     * //带上clickListener
     */
    @Override
    public void initViews(ViewDataBinding b) {
        GuideBinding binding = (GuideBinding) b;
        binding.setClickListener(new GuideClickListener(this));
        // The share count comes from AppSession.inviteGift and the ad count from
        // adVideoGift, read once when the views are set up.
        binding.setShareCount(AppSession.inviteGift);
        binding.setAdCount(AppSession.adVideoGift);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initToolbar(Toolbar toolbar, AppCompatTextView tvTitle) {
        // Only the navigation icon is set; the title view is left as the layout has it.
        toolbar.setNavigationIcon(R.drawable.ic_back_black);
    }
}
