/*
 * Routes clicks from AdWaitDialog's three controls through one listener class: index picks the
 * action, and owner is the dialog whose optional callbacks run and whose state changes.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdWaitClickListener implements View.OnClickListener {

    /**
     * 0 is the refresh view, 1 the main button and 2 the close image, matching how
     * AdWaitDialog.onContentAttached creates the listeners.
     */
    public final int index;
    /**
     * Cast to AdWaitDialog on every click, and its callback fields are read at that moment, so
     * callbacks assigned after wiring still run.
     */
    public final Object owner;

    public AdWaitClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Refresh runs its callback, then inverts waiting, so repeated refresh clicks
                // alternate between the wait view and the content view.
                Function0<Unit> onRefreshClick = ((AdWaitDialog) this.owner).onRefreshClick;
                if (onRefreshClick != null) {
                    onRefreshClick.invoke();
                }
                AdWaitDialog dialog = (AdWaitDialog) this.owner;
                dialog.setWaiting(!dialog.waiting);
                return;
            // The button and the close image both run their callback first and then dismiss the
            // dialog.
            case 1:
                Function0<Unit> onBtnClick = ((AdWaitDialog) this.owner).onBtnClick;
                if (onBtnClick != null) {
                    onBtnClick.invoke();
                }
                ((AdWaitDialog) this.owner).dismiss();
                return;
            case 2:
                Function0<Unit> onCloseClick = ((AdWaitDialog) this.owner).onCloseClick;
                if (onCloseClick != null) {
                    onCloseClick.invoke();
                }
                ((AdWaitDialog) this.owner).dismiss();
                return;
            // Any other index throws a NullPointerException.
            default:
                throw null;
        }
    }
}
