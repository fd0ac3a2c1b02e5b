/*
 * Declares the abstract binding type for a drawer layout: eleven public final view references and
 * four mutable variable fields with matching abstract setters. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding first. It then stores each view
 * exactly as given, with no null checks. Nothing here assigns the four variable fields, so each
 * stays null until subclass code sets it.
 */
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

  public final AppCompatImageView logoutImage;

  public final View divider;

  public final LinearLayout menuLayout;

  public final RecyclerView itemList;

  public final AppCompatTextView copyText;

  public final AppCompatTextView idText;

  public final AppCompatTextView loginText;

  public final AppCompatTextView versionText;

  /**
   * Both user-state variables are LiveData holders rather than plain values, while mViewModel and
   * mVersionName are plain references.
   */
  public LiveData<Boolean> mGuestLogin;

  public LiveData<UserInfo> mUserInfo;

  public ActivityHolder mViewModel;

  public String mVersionName;

  public HomeDrawerBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView coverImage, AppCompatImageView avatarImage, FrameLayout headerFrame,
      AppCompatImageView logoutImage, View divider, LinearLayout menuLayout, RecyclerView itemList,
      AppCompatTextView copyText, AppCompatTextView idText, AppCompatTextView loginText,
      AppCompatTextView versionText) {
    super(bindingComponent, root, localFieldCount);
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.headerFrame = headerFrame;
    this.logoutImage = logoutImage;
    this.divider = divider;
    this.menuLayout = menuLayout;
    this.itemList = itemList;
    this.copyText = copyText;
    this.idText = idText;
    this.loginText = loginText;
    this.versionText = versionText;
  }

  public abstract void setUserInfo(LiveData<UserInfo> userInfo);

  public abstract void setGuestLogin(LiveData<Boolean> guestLogin);

  public abstract void setViewModel(ActivityHolder viewModel);

  public abstract void setVersionName(String versionName);
}
