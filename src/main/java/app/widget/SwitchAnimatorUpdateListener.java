/*
 * Copies the string form of each animated value into the SwitchView's label. The view is redrawn
 * only when the text actually changes, so frames whose values format to the same string cause no
 * invalidate.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.beldatra.gospel.widget.SwitchView;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchView switchView;

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SwitchView switchView = this.switchView;
        String value = valueAnimator.getAnimatedValue().toString();
        if (!Intrinsics.areEqual(value, switchView.label)) {
            switchView.label = value;
            switchView.invalidate();
        }
    }

    public SwitchAnimatorUpdateListener(SwitchView switchView) {
        this.switchView = switchView;
    }
}
