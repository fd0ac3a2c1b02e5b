package com.client.core.widget;

import android.media.MediaPlayer;

import com.beldatra.gospel.widget.AdView;

import app.widget.AspectVideoView;

/**
 * Prepared listener of the ad video: keeps the player on the AdView, applies its mute flag, gives
 * the video view the video's own size and starts playback.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AdView adView;
    public final AspectVideoView videoView;

    public VideoPreparedListener(AdView adView, AspectVideoView videoView) {
        this.adView = adView;
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.adView.mediaPlayer = mediaPlayer;
        this.adView.setVideoMuted(this.adView.muted);
        this.videoView.videoWidth = mediaPlayer.getVideoWidth();
        this.videoView.videoHeight = mediaPlayer.getVideoHeight();
        this.videoView.start();
    }
}
