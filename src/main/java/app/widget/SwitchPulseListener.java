package app.widget;

import android.animation.ValueAnimator;

import com.beldatra.gospel.widget.SwitchView;

/**
 * Update listener of the SwitchView pulse (14 to 100 and back): the animated value becomes the
 * two hex digits of the halo alpha, then the view redraws.
 */
public final class SwitchPulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchView switchView;

    public SwitchPulseListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (Integer) valueAnimator.getAnimatedValue();
        this.switchView.alphaHex = String.format("%02X", value);
        this.switchView.invalidate();
    }
}
