/*
 * Declares the abstract binding for the subscription screen: sixteen public final view references
 * set once by the constructor, plus five variable fields with abstract setters.
 * SubscriptionBindingImpl finds the views and passes them up through this constructor. Its setters
 * fill the variable fields, and its executeBindings reads them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNTimeBean;

public abstract class SubscriptionBindingBase extends ViewDataBinding {

  public final FrameLayout loginFrame;

  public final AppCompatImageView adBannerImage;

  public final AppCompatImageView bannerImage;

  public final FrameLayout headFrame;

  public final AppCompatImageView userPhotoView;

  public final ConstraintLayout subscriptionLayout;

  public final RecyclerView subscriptionList;

  public final AppCompatTextView userIdText;

  public final AppCompatTextView payText;

  public final AppCompatTextView userNameText;

  public final AppCompatTextView totalLabel;

  public final AppCompatTextView totalAmountText;

  public final AppCompatButton subscribeButton;

  public final AppCompatTextView vipContentText;

  public final AppCompatTextView vipDateText;

  public final AppCompatTextView vipTitleText;

  /**
   * Boxed, so null is allowed; SubscriptionBindingImpl reads null the same as false.
   */
  public Boolean mVipActive;

  public LiveData<UserInfo> mUserInfo;

  /**
   * A plain Boolean, unlike the drawer binding's LiveData, so a new value reaches the views only
   * when setGuestLogin is called again.
   */
  public Boolean mGuestLogin;

  /**
   * SubscriptionBindingImpl observes this holder, so a new value posted to it refreshes the expiry
   * text without another setter call.
   */
  public LiveData<VPNTimeBean> mVpnTime;

  /**
   * One listener is attached to five views: the login frame, ad banner, pay text, user name text
   * and subscribe button.
   */
  public View.OnClickListener mClickListener;

  public SubscriptionBindingBase(Object bindingComponent, View root, int localFieldCount,
      FrameLayout loginFrame, AppCompatImageView adBannerImage, AppCompatImageView bannerImage,
      FrameLayout headFrame, AppCompatImageView userPhotoView, ConstraintLayout subscriptionLayout,
      RecyclerView subscriptionList, AppCompatTextView userIdText, AppCompatTextView payText,
      AppCompatTextView userNameText, AppCompatTextView totalLabel, AppCompatTextView totalAmountText,
      AppCompatButton subscribeButton, AppCompatTextView vipContentText,
      AppCompatTextView vipDateText, AppCompatTextView vipTitleText) {
    super(bindingComponent, root, localFieldCount);
    this.loginFrame = loginFrame;
    this.adBannerImage = adBannerImage;
    this.bannerImage = bannerImage;
    this.headFrame = headFrame;
    this.userPhotoView = userPhotoView;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionList = subscriptionList;
    this.userIdText = userIdText;
    this.payText = payText;
    this.userNameText = userNameText;
    this.totalLabel = totalLabel;
    this.totalAmountText = totalAmountText;
    this.subscribeButton = subscribeButton;
    this.vipContentText = vipContentText;
    this.vipDateText = vipDateText;
    this.vipTitleText = vipTitleText;
  }

  public abstract void setVipActive(Boolean vipActive);

  public abstract void setUserInfo(LiveData<UserInfo> userInfo);

  public abstract void setGuestLogin(Boolean guestLogin);

  public abstract void setVpnTime(LiveData<VPNTimeBean> vpnTime);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
