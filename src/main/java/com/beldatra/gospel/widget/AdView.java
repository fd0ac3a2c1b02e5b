/*
 * FrameLayout that holds ad settings and callbacks. The listener setters store Kotlin function
 * objects in public fields. The mute and pause methods act on mediaPlayer and videoView, which
 * both start null, and only when they are set; otherwise only the flags change.
 */
package com.beldatra.gospel.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.widget.AspectVideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdView extends FrameLayout {

    public Function1<? super View, Unit> adClickListener;
    public MediaPlayer mediaPlayer;
    public Function0<Unit> videoCompletionListener;
    public Function0<Unit> errorListener;
    public AspectVideoView videoView;
    public String adUrl = "";

    public boolean pauseWhenHidden;
    /**
     * adType starts at 2, and muted starts true, so video is treated as silent until changed.
     */
    public int     adType = 2;
    public boolean muted     = true;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setOnAdClickListener(Function1<? super View, Unit> listener) {
        adClickListener = listener;
    }

    public final void setOnErrorListener(Function0<Unit> listener) {
        errorListener = listener;
    }

    public final void setOnVideoCompletionListener(Function0<Unit> listener) {
        videoCompletionListener = listener;
    }

    /**
     * Records the flag and, if a player exists, sets both channels to volume 0 or 1 at once.
     */
    public final void setVideoMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            if (mediaPlayer != null) mediaPlayer.setVolume(0, 0);
        } else {
            if (mediaPlayer != null) mediaPlayer.setVolume(1, 1);
        }
    }

    /**
     * Pauses only when a view exists, is playing and pauseWhenHidden is true. pauseWhenHidden
     * defaults to false, so nothing happens until it is set.
     */
    public final void pauseVideo() {
        if (videoView != null && videoView.isPlaying() && pauseWhenHidden) {
            if (videoView != null) videoView.pause();
        }
    }

    /**
     * Unlike setVideoMuted, this only stores the flag and leaves any current player volume
     * unchanged.
     */
    public final void setMuted(boolean muted) {
        this.muted = muted;
    }
}
