package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.gospel.vo.UserInfo;

import app.home.main.ActivityHolder;

/**
 * Views and variables of a drawer layout. A generated subclass implements the setters.
 */
public abstract class HomeDrawerBindingBase extends ViewDataBinding {

  public final AppCompatImageView coverImage;

  public final AppCompatImageView avatarImage;

  public final FrameLayout headerFrame;

  public final AppCompatImageView badgeImage;

  public final View divider;

  public final LinearLayout actionBar;

  public final RecyclerView itemList;

  public final AppCompatTextView titleText;

  public final AppCompatTextView nameText;

  public final AppCompatTextView detailText;

  public final AppCompatTextView actionText;

  /**
   * Variables hold whatever the setters receive and are null before the first call.
   */
  public LiveData<Boolean> mGuestLogin;

  public LiveData<UserInfo> mUserInfo;

  public ActivityHolder mViewModel;

  public String mVersionName;

  /**
   * Arguments must come in this order. Several share AppCompatTextView or AppCompatImageView, so a
   * swapped pair compiles yet assigns the wrong view.
   */
  public HomeDrawerBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView coverImage, AppCompatImageView avatarImage, FrameLayout headerFrame,
      AppCompatImageView badgeImage, View divider, LinearLayout actionBar, RecyclerView itemList,
      AppCompatTextView titleText, AppCompatTextView nameText, AppCompatTextView detailText,
      AppCompatTextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.headerFrame = headerFrame;
    this.badgeImage = badgeImage;
    this.divider = divider;
    this.actionBar = actionBar;
    this.itemList = itemList;
    this.titleText = titleText;
    this.nameText = nameText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  public abstract void setUserInfo(LiveData<UserInfo> userInfo);

  public abstract void setGuestLogin(LiveData<Boolean> guestLogin);

  public abstract void setViewModel(ActivityHolder viewModel);

  public abstract void setVersionName(String versionName);
}
