package app.vpn.ui.items;

import android.view.View;

import com.beldatra.gospel.vo.VPNOrderBean;
import androidx.databinding.ObservableBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComboClickListener implements View.OnClickListener {
    public final ComboItemBinder binder;
    public final int position;
    public final ObservableBoolean state;
    public final VPNOrderBean model;

    public ComboClickListener(ComboItemBinder comboItemBinder, int position, ObservableBoolean itemState, VPNOrderBean order) {
        this.binder = comboItemBinder;
        this.position = position;
        this.state = itemState;
        this.model = order;
    }

    @Override
    public final void onClick(View view) {
        // A tap on the already-selected row does nothing and does not call onClick again.
        if (this.binder.selectedPosition != this.position) {
            this.binder.selectedPosition = this.position;
            // Mark this item as checked and uncheck the previously selected one
            ObservableBoolean newState = this.state;
            // The new row is checked before the old one is unchecked, and notifyChange() only runs
            // when the value actually changes.
            if (!newState.get()) {
                newState.set(true);
            }
            ObservableBoolean previousState = this.binder.selectedState;
            if (previousState != null && previousState.get()) {
                previousState.set(false);
            }
            // The stored state is replaced only after the previous one has been cleared.
            this.binder.selectedState = this.state;
            Function1<? super VPNOrderBean, Unit> callback = this.binder.onClick;
            if (callback != null) {
                // The callback runs after the selection has changed, so reading the binder inside
                // it sees the new position.
                callback.invoke(this.model);
            }
        }
    }
}
