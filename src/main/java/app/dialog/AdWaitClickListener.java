package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 is refresh, 1 the button and 2 the close image. The owner must be an AdWaitDialog, and
 * any other index throws NullPointerException.
 */
public final class AdWaitClickListener implements View.OnClickListener {

    public final int index;
    public final Object owner;

    public AdWaitClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Refresh runs its callback first, so the callback sees the old waiting value.
                // Refresh never dismisses, while the other two dismiss after their callback.
                Function0<Unit> supplier = ((AdWaitDialog) this.owner).onRefreshClick;
                if (supplier != null) {
                    Unit unit = supplier.invoke();
                }
                AdWaitDialog dialog = (AdWaitDialog) this.owner;
                dialog.setWaiting(!dialog.waiting);
                return;
            case 1:
                Function0<Unit> supplier2 = ((AdWaitDialog) this.owner).onBtnClick;
                if (supplier2 != null) {
                    Unit unit2 = supplier2.invoke();
                }
                ((AdWaitDialog) this.owner).dismiss();
                return;
            case 2:
                Function0<Unit> supplier3 = ((AdWaitDialog) this.owner).onCloseClick;
                if (supplier3 != null) {
                    Unit unit3 = supplier3.invoke();
                }
                ((AdWaitDialog) this.owner).dismiss();
                return;
            default:
                throw null;
        }
    }
}
