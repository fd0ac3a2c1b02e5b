/*
 * Concrete guide-screen binding. Each setter stores a variable, sets its dirty bit and requests a
 * rebind; executeBindings later takes and clears the bits and updates only the views tied to them.
 * The constructor maps views into an eight-slot array, wires the fields, then calls invalidateAll
 * so the first pass fills every view. No observable fields are registered, so views change only
 * through the setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.beldatra.gospel.R;

public class GuideBindingImpl extends GuideBinding {

  /**
   * Views that have ids but no binding expressions go into slots 6 and 7 of the mapped array,
   * where the constructor reads the toolbar and the title.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_common, 6);
    sViewsWithIds.put(R.id.tv_title_common, 7);
  }

  public final LinearLayout containerLayout;

  public final androidx.appcompat.widget.AppCompatTextView shareTextView;

  public final androidx.appcompat.widget.AppCompatTextView adTextView;

  // 0x1 clickListener, 0x2 shareCount, 0x4 adCount, 0x8 rebind everything
  public long dirtyFlags = -1L;

  public GuideBindingImpl(DataBindingComponent bindingComponent, View root) {

    // There are eight slots: 0 to 5 come from the layout's tagged views, and 6 and 7 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private GuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatButton) bindings[4],
        (androidx.appcompat.widget.AppCompatButton) bindings[2],
        (androidx.appcompat.widget.AppCompatButton) bindings[5],
        (androidx.appcompat.widget.Toolbar) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7]);
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.adButton.setTag(null);
    this.shareButton.setTag(null);
    this.vipButton.setTag(null);

    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);

    this.shareTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.shareTextView.setTag(null);

    this.adTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.adTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x8 instead of OR-ing it replaces any pending bits, because the full-rebind bit
      // already selects every branch in executeBindings.
      dirtyFlags = 0x8L;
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
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setShareCount(java.lang.Integer shareCount) {
    this.mShareCount = shareCount;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void setAdCount(java.lang.Integer adCount) {
    this.mAdCount = adCount;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and zeroed under the lock. A setter that runs during this pass sets its
      // bit again for the next pass, so its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    java.lang.Integer shareCount = this.mShareCount;
    java.lang.Integer adCount = this.mAdCount;
    java.lang.String shareText = null;
    java.lang.String adText = null;

    // 0xa means shareCount or a full rebind. For example, after only setAdCount the flags are 0x4;
    // 0x4 & 0xa is 0, so the share text is neither formatted nor set, while 0x4 & 0xc selects the
    // ad text.
    if ((dirtyFlags & 0xaL) != 0) {
      shareText = shareTextView.getResources().getString(R.string.guide_method_share, shareCount);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      adText = adTextView.getResources().getString(R.string.guide_method_ad, adCount);
    }
    // 0x9 reapplies the same listener, which may be null, to all three buttons whenever it changes
    // or on a full rebind.
    if ((dirtyFlags & 0x9L) != 0) {
      this.adButton.setOnClickListener(clickListener);
      this.shareButton.setOnClickListener(clickListener);
      this.vipButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareTextView, shareText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adTextView, adText);
    }
  }
}
