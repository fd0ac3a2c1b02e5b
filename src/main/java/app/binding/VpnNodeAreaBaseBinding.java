package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.vo.VPNNodeAreaBean;

/**
 * One region row (item_region): flag, node name, remark and the selection radio. RegionItemBinder
 * sets the row background and the radio itself; the texts and the row click come from the
 * variables.
 */
public abstract class VpnNodeAreaBaseBinding extends ViewDataBinding {

  public final View rootLayout;

  public final ImageView flagImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView contentText;

  public final RadioButton selectRadio;

  public VPNNodeAreaBean mVpnNodeArea;

  public View.OnClickListener mClickListener;

  public VpnNodeAreaBaseBinding(Object bindingComponent, View root, int localFieldCount,
      View rootLayout, ImageView flagImage, AppCompatTextView titleText,
      AppCompatTextView contentText, RadioButton selectRadio) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.flagImage = flagImage;
    this.titleText = titleText;
    this.contentText = contentText;
    this.selectRadio = selectRadio;
  }

  public abstract void setVpnNodeArea(VPNNodeAreaBean vpnNodeArea);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
