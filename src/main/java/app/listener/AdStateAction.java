/*
 * Countdown tick callback for AdActivity. It receives the seconds left and either navigates home
 * or refreshes the skip label.
 */
package app.listener;

import com.beldatra.gospel.ui.AdActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdStateAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final AdActivity activity;

    public AdStateAction(AdActivity adActivity) {
        super(1);
        this.activity = adActivity;
    }

    @Override public Unit invoke(Integer count) {
        int secondsLeft = count.intValue();
        // Zero means the countdown ended. For example, 3 updates the label to 3, while 0 navigates
        // home instead. A null count fails when it is unboxed.
        if (secondsLeft == 0) {
            AdActivity.navigateToHome(this.activity);
        } else {
            AdActivity.updateSkipCount(this.activity, secondsLeft);
        }
        return Unit.INSTANCE;
    }
}
