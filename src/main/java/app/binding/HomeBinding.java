/*
 * Abstract data-binding base for a home screen with a drawer. It keeps references to the layout's
 * containers, image views and text views, and declares six variables, four of them LiveData, that
 * a subclass pushes into those views. The constructor only stores the views it is given. Each
 * abstract setter is where a subclass records the new value and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import app.home.main.ActivityHolder;

import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNNodeAreaBean;
import com.beldatra.gospel.widget.SwitchView;

public abstract class HomeBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final DrawerLayout drawerLayout;

  public final View guideline;

  public final androidx.appcompat.widget.AppCompatImageView imgHomeAd;

  public final com.beldatra.gospel.widget.SwitchView imgHomeBg;

  public final LinearLayout linearHomeFlow;

  public final LinearLayout linearHomeTime;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeName;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeState;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeFlowDown;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeFlowUp;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeRenewal;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeTime;

  public final androidx.appcompat.widget.AppCompatTextView tvHomeVpnTime;

  public String mDisplayName;

  /**
   * The LiveData fields hold the holders, not their values; values are read only when a rebind
   * runs, and a null holder is treated like an unset value.
   */
  public LiveData<UserInfo> mUserInfo;

  public LiveData<Integer> mConnectionState;

  public LiveData<Boolean> mGuestLogin;

  public LiveData<VPNNodeAreaBean> mNodeArea;

  /**
   * The click listeners in the subclass use this object. It is not observed, so replacing it takes
   * a setViewModel call to refresh the views.
   */
  public ActivityHolder mViewModel;

  public HomeBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, DrawerLayout drawerLayout, View guideline,
      AppCompatImageView imgHomeAd, SwitchView imgHomeBg, LinearLayout linearHomeFlow,
      LinearLayout linearHomeTime, AppCompatTextView tvHomeName, AppCompatTextView tvHomeState,
      AppCompatTextView tvHomeFlowDown, AppCompatTextView tvHomeFlowUp,
      AppCompatTextView tvHomeRenewal, AppCompatTextView tvHomeTime,
      AppCompatTextView tvHomeVpnTime) {
    // localFieldCount tells the base class how many observable slots the subclass will register.
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.drawerLayout = drawerLayout;
    this.guideline = guideline;
    this.imgHomeAd = imgHomeAd;
    this.imgHomeBg = imgHomeBg;
    this.linearHomeFlow = linearHomeFlow;
    this.linearHomeTime = linearHomeTime;
    this.tvHomeName = tvHomeName;
    this.tvHomeState = tvHomeState;
    this.tvHomeFlowDown = tvHomeFlowDown;
    this.tvHomeFlowUp = tvHomeFlowUp;
    this.tvHomeRenewal = tvHomeRenewal;
    this.tvHomeTime = tvHomeTime;
    this.tvHomeVpnTime = tvHomeVpnTime;
  }

  /**
   * Writing the m-fields directly sets no dirty bit, so the views show the new value only after
   * some other change triggers the same branch.
   */
  public abstract void setDisplayName(String displayName);

  public abstract void setUserInfo(LiveData<UserInfo> userInfo);

  public abstract void setConnectionState(LiveData<Integer> connectionState);

  public abstract void setGuestLogin(LiveData<Boolean> guestLogin);

  public abstract void setNodeArea(LiveData<VPNNodeAreaBean> nodeArea);

  public abstract void setViewModel(ActivityHolder viewModel);
}
