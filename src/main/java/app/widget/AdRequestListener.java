/*
 * Glide request listener that reports image load failures to the AdView's errorListener and
 * otherwise stays out of the way.
 */
package app.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldatra.gospel.widget.AdView;

import kotlin.jvm.functions.Function0;

public final class AdRequestListener implements RequestListener<Drawable> {
    public final AdView adView;

    public AdRequestListener(AdView adView) {
        this.adView = adView;
    }

    /**
     * Returning false lets Glide deliver the drawable to its target as usual.
     */
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    /**
     * Both branches return false, so Glide still runs its normal failure handling after the
     * AdView's error listener, if one is set, has run.
     */
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        Function0 errorListener = this.adView.errorListener;
        if (errorListener == null) {
            return false;
        }
        errorListener.invoke();
        return false;
    }
}
