/*
 * Handles a tap on a region row. A tap on the already selected region does nothing, and a region
 * that cannot be clicked opens a renew dialog. Otherwise the binder's onSelect decides: only a
 * true result moves the binder's selection and refreshes the old and new rows.
 */
package app.vpn.ui.items;

import android.content.Context;
import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.dialog.OpenSubscriptionListener;
import app.dialog.VersionUpDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class RegionClickListener implements View.OnClickListener {
    public final RegionItemBinder binder;
    public final int position;
    public final VPNNodeAreaBean model;

    public RegionClickListener(RegionItemBinder regionItemBinder, int position, VPNNodeAreaBean nodeArea) {
        this.binder = regionItemBinder;
        this.position = position;
        this.model = nodeArea;
    }

    @Override
    public final void onClick(View view) {
        // Ids, not positions, decide whether the tapped row is already selected, so re-tapping the
        // selected region skips both the dialog and onSelect.
        if (!Intrinsics.areEqual(this.binder.selectedId, this.model.id)) {
            // Region not selectable: show the renew dialog instead
            if (!this.model.canClick) {
                Context context = this.binder.activity;
                if (context == null) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    throw null;
                }
                VersionUpDialog versionUpDialog = new VersionUpDialog(context);
                versionUpDialog.config.logoRes = R.mipmap.tip;
                String tip = context.getString(R.string.login_tip);
                Intrinsics.checkNotNullExpressionValue(tip, "context.getString(R.string.login_tip)");
                versionUpDialog.setTip(tip);
                String content = context.getString(R.string.dialog_renew);
                Intrinsics.checkNotNullExpressionValue(content, "context.getString(R.string.dialog_renew)");
                versionUpDialog.setContent(content);
                String btnText = context.getString(R.string.home_renew);
                Intrinsics.checkNotNullExpressionValue(btnText, "context.getString(R.string.home_renew)");
                versionUpDialog.setBtnText(btnText);
                versionUpDialog.config.btnColor = R.drawable.shape_circle_blue;
                // The dialog's button is wired to OpenSubscriptionListener for this context.
                // Returning here leaves the selection unchanged.
                versionUpDialog.onBtnClick = new OpenSubscriptionListener(context);
                versionUpDialog.show();
                return;
            }
            Function1<? super VPNNodeAreaBean, Boolean> select = this.binder.onSelect;
            // A missing callback or a null result counts as a refusal, so the selection stays
            // where it was.
            boolean accepted = false;
            if (select != null) {
                Boolean result = select.invoke(this.model);
                if (result != null) {
                    accepted = result.booleanValue();
                }
            }
            if (accepted) {
                // The old position is saved before it is overwritten so that both rows can be
                // redrawn. For example, moving from row 3 to row 5 calls notifyItemChanged(3) and
                // then notifyItemChanged(5), and each rebind recomputes the background and radio
                // state from the new selectedId.
                int previousPosition = this.binder.selectedPosition;
                this.binder.selectedPosition = this.position;
                String id = this.model.id;
                Intrinsics.checkNotNullExpressionValue(id, "model.id");
                this.binder.selectedId = id;
                this.binder.notifyItemChanged(previousPosition);
                this.binder.notifyItemChanged(this.binder.selectedPosition);
            }
        }
    }
}
