/*
 * Concrete home-screen binding that feeds six variables into the home views and into an included
 * drawer binding. Each setter stores a variable, sets its dirty bit and requests a rebind. The
 * LiveData setters also register the holder in an observer slot, so later value changes reach
 * onFieldChange, which sets the same bit. executeBindings takes and clears the bits, reads only
 * the LiveData values whose bits are set, updates the matching views, pushes the drawer inputs and
 * then runs the drawer's own bindings. Two small listener classes, reused across passes, handle
 * taps on the time row and the renewal view.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.home.main.ActivityHolder;
import app.payment.AppStateStore;
import app.payment.StatisticsTracker;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.SubscriptionActivity;
import com.beldatra.gospel.ui.SwitchRegionActivity;
import com.beldatra.gospel.vo.UserInfo;
import com.beldatra.gospel.vo.VPNNodeAreaBean;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Reflection;

public class HomeBindingImpl extends HomeBinding {

  /**
   * The included drawer layout is mapped into slot 7 under the view at slot 0; slots 8 to 16 come
   * from sViewsWithIds.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
      17);

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[] {"layout_home_drawer"},
        new int[] {7}, new int[] {R.layout.layout_home_drawer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_home_bg, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.tv_home_time, 10);
    sViewsWithIds.put(R.id.linear_home_flow, 11);
    sViewsWithIds.put(R.id.tv_home_flow_up, 12);
    sViewsWithIds.put(R.id.tv_home_flow_down, 13);
    sViewsWithIds.put(R.id.tv_home_expired, 14);
    sViewsWithIds.put(R.id.tv_home_vpnTime, 15);
    sViewsWithIds.put(R.id.img_home_ad, 16);
  }

  /**
   * Both listeners are created lazily in executeBindings and kept for reuse; each pass only
   * replaces the viewModel they hold.
   */
  public RenewalClickListener mRenewalClickListener;
  public RegionClickListener mRegionClickListener;
  // 0x1..0x10 observed LiveData fields 0..4, 0x20 displayName, 0x40 viewModel, 0x100 rebind everything
  public long dirtyFlags = -1L;
  /**
   * Binding of the included drawer layout. Invalidation, pending checks, the lifecycle owner and
   * executeBindings are all forwarded to it.
   */
  public final HomeDrawerBindingBase homeLayoutDrawer;
  public final LinearLayout connectedLayout;
  public final LinearLayout connectingLayout;

  public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Five observable slots, 0 to 4, are reserved for LiveData registrations.
    super(bindingComponent, root, 5, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.drawerlayout.widget.DrawerLayout) bindings[0],
        (android.view.View) bindings[9],
        (androidx.appcompat.widget.AppCompatImageView) bindings[16],
        (com.beldatra.gospel.widget.SwitchView) bindings[8],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[2],
        (androidx.appcompat.widget.AppCompatTextView) bindings[3],
        (androidx.appcompat.widget.AppCompatTextView) bindings[14],
        (androidx.appcompat.widget.AppCompatTextView) bindings[13],
        (androidx.appcompat.widget.AppCompatTextView) bindings[12],
        (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (androidx.appcompat.widget.AppCompatTextView) bindings[10],
        (androidx.appcompat.widget.AppCompatTextView) bindings[15]);
    this.rootLayout.setTag(null);

    this.drawerLayout.setTag(null);

    this.linearHomeTime.setTag(null);

    // setContainedBinding ties the drawer binding to this one, so its rebinds run as part of this
    // binding's passes.
    this.homeLayoutDrawer = (HomeDrawerBindingBase) bindings[7];
    if (this.homeLayoutDrawer != null) {
      setContainedBinding(this.homeLayoutDrawer);
    }

    this.connectedLayout = (LinearLayout) bindings[5];
    this.connectedLayout.setTag(null);

    this.connectingLayout = (LinearLayout) bindings[6];
    this.connectingLayout.setTag(null);

    this.tvHomeName.setTag(null);

    this.tvHomeRenewal.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting 0x100 alone is enough, because every branch mask in executeBindings includes it.
      dirtyFlags = 0x100L;
    }
    // The drawer is invalidated too, so a full rebind refreshes both layouts.
    homeLayoutDrawer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending pass in the drawer also counts, since this binding drives the drawer.
    if (homeLayoutDrawer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setNodeArea(androidx.lifecycle.LiveData<com.beldatra.gospel.vo.VPNNodeAreaBean> nodeArea) {
    // Registration comes before the field write so the slot observes the new holder; passing null
    // drops the previous observer.
    updateLiveDataRegistration(4, nodeArea);
    this.mNodeArea = nodeArea;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setUserInfo(androidx.lifecycle.LiveData<com.beldatra.gospel.vo.UserInfo> userInfo) {
    updateLiveDataRegistration(1, userInfo);
    this.mUserInfo = userInfo;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setConnectionState(androidx.lifecycle.LiveData<java.lang.Integer> connectionState) {
    updateLiveDataRegistration(2, connectionState);
    this.mConnectionState = connectionState;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setGuestLogin(androidx.lifecycle.LiveData<java.lang.Boolean> guestLogin) {
    // Slot 3 pairs with bit 0x8 and onChangeGuestLogin.
    updateLiveDataRegistration(3, guestLogin);
    this.mGuestLogin = guestLogin;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setViewModel(ActivityHolder viewModel) {
    // This variable is not observed, so only this setter or a full rebind refreshes the listeners
    // and the drawer's view model.
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setDisplayName(java.lang.String displayName) {
    this.mDisplayName = displayName;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarding the owner lets the drawer's LiveData observers follow the same lifecycle as this
    // binding's.
    super.setLifecycleOwner(lifecycleOwner);
    homeLayoutDrawer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot sets its dirty bit and returns true only for fieldId 0; any other id leaves the
    // flags alone and returns false.
    switch (localFieldId) {
      case 0 :
        // fieldId 0: the whole observed object changed
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onChangeUserInfo((androidx.lifecycle.LiveData<com.beldatra.gospel.vo.UserInfo>) object, fieldId);
      case 2 :
        return onChangeConnectionState((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeGuestLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeNodeArea((androidx.lifecycle.LiveData<com.beldatra.gospel.vo.VPNNodeAreaBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeUserInfo(androidx.lifecycle.LiveData<com.beldatra.gospel.vo.UserInfo> userInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConnectionState(androidx.lifecycle.LiveData<java.lang.Integer> connectionState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeGuestLogin(androidx.lifecycle.LiveData<java.lang.Boolean> guestLogin, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNodeArea(androidx.lifecycle.LiveData<com.beldatra.gospel.vo.VPNNodeAreaBean> nodeArea, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String displayName = this.mDisplayName;
    LiveData<UserInfo> userInfo = this.mUserInfo;
    UserInfo userInfoValue = null;
    LiveData<java.lang.Integer> connectionState = this.mConnectionState;
    LiveData<java.lang.Boolean> guestLogin = this.mGuestLogin;
    LiveData<VPNNodeAreaBean> nodeArea = this.mNodeArea;
    java.lang.Integer connectionStateValue = null;
    java.lang.Boolean guestLoginValue = null;
    java.lang.String regionText = null;
    VPNNodeAreaBean nodeAreaValue = null;
    ActivityHolder viewModel = this.mViewModel;
    java.lang.String nodeAreaNodeName = null;
    RegionClickListener regionClickListener;
    boolean connected = false;
    boolean connecting = false;
    RenewalClickListener renewalClickListener;
    int state = 0;

    if ((dirtyFlags & 0x102L) != 0) {

        // read userInfo.getValue()
        userInfoValue = (userInfo != null) ? userInfo.getValue() : null;
    }
    if ((dirtyFlags & 0x104L) != 0) {

        // read connectionState.getValue()
        connectionStateValue = (connectionState != null) ? connectionState.getValue() : null;

        // safeUnbox turns a missing value into 0, so a null holder or an unset value shows neither
        // layout. For example, state 2 gives connected true and connecting false, state 1 gives
        // the reverse, and any other number hides both.
        state = ViewDataBinding.safeUnbox(connectionStateValue);
        connected = (state == (2));
        connecting = (state == (1));
    }
    if ((dirtyFlags & 0x108L) != 0) {

        // read guestLogin.getValue()
        guestLoginValue = (guestLogin != null) ? guestLogin.getValue() : null;
    }
    // 0x140 means viewModel or a full rebind. With a view model, both listeners are created once
    // and pointed at it; with none, both stay null, which clears the click handlers below.
    if ((dirtyFlags & 0x140L) != 0) {

      if (viewModel != null) {
        renewalClickListener = this.mRenewalClickListener;
        if (renewalClickListener == null) {
          renewalClickListener = new RenewalClickListener();
          this.mRenewalClickListener = renewalClickListener;
        }
        renewalClickListener.viewModel = viewModel;
        regionClickListener = this.mRegionClickListener;
        if (regionClickListener == null) {
          regionClickListener = new RegionClickListener();
          this.mRegionClickListener = regionClickListener;
        }
        regionClickListener.viewModel = viewModel;
      }
      else {
        regionClickListener = null;
        renewalClickListener = null;
      }
    }
    else {
      // When the view model is not dirty the listeners stay null here, but they are applied only
      // under the same 0x140 test, so no handler is cleared.
      regionClickListener = null;
      renewalClickListener = null;
    }
    // 0x110 means nodeArea or a full rebind. A missing holder, value or node name passes null into
    // the format string.
    if ((dirtyFlags & 0x110L) != 0) {

      // read nodeArea.getValue()
      nodeAreaValue = (nodeArea != null) ? nodeArea.getValue() : null;

        // read nodeArea.getValue().nodeName
        nodeAreaNodeName = (nodeAreaValue != null) ? nodeAreaValue.getNodeName() : null;
        regionText = this.tvHomeName.getResources().getString(R.string.home_region_selected, nodeAreaNodeName);
    }
    // The listeners and the drawer's view model are set in the same branch, so after a pass the
    // time row, the renewal view and the drawer share one view model.
    if ((dirtyFlags & 0x140L) != 0) {
      this.linearHomeTime.setOnClickListener(regionClickListener);
      this.homeLayoutDrawer.setViewModel(viewModel);
      this.tvHomeRenewal.setOnClickListener(renewalClickListener);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      // The drawer receives the LiveData holders themselves, not their current values.
      this.homeLayoutDrawer.setUserInfo(userInfo);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      app.util.AppUtils.setVisible(this.connectedLayout, connected);
      app.util.AppUtils.setVisible(this.connectingLayout, connecting);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      this.homeLayoutDrawer.setGuestLogin(guestLogin);
    }
    if ((dirtyFlags & 0x120L) != 0) {
      this.homeLayoutDrawer.setVersionName(displayName);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomeName, regionText);
    }
    // This runs last so the drawer sees every input pushed to it above within the same pass.
    executeBindingsOn(this.homeLayoutDrawer);
  }

  /**
   * Handles taps on the time row. If the shared connected flag is true, it shows a toast;
   * otherwise it opens SwitchRegionActivity. Boolean.TRUE.equals treats an unset flag as not
   * connected, and a missing view model throws before anything else.
   */
  public static class RegionClickListener implements android.view.View.OnClickListener {
    public ActivityHolder viewModel;

    @Override
    public void onClick(android.view.View view) {
      if (viewModel == null) {
        throw new NullPointerException();
      }
      boolean vpnConnected = Boolean.TRUE.equals(AppStateStore.vpnConnected.getValue());
      Context context = view.getContext();
      if (vpnConnected) {
        app.util.AppUtils.showToast(context.getString(R.string.toast_vpn_node));
      } else {
        app.util.AppUtils.openActivity(context, Reflection.getOrCreateKotlinClass(SwitchRegionActivity.class));
      }
    }
  }

  /**
   * Handles taps on the renewal view. It logs the event, then opens SubscriptionActivity from the
   * activity that the view model holds weakly. If that reference is null or cleared, the event is
   * still logged but nothing opens.
   */
  public static class RenewalClickListener implements android.view.View.OnClickListener {
    public ActivityHolder viewModel;

    @Override
    public void onClick(android.view.View view) {
      ActivityHolder viewModel = this.viewModel;
      if (viewModel == null) {
        throw new NullPointerException();
      }
      StatisticsTracker.INSTANCE.logEvent("renewalHomeButton");
      WeakReference<HomeActivity> activityReference = viewModel.activityRef;
      if (activityReference != null) {
        HomeActivity activity = activityReference.get();
        if (activity != null) {
          app.util.AppUtils.openActivity(activity, Reflection.getOrCreateKotlinClass(SubscriptionActivity.class));
        }
      }
    }
  }
}
