/*
 * Applies the subscription screen's five variables to its views. Each setter stores its value, ORs
 * one bit into dirtyFlags under the object lock and requests a rebind. The two LiveData variables
 * are also registered, so onFieldChange sets the same bits when their values change.
 * executeBindings takes and clears the flags, derives display values only for groups whose bits
 * are set, then writes the views of those groups. Bit 0x20, set by invalidateAll, is in every
 * group mask, so it forces a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNTimeBean;

public class SubscriptionBindingImpl extends SubscriptionBindingBase   {

  /**
   * Views with no binding expression; the numbers are their slots in the bindings array (13 to
   * 18), after the bound views in slots 0 to 12.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.img_subscription_head, 13);
    sViewsWithIds.put(R.id.linear_subscription, 14);
    sViewsWithIds.put(R.id.img_subscription_banner2, 15);
    sViewsWithIds.put(R.id.rv_subscription, 16);
    sViewsWithIds.put(R.id.tv_subscription_total, 17);
    sViewsWithIds.put(R.id.tv_subscription_totalPay, 18);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  /**
   * This view and vipIcon are bound views (slots 10 and 4) that only this class references.
   */
  public final androidx.appcompat.widget.AppCompatTextView vipExpireText;
  public final androidx.appcompat.widget.AppCompatImageView vipIcon;

  // dirty flags: 0x1 userInfo, 0x2 vpnTime, 0x4 vipActive, 0x8 clickListener, 0x10 guestLogin,
  // 0x20 rebind everything; 0x40 / 0x80 mark guestLogin as false / true while binding
  public long dirtyFlags = -1L;

  public SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 19 slots, one for each index from 0 to 18.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private SubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches the two observed LiveData slots: 0 for userInfo and 1 for
    // vpnTime.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.FrameLayout) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.loginFrame.setTag(null);
    this.adBannerImage.setTag(null);
    this.userPhotoView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.vipExpireText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
    this.vipExpireText.setTag(null);
    this.vipIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
    this.vipIcon.setTag(null);
    this.userIdText.setTag(null);
    this.payText.setTag(null);
    this.userNameText.setTag(null);
    this.subscribeButton.setTag(null);
    this.vipContentText.setTag(null);
    this.vipDateText.setTag(null);
    this.vipTitleText.setTag(null);
    // Tagging the root with this binding lets the binding be looked up again from its view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Starts with 0x20 so that the first executeBindings writes every bound view.
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x20 alone is enough: every mask in executeBindings
      // includes it.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUserInfo((LiveData<UserInfo>) object, fieldId);
      case 1 :
        return onChangeVpnTime((LiveData<VPNTimeBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserInfo(LiveData<UserInfo> userInfo, int fieldId) {
    // Only fieldId 0 marks the flag and returns true; any other id returns false and leaves the
    // flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVpnTime(LiveData<VPNTimeBean> vpnTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setVipActive(Boolean vipActive) {
    this.mVipActive = vipActive;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setUserInfo(LiveData<UserInfo> userInfo) {
    // Moves the slot-0 observation to the new LiveData before storing it, so later value changes
    // arrive through onFieldChange case 0.
    updateLiveDataRegistration(0, userInfo);
    this.mUserInfo = userInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  @Override
  public void setGuestLogin(Boolean guestLogin) {
    // No registration here: guestLogin is re-read only when this setter or invalidateAll marks it
    // dirty.
    this.mGuestLogin = guestLogin;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public void setVpnTime(LiveData<VPNTimeBean> vpnTime) {
    updateLiveDataRegistration(1, vpnTime);
    this.mVpnTime = vpnTime;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copy and clear under the lock, so a setter that runs during binding sets its bit for the
    // next pass instead of having it wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean vipActive = mVipActive;
    LiveData<UserInfo> userInfo = mUserInfo;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.lang.Boolean guestLogin = mGuestLogin;
    LiveData<VPNTimeBean> vpnTime = mVpnTime;
    boolean vipActiveValue;
    boolean notVipActive;
    if ((dirtyFlags & 0x24L) != 0) {
      // safeUnbox turns a null vipActive into false, so a null value shows the VIP pitch.
      vipActiveValue = ViewDataBinding.safeUnbox(vipActive);
      notVipActive = ViewDataBinding.safeUnbox(!vipActiveValue);
    } else {
      vipActiveValue = false;
      notVipActive = false;
    }
    UserInfo userInfoValue;
    java.lang.String userIdString;
    java.lang.String userPhoto;
    if ((dirtyFlags & 0x21L) != 0) {
      if (userInfo != null) {
        userInfoValue = userInfo.getValue();
      } else {
        userInfoValue = null;
      }
      java.lang.String userId;
      if (userInfoValue != null) {
        userPhoto = userInfoValue.getUserPhoto();
        userId = userInfoValue.getId();
      } else {
        userPhoto = null;
        userId = null;
      }
      // userId is null when either the LiveData or its value is null, and it is still formatted
      // into R.string.home_id.
      userIdString = this.userIdText.getResources().getString(R.string.home_id, userId);
    } else {
      userIdString = null;
      userPhoto = null;
      userInfoValue = null;
    }
    // Mask 0x31 also re-reads guestLogin when user info changes, because the name text depends on both.
    long guestLoginDirty = dirtyFlags & 0x31L;
    boolean guestLoginValue;
    if (guestLoginDirty != 0) {
      // Besides unboxing, this records the choice in the local flags, 0x80 for true and 0x40 for
      // false, which the user name steps below read.
      guestLoginValue = ViewDataBinding.safeUnbox(guestLogin);
      if (guestLoginDirty != 0) {
        if (guestLoginValue) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    } else {
      guestLoginValue = false;
    }
    // Only a vpnTime change or a full rebind recomputes the expiry text; a null holder or a null
    // value gives null text.
    long vpnTimeDirty = dirtyFlags & 0x22L;
    java.lang.String formatVipTime;
    if (vpnTimeDirty != 0) {
      VPNTimeBean vpnTimeValue;
      if (vpnTime != null) {
        vpnTimeValue = vpnTime.getValue();
      } else {
        vpnTimeValue = null;
      }
      if (vpnTimeValue != null) {
        formatVipTime = vpnTimeValue.getFormatVipTime();
      } else {
        formatVipTime = null;
      }
    } else {
      formatVipTime = null;
    }
    java.lang.String userName;
    // Re-read here because userInfoValue is still null when only guestLogin changed (0x10 without 0x21).
    if ((dirtyFlags & 0x40L) != 0) {
      if (userInfo != null) {
        userInfoValue = userInfo.getValue();
      }
      if (userInfoValue != null) {
        userName = userInfoValue.getUserName();
      } else {
        userName = null;
      }
    } else {
      userName = null;
    }
    // When guestLogin is true, the name is replaced by the home_login string. When guestLogin is false, the
    // user's name from the 0x40 step is kept.
    long userNameDirty = dirtyFlags & 0x31L;
    // Example: setGuestLogin(false) alone leaves flags at 0x10, which sets 0x40, so the name is
    // read from userInfo, kept here and written. With true, 0x80 is set instead, the 0x40 read is
    // skipped and home_login is shown.
    if (userNameDirty != 0) {
      if (guestLoginValue) {
        userName = this.userNameText.getResources().getString(R.string.home_login);
      }
    } else {
      userName = null;
    }
    // The shared listener is reattached only when it changed (0x8) or on a full rebind.
    if ((dirtyFlags & 0x28L) != 0) {

      this.loginFrame.setOnClickListener(clickListener);
      this.adBannerImage.setOnClickListener(clickListener);
      this.payText.setOnClickListener(clickListener);
      this.userNameText.setOnClickListener(clickListener);
      this.subscribeButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x21L) != 0) {

      ImageView photoView = this.userPhotoView;
      // Loads userPhoto into the avatar and passes the ic_header drawable for both drawable
      // arguments; a null userPhoto is passed through as is.
      app.util.AppUtils.loadImage(photoView, userPhoto, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.ic_header),
          AppCompatResources.getDrawable(this.userPhotoView.getContext(), R.drawable.ic_header), false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, userIdString);
    }
    if (vpnTimeDirty != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipExpireText, formatVipTime);
    }
    // The VIP expiry texts get vipActiveValue, and the VIP pitch texts get its opposite.
    if ((dirtyFlags & 0x24L) != 0) {

      app.util.AppUtils.setVisible(this.vipExpireText, vipActiveValue);
      app.util.AppUtils.setVisible(this.vipContentText, notVipActive);
      app.util.AppUtils.setVisible(this.vipDateText, vipActiveValue);
      app.util.AppUtils.setVisible(this.vipTitleText, notVipActive);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The VIP icon follows guestLoginValue and is rechecked on a guestLogin change or a full
      // rebind; a user info change alone (0x1) does not touch it.
      app.util.AppUtils.setVisible(this.vipIcon, guestLoginValue);
    }
    if (userNameDirty != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userName);
    }
  }
}
