/*
 * Click listener holding a target and a position; onClick only casts the target to
 * ShareCardBinding, so another target type throws ClassCastException and a null one throws
 * NullPointerException.
 */
package app.ui.click;

import android.view.View;

import app.binding.ShareCardBinding;

public final class ClickListener implements View.OnClickListener {

    /**
     * Marker interface with no methods.
     */
    public interface ClickTarget {

    }
    public final ClickTarget target;
    public final int position;


    @Override
    public void onClick(View view) {

        final ShareCardBinding target = (ShareCardBinding) this.target;
        if (target == null) {
            throw null;
        }
    }

    public ClickListener(ClickTarget target, int position) {
        this.target = target;
        this.position = position;
    }
}
