/*
 * Hands the tapped drawer entry to HomeDrawerItemBinder.onItemClick, reading the callback at tap
 * time so one assigned after binding is still used. With no callback, the tap does nothing.
 */
package app.vpn.ui.items;

import android.view.View;

import app.vpn.ui.items.HomeDrawerItemBinder.HomeDrawerItem;
import kotlin.jvm.functions.Function1;

public final class HomeDrawerClickListener implements View.OnClickListener {
    public final HomeDrawerItemBinder binder;
    public final HomeDrawerItem item;

    public HomeDrawerClickListener(HomeDrawerItemBinder homeDrawerItemBinder, HomeDrawerItem homeDrawerItem) {
        this.binder = homeDrawerItemBinder;
        this.item = homeDrawerItem;
    }

    @Override
    public final void onClick(View view) {
        Function1 callback = this.binder.onItemClick;
        if (callback != null) {
            callback.invoke(this.item);
        }
    }
}
