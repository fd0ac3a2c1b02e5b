/*
 * Binds region rows for SwitchRegionActivity and tracks one selected region by id. bind marks the
 * matching row with its own background and a checked radio, and records that row's position for
 * RegionClickListener's refresh. It also loads a circle-cropped flag image. RegionClickListener
 * reads activity, onSelect and both selection fields.
 */
package app.vpn.ui.items;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.SwitchRegionActivity;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.ui.base.BindingAdapter;
import app.binding.VpnNodeAreaBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;

public final class RegionItemBinder extends BindingAdapter {
    public final SwitchRegionActivity activity;
    /**
     * Asked whether a tapped region may become selected; only a true result moves the selection.
     */
    public Function1<? super VPNNodeAreaBean, Boolean> onSelect;
    /**
     * Kept in step with selectedId during bind, so it is correct only once the matching row has
     * been bound. RegionClickListener uses it as the row to redraw when the selection moves away.
     */
    public int selectedPosition;
    public String selectedId = "";

    public RegionItemBinder(SwitchRegionActivity switchRegionActivity) {
        if (switchRegionActivity == null) {
            Intrinsics.checkNotNullParameter(switchRegionActivity, "activity");
            throw null;
        }
        this.activity = switchRegionActivity;
    }

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_region;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        VpnNodeAreaBaseBinding vpnNodeAreaBaseBinding = (VpnNodeAreaBaseBinding) binding;
        VPNNodeAreaBean nodeArea = (VPNNodeAreaBean) item;
        if (vpnNodeAreaBaseBinding == null) {
            Intrinsics.checkNotNullParameter(vpnNodeAreaBaseBinding, "binding");
            throw null;
        } else if (nodeArea == null) {
            Intrinsics.checkNotNullParameter(nodeArea, "model");
            throw null;
        } else {
            vpnNodeAreaBaseBinding.setVpnNodeArea(nodeArea);
            // The background, the radio and selectedPosition all rest on the same id comparison,
            // so they agree on every row.
            vpnNodeAreaBaseBinding.rootLayout.setBackgroundResource(Intrinsics.areEqual(this.selectedId, nodeArea.id) ? R.drawable.shape_circle_gray2f : R.drawable.shape_circle_gray25);
            RadioButton radioButton = vpnNodeAreaBaseBinding.selectRadio;
            Intrinsics.checkNotNullExpressionValue(radioButton, "binding.radioItemRegion");
            radioButton.setChecked(Intrinsics.areEqual(this.selectedId, nodeArea.id));
            if (Intrinsics.areEqual(this.selectedId, nodeArea.id)) {
                this.selectedPosition = position;
            }
            vpnNodeAreaBaseBinding.setClickListener(new RegionClickListener(this, position, nodeArea));
            RequestBuilder<Drawable> request;
            // The id "auto" is drawn from a bundled mipmap. Other regions load img, using the logo
            // both as placeholder and as fallback on error. Both kinds of image are cropped to a
            // circle.
            if (Intrinsics.areEqual("auto", nodeArea.id)) {
                request = Glide.with(vpnNodeAreaBaseBinding.flagImage).load(Integer.valueOf(R.mipmap.vpn_auto));
            } else {
                request = Glide.with(vpnNodeAreaBaseBinding.flagImage).load(nodeArea.img).placeholder(R.drawable.logo).error(R.drawable.logo);
            }
            request.apply(RequestOptions.circleCropTransform()).into(vpnNodeAreaBaseBinding.flagImage);
        }
    }
}
