/*
 * Forwards MediaPlayer completion to the AdView's videoCompletionListener and does nothing when
 * none is set; the player itself is not passed on.
 */
package app.widget;

import android.media.MediaPlayer;

import com.beldatra.gospel.widget.AdView;

import kotlin.jvm.functions.Function0;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AdView adView;

    public final void onCompletion(MediaPlayer mediaPlayer) {
        Function0 listener = this.adView.videoCompletionListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    public VideoCompletionListener(AdView adView) {
        this.adView = adView;
    }
}
