/*
 * Relays a row switch's checked change to the callback held by AppItemBinder, pairing the new
 * state with the row's VPNAppInfo.
 */
package app.vpn.ui.items;

import android.widget.CompoundButton;

import com.beldatra.gospel.vo.VPNAppInfo;
import kotlin.jvm.functions.Function2;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppItemBinder binder;
    public final VPNAppInfo model;

    public AppCheckListener(AppItemBinder appItemBinder, VPNAppInfo appInfo) {
        this.binder = appItemBinder;
        this.model = appInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The callback is read from the binder on every change, not captured at construction, so
        // one assigned after binding still fires. With none set, the change is dropped.
        Function2 callback = this.binder.onNeedVpnChanged;
        if (callback != null) {
            callback.invoke(this.model, Boolean.valueOf(isChecked));
        }
    }
}
