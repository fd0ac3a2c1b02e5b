/*
 * Reports MediaPlayer errors to the AdView's errorListener, dropping the what and extra codes. It
 * returns true either way, so MediaPlayer treats the error as handled and does not call the
 * completion listener.
 */
package app.widget;

import android.media.MediaPlayer;

import com.beldatra.gospel.widget.AdView;

import kotlin.jvm.functions.Function0;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final AdView adView;

    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Function0 errorListener = this.adView.errorListener;
        if (errorListener == null) {
            return true;
        }
        errorListener.invoke();
        return true;
    }

    public VideoErrorListener(AdView adView) {
        this.adView = adView;
    }
}
