/*
 * Routes clicks from PayWaitDialog's two controls. Index 0 runs the optional button callback and
 * then inverts waiting; index 1 dismisses the dialog without any callback.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PayWaitClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Cast to PayWaitDialog on every click, and onBtnClick is read at that moment.
     */
    public final Object owner;

    public PayWaitClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Function0<Unit> onBtnClick = ((PayWaitDialog) this.owner).onBtnClick;
                if (onBtnClick != null) {
                    onBtnClick.invoke();
                }
                PayWaitDialog dialog = (PayWaitDialog) this.owner;
                dialog.setWaiting(!dialog.waiting);
                return;
            case 1:
                ((PayWaitDialog) this.owner).dismiss();
                return;
            default:
                // Any other index throws a NullPointerException.
                throw null;
        }
    }
}
