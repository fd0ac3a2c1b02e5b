/*
 * Binds invited-person rows. Each row gets its InvitedPersonBean and the session's invite gift
 * value, and the binding is then applied at once.
 */
package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.InvitedPersonBean;

import app.ui.base.BindingAdapter;
import app.binding.InvitedPersonBaseBinding;
import app.notification.AppSession;
import kotlin.jvm.internal.Intrinsics;

public final class InvitedItemBinder extends BindingAdapter {
    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_invited;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        InvitedPersonBaseBinding invitedPersonBaseBinding = (InvitedPersonBaseBinding) binding;
        InvitedPersonBean invitedPersonBean = (InvitedPersonBean) item;
        if (invitedPersonBaseBinding == null) {
            Intrinsics.checkNotNullParameter(invitedPersonBaseBinding, "binding");
            throw null;
        } else if (invitedPersonBean == null) {
            Intrinsics.checkNotNullParameter(invitedPersonBean, "model");
            throw null;
        } else {
            invitedPersonBaseBinding.setInvitedPerson(invitedPersonBean);
            // AppSession.inviteGift is read at bind time, so rows bound at different times can
            // show different values.
            invitedPersonBaseBinding.setInviteCount(AppSession.inviteGift);
            // Applies both variables now rather than at the next frame, so the row's views hold
            // this item's values before RecyclerView lays the row out. This keeps a recycled row
            // from briefly showing its previous person.
            invitedPersonBaseBinding.executePendingBindings();
        }
    }
}
