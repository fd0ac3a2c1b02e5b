package app.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.beldatra.gospel.widget.SwitchView;

import kotlin.jvm.functions.Function2;

public final class SwitchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwitchView switchView;

    /**
     * Only a touch that starts inside the button reports the down event as consumed.
     */
    public boolean onDown(MotionEvent motionEvent) {
        return SwitchView.isInsideButton(this.switchView, motionEvent);
    }

    /**
     * Passes the view and its current state, and always reports the tap as consumed.
     */
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        SwitchView switchView2 = this.switchView;
        Function2 function2 = switchView2.onTapListener;
        if (function2 != null) {
            function2.invoke(switchView2, Integer.valueOf(switchView2.state));
        }
        return true;
    }

    public SwitchGestureListener(SwitchView switchView2) {
        this.switchView = switchView2;
    }
}
