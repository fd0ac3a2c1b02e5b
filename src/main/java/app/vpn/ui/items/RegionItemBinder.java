package app.vpn.ui.items;

import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.SwitchRegionActivity;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import app.ui.base.BindingAdapter;
import app.binding.VpnNodeAreaBaseBinding;

/**
 * Binds region rows; selection is kept by node id, with the position derived from it during
 * binding.
 */
public final class RegionItemBinder extends BindingAdapter {
    public final SwitchRegionActivity activity;
    public r.q.a.l<? super VPNNodeAreaBean, Boolean> onSelect;
    /**
     * Starts at 0 until a row whose id equals selectedId is bound or a tap succeeds.
     */
    public int selectedPosition;
    public String selectedId = "";

    public RegionItemBinder(SwitchRegionActivity switchRegionActivity) {
        if (switchRegionActivity == null) {
            r.q.b.g.f("activity");
            throw null;
        }
        this.activity = switchRegionActivity;
    }

    @Override
    public int getItemLayoutId(ViewGroup viewGroup, int i) {
        return R.layout.item_region;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Object obj, int i) {
        VpnNodeAreaBaseBinding vpnNodeAreaBaseBinding = (VpnNodeAreaBaseBinding) viewDataBinding;
        VPNNodeAreaBean nodeArea = (VPNNodeAreaBean) obj;
        if (vpnNodeAreaBaseBinding == null) {
            r.q.b.g.f("binding");
            throw null;
        } else if (nodeArea == null) {
            r.q.b.g.f("model");
            throw null;
        } else {
            vpnNodeAreaBaseBinding.setVpnNodeArea(nodeArea);
            // Background and radio state both come from the id match, so they always agree.
            vpnNodeAreaBaseBinding.rootLayout.setBackgroundResource(r.q.b.g.a(this.selectedId, nodeArea.id) ? R.drawable.shape_circle_gray2f : R.drawable.shape_circle_gray25);
            RadioButton radioButton = vpnNodeAreaBaseBinding.selectRadio;
            r.q.b.g.b(radioButton, "binding.radioItemRegion");
            radioButton.setChecked(r.q.b.g.a(this.selectedId, nodeArea.id));
            if (r.q.b.g.a(this.selectedId, nodeArea.id)) {
                // Keeps selectedPosition in step with selectedId when the list order changes; it
                // is only refreshed once that row is bound.
                this.selectedPosition = i;
            }
            vpnNodeAreaBaseBinding.setClickListener(new RegionClickListener(this, i, nodeArea));
            d.d.a.i request;
            // The "auto" node uses a bundled icon; every other node loads its image from img.
            if (r.q.b.g.a("auto", nodeArea.id)) {
                request = d.d.a.b.f(vpnNodeAreaBaseBinding.flagImage).j(Integer.valueOf(R.mipmap.vpn_auto));
            } else {
                request = (d.d.a.i) ((d.d.a.i) d.d.a.b.f(vpnNodeAreaBaseBinding.flagImage).k(nodeArea.img).p(R.drawable.logo)).h(R.drawable.logo);
            }
            request.b(d.d.a.r.e.C()).F(vpnNodeAreaBaseBinding.flagImage);
        }
    }
}
