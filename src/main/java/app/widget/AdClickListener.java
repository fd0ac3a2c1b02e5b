/*
 * Forwards clicks to the AdView's adClickListener function, passing the clicked view along; when
 * that function is null the click is ignored.
 */
package app.widget;

import android.view.View;

import com.beldatra.gospel.widget.AdView;

import kotlin.jvm.functions.Function1;

public final class AdClickListener implements View.OnClickListener {
    public final AdView adView;

    public final void onClick(View view) {
        Function1 listener = this.adView.adClickListener;
        if (listener != null) {
            listener.invoke(view);
        }
    }

    public AdClickListener(AdView adView) {
        this.adView = adView;
    }
}
