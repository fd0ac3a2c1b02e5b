/*
 * Maps the item's views out of the inflated layout, keeps a bit set of which variables changed,
 * and on each rebind writes only the text views those bits touch. Each setter stores its value,
 * sets its bit under the lock and requests a rebind; executeBindings takes and clears the bits,
 * then derives the title, time and reward strings. No observable fields are tracked, so only
 * setter calls and invalidateAll cause updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.InvitedPersonBean;

/**
 * Binding of item_invited. Title is the friend's id, time is InvitedPersonBean.getInvitedTime(),
 * and the reward reads "+N" with N the invite count handed in by InvitedItemBinder.
 */
public class InvitedPersonBinding extends InvitedPersonBaseBinding {

  /**
   * Each layout id maps to the slot index the constructor reads; slot 0 is the root, so the ids
   * take 1 to 4 and mapBindings fills 5 slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_itemInvited, 1);
    sViewsWithIds.put(R.id.tv_itemInvited_title, 2);
    sViewsWithIds.put(R.id.tv_itemInvited_time, 3);
    sViewsWithIds.put(R.id.tv_itemInvited_content, 4);
  }
  public final ConstraintLayout rootLayout;

  // dirty flags: 0x1 invitedPerson, 0x2 inviteCount, 0x4 rebind everything
  public long dirtyFlags = -1L;

  public InvitedPersonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private InvitedPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x4, so the first executeBindings fills every text view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  public void setInvitedPerson(InvitedPersonBean invitedPerson) {
    this.mInvitedPerson = invitedPerson;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setInviteCount(Integer inviteCount) {
    this.mInviteCount = inviteCount;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    InvitedPersonBean invitedPerson = mInvitedPerson;
    Integer inviteCount = mInviteCount;
    String personId = null;
    String invitedTime = null;
    String reward = null;

    // 0x5 covers an invitedPerson change or a full rebind. A null invitedPerson leaves both
    // strings null, which clears the title and time.
    if ((dirtyFlags & 0x5L) != 0) {
      if (invitedPerson != null) {
        personId = invitedPerson.id;
        invitedTime = invitedPerson.getInvitedTime();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Example: setInviteCount(3) alone gives flags 0x2; 0x2 & 0x5 is 0, so title and time stay
      // as they are, while 0x2 & 0x6 is nonzero, so the reward becomes "+3". A null count unboxes
      // to 0, giving "+0".
      reward = "+" + ViewDataBinding.safeUnbox(inviteCount);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, personId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, invitedTime);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, reward);
    }
  }
}
