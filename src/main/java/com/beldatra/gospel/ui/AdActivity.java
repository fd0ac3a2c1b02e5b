/*
 * Shows a locally stored video or image ad full screen with a countdown skip label, and otherwise
 * passes HomeActivity's class to AppUtils.openActivity. onCreate reads the LocalAdBean from
 * AdHelper and fills the remark and skip label. It then starts the TimerTextView handler with an
 * AdStateAction tick listener and builds the AdView content according to adType. Skip, error and
 * click handling are attached as listener objects that hold this activity. The public shouldGoHome
 * flag is read in onResume, video playback follows onPause and onResume, and the activity is in
 * ActivityStack from onCreate to onDestroy.
 */
package com.beldatra.gospel.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.beldatra.gospel.R;
import com.beldatra.gospel.widget.AdView;
import com.beldatra.gospel.widget.TimerTextView;

import app.databinding.ViewIds;
import app.listener.AdClickAction;
import app.listener.AdSkipAction;
import app.listener.AdSkipClickListener;
import app.listener.AdStateAction;
import app.listener.NoopAction;
import app.notification.ActivityStack;
import app.payment.LocalAdBean;
import app.payment.AdHelper;
import app.widget.AdClickListener;
import app.widget.AdRequestListener;
import app.widget.AspectVideoView;
import app.widget.VideoCompletionListener;
import app.widget.VideoErrorListener;
import com.client.core.widget.VideoPreparedListener;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.util.AppUtils;

/**
 * 广告展示界面</p>
 */
public final class AdActivity extends AppCompatActivity {

    /**
     * When true, every onResume passes HomeActivity's class to AppUtils.openActivity again.
     */
    public boolean shouldGoHome;

    /**
     * Views by resource id, created on the first findCachedView call; a null lookup is stored too,
     * but get returns null for it, so findViewById runs again next time.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Static entry point for listener classes that only hold the activity. It makes the same AppUtils.openActivity
     * call used on the no-ad path and in onResume.
     */
    public static final void navigateToHome(AdActivity activity) {
        AppUtils.openActivity(activity, Reflection.getOrCreateKotlinClass(HomeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad);
        // Paired with removeActivity in onDestroy, so the shared ActivityStack holds this activity
        // for its whole lifetime.
        ActivityStack.Companion.getInstance().addActivity(this);

        final AdHelper adHelper = new AdHelper(this);
        // Kept in the public helper field so the AdHelper is still reachable after this method
        // returns.
        helper = adHelper;

        LocalAdBean adBean = adHelper.getLocalAd();

        // Without a locally stored ad, the activity passes HomeActivity's class to AppUtils.openActivity and
        // returns before any view is bound.
        if (adBean == null) {
            AppUtils.openActivity(this, Reflection.getOrCreateKotlinClass(HomeActivity.class));
            return;
        }

        // An empty remark leaves tv_ad_remark at its layout visibility.
        if (adBean.remark.length() > 0) {
            TextView remarkView = (AppCompatTextView) findCachedView(ViewIds.tv_ad_remark);
            remarkView.setVisibility(View.VISIBLE);
            TextView remarkText = (AppCompatTextView) findCachedView(ViewIds.tv_ad_remark);
            remarkText.setText(adBean.remark);
        }
        // The label starts at the ad's full duration: time 5 formats ad_skip with 5 before the
        // first tick.
        setSkipText(adBean.time);
        ((TimerTextView) findCachedView(ViewIds.tv_ad_skip)).setOnClickListener(new AdSkipClickListener(this));
        TimerTextView skipView = (TimerTextView) findCachedView(ViewIds.tv_ad_skip);
        AdStateAction countDownCallback = new AdStateAction(this);
        // start the skip countdown, ticking once per second
        skipView.remainingSeconds = adBean.time;
        TimerTextView.TimerHandler timerHandler = skipView.handler;
        // The tick listener is set before the first message is posted, so the tick that arrives
        // 1000 ms later already has a receiver.
        timerHandler.tickListener = countDownCallback;
        timerHandler.sendEmptyMessageDelayed(0, 1000L);
        ((AdView) findCachedView(ViewIds.adView)).setMuted(adBean.muted);
        AdView adView = (AdView) findCachedView(ViewIds.adView);
        // adUrl and adType are set before the branch below, which reads both back from the view.
        adView.adUrl = adBean.localUrl;
        adView.adType = adBean.adType;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        // adType 1 builds a video child and 2 an image child; any other value adds no content to
        // the AdView.
        if (adView.adType != 1) {
            if (adView.adType == 2) {
                // image ad
                ImageView imageView = new AppCompatImageView(adView.getContext(), null);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adView.removeAllViews();
                adView.addView(imageView);
                if (adView.getChildCount() >= 1 && adView.getChildAt(0) instanceof ImageView) {
                    // Both the memory and disk caches are bypassed, so each load reads adUrl
                    // again; black shows until the image arrives, and AdRequestListener receives
                    // the outcome.
                    RequestBuilder builder = Glide.with(imageView.getContext()).load(adView.adUrl).placeholder(new ColorDrawable(Color.BLACK))
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                    AdRequestListener requestListener = new AdRequestListener(adView);
                    builder.addListener(requestListener);
                    builder.into(imageView);
                } else {
                    Function0<Unit> errorListener = adView.errorListener;
                    if (errorListener != null) {
                        errorListener.invoke();
                    }
                }
            }
        } else {
            // video ad
            (adView.videoView = new AspectVideoView(adView.getContext(), null, 0, 6)).setLayoutParams(params);
            adView.removeAllViews();
            adView.addView(adView.videoView);
            AspectVideoView videoView = adView.videoView;
            if (adView.getChildCount() >= 1 && adView.getChildAt(0) instanceof AspectVideoView) {
                if (videoView != null) {
                    // The path is given first; the prepared, completion and error callbacks all go
                    // to adView, and VideoPreparedListener also holds the video view itself.
                    videoView.setVideoPath(adView.adUrl);
                }
                if (videoView != null) {
                    videoView.setOnPreparedListener(new VideoPreparedListener(adView, videoView));
                }
                if (videoView != null) {
                    videoView.setOnCompletionListener(new VideoCompletionListener(adView));
                }
                if (videoView != null) {
                    videoView.setOnErrorListener(new VideoErrorListener(adView));
                }
            } else {
                Function0<Unit> errorListener = adView.errorListener;
                if (errorListener != null) {
                    errorListener.invoke();
                }
            }
        }
        // Taps on the container go to AdClickListener over adView; the action that also receives
        // the ad bean is attached separately below.
        adView.setOnClickListener(new AdClickListener(adView));
        ((AdView) findCachedView(ViewIds.adView)).setOnVideoCompletionListener(NoopAction.INSTANCE);

        ((AdView) findCachedView(ViewIds.adView)).setOnErrorListener(new AdSkipAction(this));
        ((AdView) findCachedView(ViewIds.adView)).setOnAdClickListener(new AdClickAction(this, adBean));
    }

    public AdHelper helper;

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = (AdView) findCachedView(ViewIds.adView);
        VideoView videoView = adView.videoView;
        // Restarts only a video that exists, is stopped and has pauseWhenHidden set; image ads
        // have no videoView and skip this step.
        if (videoView != null && !videoView.isPlaying() && adView.pauseWhenHidden) {
            VideoView resumeView = adView.videoView;
            if (resumeView != null) {
                resumeView.start();
            }
        }

        if (shouldGoHome) {
            AppUtils.openActivity(this, Reflection.getOrCreateKotlinClass(HomeActivity.class));
        }
    }

    @Override
    public void onPause() {
        // Pairs with onResume: the video pauses when the screen leaves the foreground and restarts
        // there.
        super.onPause();

        ((AdView) findCachedView(ViewIds.adView)).pauseVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AdView adView = (AdView) findCachedView(ViewIds.adView);
        // The click listener is cleared so the AdView no longer holds it after destroy.
        adView.adClickListener = null;
        // Playback is paused before the view is removed and the field cleared; image ads skip this
        // block.
        if (adView.videoView != null) {
            adView.pauseVideo();
            adView.removeAllViews();
            adView.videoView = null;
        }
        ActivityStack.Companion.getInstance().removeActivity(this);
    }

    /**
     * Static bridge that lets objects holding only the activity refresh the countdown label.
     */
    public static final void updateSkipCount(AdActivity activity, int skip) {
        activity.setSkipText(skip);
    }

    public final void setSkipText(int skip) {
        TextView textView = (TimerTextView) findCachedView(ViewIds.tv_ad_skip);
        // The seconds value is the argument of the ad_skip string resource: skip 3 formats it with
        // 3.
        textView.setText(getResources().getString(R.string.ad_skip, skip));
    }

    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(resId);

        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
