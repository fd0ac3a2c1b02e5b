package app.vpn.ui.items;

import android.content.Context;
import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.dialog.OpenSubscriptionListener;
import app.dialog.VersionUpDialog;

public final class RegionClickListener implements View.OnClickListener {
    public final RegionItemBinder binder;
    public final int position;
    public final VPNNodeAreaBean model;

    public RegionClickListener(RegionItemBinder regionItemBinder, int i, VPNNodeAreaBean nodeArea) {
        this.binder = regionItemBinder;
        this.position = i;
        this.model = nodeArea;
    }

    /**
     * Repeat taps on the row already selected do nothing: no dialog and no callback.
     */
    @Override
    public final void onClick(View view) {
        if (this.binder.selectedPosition != this.position) {
            // Region not selectable: show the renew dialog instead
            if (!this.model.canClick) {
                RegionItemBinder regionItemBinder = this.binder;
                // The binder's activity serves as the dialog context; the constructor already
                // rejects a null activity.
                Context context = regionItemBinder.activity;
                if (context == null) {
                    r.q.b.g.f("context");
                    throw null;
                }
                VersionUpDialog versionUpDialog = new VersionUpDialog(context);
                versionUpDialog.params.iconRes = R.mipmap.tip;
                String string = context.getString(R.string.login_tip);
                r.q.b.g.b(string, "context.getString(R.string.login_tip)");
                versionUpDialog.setTip(string);
                String string2 = context.getString(R.string.dialog_renew);
                r.q.b.g.b(string2, "context.getString(R.string.dialog_renew)");
                versionUpDialog.setContent(string2);
                String string3 = context.getString(R.string.home_renew);
                r.q.b.g.b(string3, "context.getString(R.string.home_renew)");
                versionUpDialog.setBtnText(string3);
                versionUpDialog.params.btnDrawableRes = R.drawable.shape_circle_blue;
                // Confirming the dialog hands off to OpenSubscriptionListener with the same
                // context.
                versionUpDialog.confirmListener = new OpenSubscriptionListener(context);
                versionUpDialog.show();
                return;
            }
            r.q.a.l<? super VPNNodeAreaBean, Boolean> select = this.binder.onSelect;
            // The selection only moves when onSelect returns true; a missing callback or a null
            // result counts as refused.
            boolean accepted = false;
            if (select != null) {
                Boolean bool = (Boolean) select.b(this.model);
                if (bool != null) {
                    accepted = bool.booleanValue();
                }
            }
            if (accepted) {
                RegionItemBinder regionItemBinder2 = this.binder;
                // Position and id are both updated before either row is refreshed, so the rebinds
                // read the new id.
                int previousPosition = regionItemBinder2.selectedPosition;
                regionItemBinder2.selectedPosition = this.position;
                String id = this.model.id;
                r.q.b.g.b(id, "model.id");
                regionItemBinder2.selectedId = id;
                // Called for the old position first, then for the new one, so both rows redraw.
                regionItemBinder2.a_4.c(previousPosition, 1);
                RegionItemBinder regionItemBinder3 = this.binder;
                regionItemBinder3.a_4.c(regionItemBinder3.selectedPosition, 1);
            }
        }
    }
}
