/*
 * Binds the home navigation drawer: the user's avatar, id and name, the guest/logged-in switch
 * between login and logout controls, a formatted version label, and click handlers that carry an
 * ActivityHolder. Setters and the two LiveData change callbacks OR a bit into dirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits in one
 * locked step, recomputes only the values whose masks match, and pushes them to the views. The
 * four listener objects are created on first need, kept in fields and reused, and their holder is
 * refreshed on each rebind that touches the view model.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogFactory;
import app.home.main.ActivityHolder;
import app.notification.AppSession;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.HomeActivity;
import com.beldatra.gospel.ui.LoginActivity;
import com.beldatra.gospel.vo.UserInfo;

import java.lang.ref.WeakReference;

/**
 * Binds the home drawer layout to user info, guest login, version name and an ActivityHolder. Bits
 * in dirtyFlags: 1 user info, 2 guest login, 4 version name, 8 view model, 16 full rebind; 32 and
 * 64 are set only inside executeBindings.
 */
public class HomeDrawerBinding extends HomeDrawerBindingBase {

    @NonNull
    public final AppCompatImageView backImage;
    /**
     * Guarded by synchronized(this) wherever it is read or written, since setters and LiveData
     * callbacks may mark bits while a rebind is pending.
     */
    public long dirtyFlags;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final AppCompatImageView loginImage;
    /**
     * Cached listener instances, created on first need in executeBindings and reused afterwards;
     * only their value field is replaced.
     */
    public LoginClickListener loginClickListener;
    public LogoutClickListener logoutListener;
    public DrawerRootClickListener drawerRootListener;
    public DrawerBackClickListener drawerBackListener;

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Maps ids of views that carry no binding tag to fixed slots 9 to 14 of the bindings array
     * that the private constructor casts by index, so a slot changed here must change in that cast
     * too.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_homeDrawer_back, 9);
        sViewsWithIds.put(R.id.tv_homeDrawer_copy, 10);
        sViewsWithIds.put(R.id.img_homeDrawer_head, 11);
        sViewsWithIds.put(R.id.rv_homeDrawer, 12);
        sViewsWithIds.put(R.id.linear_home_drawer, 13);
        sViewsWithIds.put(R.id.line_homeDrawer, 14);
    }

    public HomeDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 15 is the bindings array size: slots 0–8 come from tagged views, 9–14 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private HomeDrawerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for user info, 1 for guest login.
        super(bindingComponent, view, 2, (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[8], (FrameLayout) bindings[11], (AppCompatImageView) bindings[5], (View) bindings[14], (LinearLayout) bindings[13], (RecyclerView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6]);
        // All bits are set until invalidateAll, two lines down, replaces them with 16.
        this.dirtyFlags = -1L;
        // The layout tags only serve mapBindings to locate these views; clearing them leaves each
        // view's tag null after the mapping.
        this.avatarImage.setTag(null);
        this.logoutImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginImage = (AppCompatImageView) bindings[2];
        this.loginImage.setTag(null);
        this.headerLayout = (FrameLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.backImage = (AppCompatImageView) bindings[7];
        this.backImage.setTag(null);
        this.idText.setTag(null);
        this.loginText.setTag(null);
        this.versionText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag so it can be
        // looked up from that view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only field id 0, a change of the whole LiveData value, marks bit 1; any other id returns
     * false and no rebind is requested. Returning true tells ViewDataBinding to schedule
     * executeBindings.
     */
    private boolean onChangeUserInfo(LiveData<UserInfo> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule for guest login, using bit 2.
     */
    private boolean onChangeGuestLogin(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        // Copies and clears the flags in one locked step, so a setter running during the rest of
        // this method marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String versionName = this.mVersionName;
        LiveData<UserInfo> userInfoLiveData = this.mUserInfo;
        LiveData<Boolean> guestLoginLiveData = this.mGuestLogin;
        ActivityHolder activityHolder = this.mViewModel;
        // 20 is 16|4: the version label is formatted only after a version change or a full rebind;
        // otherwise it stays null and the matching setText at the end is skipped as well.
        String versionString = (20 & dirty) != 0 ? this.versionText.getResources().getString(R.string.home_version, versionName) : null;
        UserInfo userInfo;
        String idString;
        String userPhoto;
        // 17 is 16|1. A null LiveData or null value leaves photo and id null, and the id string is
        // still formatted with that null argument.
        if ((17 & dirty) != 0) {
            if (userInfoLiveData != null) {
                userInfo = userInfoLiveData.getValue();
            } else {
                userInfo = null;
            }
            String id;
            if (userInfo != null) {
                userPhoto = userInfo.getUserPhoto();
                id = userInfo.getId();
            } else {
                userPhoto = null;
                id = null;
            }
            idString = this.idText.getResources().getString(R.string.home_id, id);
        } else {
            idString = null;
            userPhoto = null;
            userInfo = null;
        }
        boolean showLogin;
        boolean showLogout;
        // 27 = 16|8|2|1. A null guest LiveData or value unboxes to false, so the logged-in views show.
        if ((27 & dirty) != 0) {
            showLogin = ViewDataBinding.safeUnbox(guestLoginLiveData != null ? guestLoginLiveData.getValue() : null);
            // 19 is 16|2|1: picks bit 64 for a guest and bit 32 otherwise, and bit 32 later causes
            // the user name to be read. Example: dirty 1 with a non-guest value gives 1&19 = 1, so
            // dirty becomes 33.
            if ((19 & dirty) != 0) {
                if (showLogin) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            // 18 is 16|2: logout visibility is the inverse of the guest flag and is computed only
            // when that flag or a full rebind is dirty.
            if ((18 & dirty) != 0) {
                showLogout = ViewDataBinding.safeUnbox(!showLogin);
            } else {
                showLogout = false;
            }
        } else {
            showLogin = false;
            showLogout = false;
        }
        // 26 = 16|8|2: the login listener depends on the view model and, through loginText
        // clickability, on guest login.
        long listenerDirty = dirty & 26;
        LoginClickListener loginListener;
        LogoutClickListener logoutClickListener;
        DrawerRootClickListener drawerRootClickListener;
        DrawerBackClickListener drawerBackClickListener;
        // The login listener is built whenever the view model is set; with a null view model every
        // listener stays null and is cleared from its views.
        if (listenerDirty != 0) {
            if (activityHolder != null) {
                loginListener = this.loginClickListener;
                if (loginListener == null) {
                    loginListener = new LoginClickListener();
                    this.loginClickListener = loginListener;
                }
                loginListener.value = activityHolder;
            } else {
                loginListener = null;
            }
            // 24 is 16|8. Example: a guest-only change, dirty 2, gives listenerDirty 2, so the
            // login listener is rebuilt while the other three stay null here; the mask-24 block
            // below is then skipped, and those views keep their earlier listeners.
            if ((24 & dirty) != 0 && activityHolder != null) {
                logoutClickListener = this.logoutListener;
                if (logoutClickListener == null) {
                    logoutClickListener = new LogoutClickListener();
                    this.logoutListener = logoutClickListener;
                }
                logoutClickListener.value = activityHolder;
                drawerRootClickListener = this.drawerRootListener;
                if (drawerRootClickListener == null) {
                    drawerRootClickListener = new DrawerRootClickListener();
                    this.drawerRootListener = drawerRootClickListener;
                }
                drawerRootClickListener.value = activityHolder;
                drawerBackClickListener = this.drawerBackListener;
                if (drawerBackClickListener == null) {
                    drawerBackClickListener = new DrawerBackClickListener();
                    this.drawerBackListener = drawerBackClickListener;
                }
                drawerBackClickListener.value = activityHolder;
            } else {
                drawerBackClickListener = null;
                logoutClickListener = null;
                drawerRootClickListener = null;
            }
        } else {
            drawerBackClickListener = null;
            logoutClickListener = null;
            drawerRootClickListener = null;
            loginListener = null;
        }
        String userName;
        // userInfo is read again because it is null whenever mask 17 missed. Example: dirty 2 with
        // a non-guest value sets bit 32, yet 2&17 = 0 left userInfo null above.
        if ((32 & dirty) != 0) {
            if (userInfoLiveData != null) {
                userInfo = userInfoLiveData.getValue();
            }
            userName = userInfo != null ? userInfo.getUserName() : null;
        } else {
            userName = null;
        }
        long loginTextDirty = dirty & 19;
        // A guest sees the fixed LOG IN text; otherwise the user name is shown, which may be null.
        String loginString = loginTextDirty != 0 ? (showLogin ? "LOG IN" : userName) : null;
        // The login image and the header layout share one login listener instance.
        if ((dirty & 24) != 0) {
            this.logoutImage.setOnClickListener(logoutClickListener);
            this.rootLayout.setOnClickListener(drawerRootClickListener);
            this.loginImage.setOnClickListener(loginListener);
            this.headerLayout.setOnClickListener(loginListener);
            this.backImage.setOnClickListener(drawerBackClickListener);
        }
        if ((dirty & 18) != 0) {
            app.util.AppUtils.setVisible(this.logoutImage, showLogout);
            app.util.AppUtils.setVisible(this.loginImage, showLogin);
        }
        // Avatar and id text refresh together, since both come from the same user info read.
        if ((dirty & 17) != 0) {
            ImageView avatar = this.avatarImage;
            app.util.AppUtils.loadImage(avatar, userPhoto, AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_header), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_header), false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idText, idString);
        }
        if (loginTextDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginText, loginString);
        }
        if (listenerDirty != 0) {
            this.loginText.setOnClickListener(loginListener);
            // loginText responds to clicks only while showLogin is true.
            this.loginText.setClickable(showLogin);
        }
        if ((dirty & 20) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, versionString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reports pending work while any bit of dirtyFlags is set.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Assigns rather than ORs: bit 16 alone suffices because every mask tested in
        // executeBindings includes 16, so the next pass recomputes everything.
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is user info and slot 1 guest login, matching the indices the setters give
        // updateLiveDataRegistration and the two observed slots passed to the superclass.
        if (localFieldId == 0) {
            return onChangeUserInfo((LiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeGuestLogin((LiveData) object, fieldId);
    }

    @Override // app.binding.HomeDrawerBindingBase
    public void setUserInfo(@Nullable LiveData<UserInfo> liveData) {
        // Moves the slot 0 observation from the previous LiveData to this one, so later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, liveData);
        this.mUserInfo = liveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override // app.binding.HomeDrawerBindingBase
    public void setGuestLogin(@Nullable LiveData<Boolean> liveData) {
        updateLiveDataRegistration(1, liveData);
        this.mGuestLogin = liveData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.binding.HomeDrawerBindingBase
    public void setVersionName(@Nullable String versionName) {
        // The version name is a plain string, not observed, so it changes only through this
        // setter.
        this.mVersionName = versionName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // app.binding.HomeDrawerBindingBase
    public void setViewModel(@Nullable ActivityHolder activityHolder) {
        // The holder is not observed either; bit 8 feeds masks 24, 26 and 27, so a new holder
        // refreshes all four listeners.
        this.mViewModel = activityHolder;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public static class DrawerBackClickListener implements View.OnClickListener {
        public ActivityHolder value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // value is read directly; executeBindings attaches this listener only after setting it
            // to a non-null holder.
            ActivityHolder holder = this.value;
            WeakReference<HomeActivity> activityRef = holder.activityRef;
            // The activity is held weakly, so nothing happens when the holder has no reference or
            // the activity has been collected.
            if (activityRef != null) {
                HomeActivity activity = activityRef.get();
                if (activity != null) {
                    activity.setShowVersionToast(true);
                    activity.getHomePresenter().checkVersion(103);
                }
            }
        }
    }

    public static class DrawerRootClickListener implements View.OnClickListener {
        public ActivityHolder value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
        }
    }

    public static class LoginClickListener implements View.OnClickListener {
        public ActivityHolder value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Acts only for a guest session, read from AppSession at click time rather than from
            // the bound guest LiveData; the stored holder is not used here.
            if (AppSession.INSTANCE.isGuestLogin()) {
                LoginActivity.Companion companion = LoginActivity.Companion;
                Context context = view.getContext();
                LoginActivity.Companion.start(companion, context, false, false, 6);
            }
        }
    }

    public static class LogoutClickListener implements View.OnClickListener {
        public ActivityHolder value;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            ActivityHolder holder = this.value;
            // Builds a dialog from fixed resources and shows it at once; the holder is passed on
            // to app.home.main.LogoutClickListener, the click handler given to that dialog.
            DialogFactory factory = DialogFactory.INSTANCE;
            Context context = view.getContext();
            DialogFactory.buildVersionUpWithRes(factory, context, R.mipmap.tip, R.string.login_tip, 0,
                    R.string.dialog_logout, R.string.btn_logout, 0, 0,
                    R.drawable.shape_circle_red, 0, 0, false, false, false, false,
                    new app.home.main.LogoutClickListener(holder), null, null, null, 491208).show();
        }
    }
}
