/*
 * Binds a region row. The constructor maps five views, hands them to the base and calls
 * invalidateAll. Each setter stores its value, ORs its bit into dirtyFlags under the instance lock
 * and requests a rebind. executeBindings then takes and clears the flags and updates only the
 * views whose bits, or the rebind-all bit, are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

/**
 * Binding of item_region: the title is getNodeName(), the second line getRemark(), and the row
 * root takes the click listener.
 */
public class VpnNodeAreaBinding extends VpnNodeAreaBaseBinding {

  /**
   * Maps view ids to binding slots 1 to 4. Slot 0 is the root, which gives the five slots passed
   * to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_itemRegion, 1);
    sViewsWithIds.put(R.id.tv_itemRegion_title, 2);
    sViewsWithIds.put(R.id.tv_itemRegion_content, 3);
    sViewsWithIds.put(R.id.radio_itemRegion, 4);
  }

  // dirty flags: 0x1 vpnNodeArea, 0x2 clickListener, 0x4 rebind everything
  public long dirtyFlags = -1L;

  public VpnNodeAreaBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private VpnNodeAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.RadioButton) bindings[4]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 matches both the text mask 0x5 and the listener mask 0x6, so every view is refreshed.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setVpnNodeArea(VPNNodeAreaBean vpnNodeArea) {
    this.mVpnNodeArea = vpnNodeArea;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared in one locked step, so a setter called during this pass sets
      // a bit for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VPNNodeAreaBean vpnNodeArea = mVpnNodeArea;
    View.OnClickListener clickListener = mClickListener;
    String nodeName = null;
    String remark = null;

    // For example, after only setVpnNodeArea the flags are 0x1. 0x1 & 0x5 is nonzero, so the texts
    // update, while 0x1 & 0x6 is 0, so the listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      // A null bean leaves both strings null, which clears the two texts.
      if (vpnNodeArea != null) {
        nodeName = vpnNodeArea.getNodeName();
        remark = vpnNodeArea.getRemark();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nodeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, remark);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
}
