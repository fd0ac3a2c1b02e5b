package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.InvitedPersonBean;

import app.ui.base.BindingAdapter;
import app.binding.InvitedPersonBaseBinding;
import app.notification.AppSession;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds invited-person rows; the count shown is the same session value on every row, not a field
 * of the bean.
 */
public final class InvitedItemBinder extends BindingAdapter {
    @Override
    public int getItemLayoutId(ViewGroup viewGroup, int i) {
        return R.layout.item_invited;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object obj, int i) {
        InvitedPersonBaseBinding invitedPersonBaseBinding = (InvitedPersonBaseBinding) viewDataBinding;
        InvitedPersonBean invitedPersonBean = (InvitedPersonBean) obj;
        if (invitedPersonBaseBinding == null) {
            Intrinsics.checkNotNullParameter(invitedPersonBaseBinding, "binding");
            throw null;
        } else if (invitedPersonBean == null) {
            Intrinsics.checkNotNullParameter(invitedPersonBean, "model");
            throw null;
        } else {
            invitedPersonBaseBinding.setInvitedPerson(invitedPersonBean);
            AppSession appSession = AppSession.INSTANCE;
            // AppSession.inviteGift is read at bind time, so rows bound at different times can
            // show different values.
            invitedPersonBaseBinding.setInviteCount(AppSession.inviteGift);
            invitedPersonBaseBinding.executePendingBindings();
        }
    }
}
