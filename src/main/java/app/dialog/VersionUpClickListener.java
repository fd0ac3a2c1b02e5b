/*
 * Routes clicks from VersionUpDialog's four controls, chosen by index: 0 is the close image, 1 the
 * main button, 2 the sub button and 3 the left button. Each case runs the dialog's matching
 * nullable callback with the clicked view and then dismisses the dialog, so every handled click
 * closes it.
 */
package app.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VersionUpClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Cast to VersionUpDialog on every click; the callback fields are read at that moment, so
     * callbacks set after wiring still run.
     */
    public final Object owner;

    public VersionUpClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                Function1<? super View, Unit> onCloseClick = ((VersionUpDialog) this.owner).onCloseClick;
                if (onCloseClick != null) {
                    // Throws if the view is null, but this check is reached only when a callback
                    // is set.
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onCloseClick.invoke(view);
                }
                ((VersionUpDialog) this.owner).dismiss();
                return;
            case 1:
                Function1<? super View, Unit> onBtnClick = ((VersionUpDialog) this.owner).onBtnClick;
                if (onBtnClick != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onBtnClick.invoke(view);
                }
                ((VersionUpDialog) this.owner).dismiss();
                return;
            case 2:
                Function1<? super View, Unit> onSubBtnClick = ((VersionUpDialog) this.owner).onSubBtnClick;
                if (onSubBtnClick != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onSubBtnClick.invoke(view);
                }
                ((VersionUpDialog) this.owner).dismiss();
                return;
            case 3:
                Function1<? super View, Unit> onLeftBtnClick = ((VersionUpDialog) this.owner).onLeftBtnClick;
                if (onLeftBtnClick != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    onLeftBtnClick.invoke(view);
                }
                ((VersionUpDialog) this.owner).dismiss();
                return;
            // Any other index throws a NullPointerException.
            default:
                throw null;
        }
    }
}
