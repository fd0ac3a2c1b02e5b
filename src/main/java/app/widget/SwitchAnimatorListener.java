/*
 * Drives the SwitchView's state from its animator. The state becomes 1 when the animation starts
 * and 3 when it ends, at which point the label is set and the view is redrawn.
 */
package app.widget;

import android.animation.Animator;

import com.beldatra.gospel.widget.SwitchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchAnimatorListener implements Animator.AnimatorListener {
    public final SwitchView switchView;

    public SwitchAnimatorListener(SwitchView switchView) {
        this.switchView = switchView;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
        this.switchView.state = 1;
    }

    /**
     * onEndConnect is read after state is set, so it always receives 3. Cancelling leaves the
     * state untouched, but Android still calls onAnimationEnd after a cancel.
     */
    public void onAnimationEnd(Animator animator) {
        SwitchView switchView = this.switchView;
        switchView.state = 3;
        switchView.label = "RECONNECTING";
        switchView.invalidate();
        Function1<Integer, Unit> onEndConnect = this.switchView.getOnEndConnect();
        if (onEndConnect != null) {
            onEndConnect.invoke(Integer.valueOf(this.switchView.state));
        }
    }
}
