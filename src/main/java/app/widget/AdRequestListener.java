package app.widget;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldatra.gospel.widget.AdView;

import kotlin.jvm.functions.Function0;

/**
 * Reports image load failures to the AdView's errorListener.
 */
public final class AdRequestListener implements RequestListener<Drawable> {
    public final AdView adView;

    public AdRequestListener(AdView adView2) {
        this.adView = adView2;
    }

    /**
     * Returning false lets Glide put the drawable on the target itself.
     */
    public boolean onResourceReady(Drawable drawable, Object obj2, Target<Drawable> target, DataSource dataSource, boolean z) {
        return false;
    }

    /**
     * Returning false in both branches lets Glide go on with its own failure handling after
     * errorListener runs.
     */
    public boolean onLoadFailed(GlideException exception, Object obj, Target<Drawable> target, boolean z) {
        Function0 function0 = this.adView.errorListener;
        if (function0 == null) {
            return false;
        }
        function0.invoke();
        return false;
    }
}
