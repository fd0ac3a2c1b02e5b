/*
 * Handles gestures for SwitchView. A press counts only inside the button area, and a completed tap
 * reports the view and its current state to onTapListener.
 */
package app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.beldatra.gospel.widget.SwitchView;

import kotlin.jvm.functions.Function2;

public final class SwitchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwitchView switchView;

    /**
     * Returns true only when the press lies inside the button, as judged by
     * SwitchView.isInsideButton.
     */
    public boolean onDown(MotionEvent motionEvent) {
        return SwitchView.isInsideButton(this.switchView, motionEvent);
    }

    public boolean onSingleTapUp(MotionEvent motionEvent) {
        SwitchView switchView = this.switchView;
        Function2 onTapListener = switchView.onTapListener;
        if (onTapListener != null) {
            onTapListener.invoke(switchView, Integer.valueOf(switchView.state));
        }
        return true;
    }

    public SwitchGestureListener(SwitchView switchView) {
        this.switchView = switchView;
    }
}
