/*
 * Binds each app row. A SwitchItemBinding receives the VPNAppInfo's app info and its getNeedVPN
 * flag. The row's switch gets a fresh AppCheckListener, which reports toggles through
 * onNeedVpnChanged.
 */
package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNAppInfo;

import app.ui.base.BindingAdapter;
import app.binding.SwitchItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppItemBinder extends BindingAdapter {
    /**
     * Receives the app and its new checked state on each toggle. It may stay null, in which case
     * toggles are ignored.
     */
    public Function2<? super VPNAppInfo, ? super Boolean, Unit> onNeedVpnChanged;

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_app_list;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        SwitchItemBinding switchItemBinding = (SwitchItemBinding) binding;
        VPNAppInfo appInfo = (VPNAppInfo) item;
        // A null binding or item ends in an exception before any view is touched.
        if (switchItemBinding == null) {
            Intrinsics.checkNotNullParameter(switchItemBinding, "binding");
            throw null;
        } else if (appInfo == null) {
            Intrinsics.checkNotNullParameter(appInfo, "model");
            throw null;
        } else {
            switchItemBinding.setApp(appInfo.getAppInfo());
            switchItemBinding.setSwitchChecked(appInfo.getNeedVPN());
            // The listener is replaced on every bind, so a recycled switch reports for the app it
            // now shows rather than the one it held before.
            switchItemBinding.toggleSwitch.setOnCheckedChangeListener(new AppCheckListener(this, appInfo));
        }
    }
}
