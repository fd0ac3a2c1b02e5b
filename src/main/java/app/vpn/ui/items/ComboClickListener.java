package app.vpn.ui.items;

import android.view.View;

import com.beldatra.gospel.vo.VPNOrderBean;

public final class ComboClickListener implements View.OnClickListener {
    public final ComboItemBinder binder;
    public final int position;
    public final p.l.i state;
    public final VPNOrderBean model;

    public ComboClickListener(ComboItemBinder comboItemBinder, int i, p.l.i itemState, VPNOrderBean order) {
        this.binder = comboItemBinder;
        this.position = i;
        this.state = itemState;
        this.model = order;
    }

    @Override
    public final void onClick(View view) {
        // A tap on the already-selected row does nothing and does not call onClick again.
        if (this.binder.selectedPosition != this.position) {
            this.binder.selectedPosition = this.position;
            // Mark this item as checked and uncheck the previously selected one
            p.l.i newState = this.state;
            // The new row is checked before the old one is unchecked, and c() only runs when f
            // actually changes.
            if (true != newState.f) {
                newState.f = true;
                newState.c();
            }
            p.l.i previousState = this.binder.selectedState;
            if (previousState != null && previousState.f) {
                previousState.f = false;
                previousState.c();
            }
            ComboItemBinder comboItemBinder = this.binder;
            // The stored state is replaced only after the previous one has been cleared.
            comboItemBinder.selectedState = this.state;
            r.q.a.l<? super VPNOrderBean, r.l> callback = comboItemBinder.onClick;
            if (callback != null) {
                // The callback runs after the selection has changed, so reading the binder inside
                // it sees the new position.
                callback.b(this.model);
            }
        }
    }
}
