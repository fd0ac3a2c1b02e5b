/*
 * Wires the share screen's views from a mapped slot array, including three nested bindings of one
 * included layout, and pushes four variables into them on rebind. Each setter stores its value,
 * sets one dirty bit under the lock and requests a rebind; executeBindings takes and clears the
 * bits and updates only the views whose mask, the variable's bit plus 0x10, is set. The nested
 * bindings are kept in step: invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to each of them. The includes' icons and labels come from resources and are set
 * only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.ShareBean;

import app.home.main.InvitedNavigator;
import app.util.AppUtils;

/**
 * Binding of activity_share02. The three view_img_text_vertical includes are the share targets
 * (Facebook, more, Twitter) and, with the copy button, take the click listener; the invited-people
 * panel opens the invited list through viewState; shareBean fills the hours per invited friend,
 * the invite count, the link and the QR image. shareType is only held.
 */
public class ShareBinding extends ShareBindingBase {

    /**
     * Sized to the same 20 slots as mapBindings; slot 0, the root, owns the three includes at
     * slots 1 to 3, each inflated from view_img_text_vertical.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The three includes are direct children of the root, in layout order fc, tw, more.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"view_img_text_vertical", "view_img_text_vertical", "view_img_text_vertical"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_img_text_vertical, R.layout.view_img_text_vertical, R.layout.view_img_text_vertical});
        sViewsWithIds = new SparseIntArray();
        // Plain views with ids follow the includes in slots 4 to 19; the constructor casts each
        // slot to its view type, so changing an index here means changing it there too.
        sViewsWithIds.put(R.id.constraint_card, 4);
        sViewsWithIds.put(R.id.constraint_time, 5);
        sViewsWithIds.put(R.id.img_share_logo, 6);
        sViewsWithIds.put(R.id.img_share_qr, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.toolbar_common, 9);
        sViewsWithIds.put(R.id.tv_share_copy, 10);
        sViewsWithIds.put(R.id.tv_share_hours, 11);
        sViewsWithIds.put(R.id.tv_share_hours01, 12);
        sViewsWithIds.put(R.id.tv_share_hours02, 13);
        sViewsWithIds.put(R.id.tv_share_id, 14);
        sViewsWithIds.put(R.id.tv_share_link, 15);
        sViewsWithIds.put(R.id.tv_share_ppl, 16);
        sViewsWithIds.put(R.id.tv_share_ppl01, 17);
        sViewsWithIds.put(R.id.tv_share_ppl02, 18);
        sViewsWithIds.put(R.id.tv_share_qr, 19);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on first need and then reused across rebinds; only the navigator inside it is
     * replaced.
     */
    public OnClickListenerImpl viewStateOpenInvitedPage;

    // dirty flags: 0x1 viewState, 0x2 shareType, 0x4 clickListener, 0x8 shareBean, 0x10 rebind everything
    public long dirtyFlags = -1L;

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 are the include bindings and the rest are plain views; the argument order
        // must match the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (IconTextBinding) bindings[1]
            , (IconTextBinding) bindings[3]
            , (IconTextBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (View) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x10 and invalidates the includes, so the first pass sets
        // every view and include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full rebind also redraws their content.
        facebookItem.invalidateAll();
        moreItem.invalidateAll();
        twitterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts too, since this binding's executeBindings runs
        // theirs.
        return facebookItem.hasPendingBindings() || moreItem.hasPendingBindings() || twitterItem.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewState(InvitedNavigator viewState) {
        this.mViewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setShareType(Integer shareType) {
        // No mask in executeBindings tests 0x2, so this update changes none of this binding's
        // views.
        this.mShareType = shareType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setShareBean(ShareBean shareBean) {
        this.mShareBean = shareBean;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the includes observe with the same lifecycle owner as this binding.
        facebookItem.setLifecycleOwner(lifecycleOwner);
        moreItem.setLifecycleOwner(lifecycleOwner);
        twitterItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InvitedNavigator viewState = mViewState;
        View.OnClickListener clickListener = mClickListener;
        ShareBean shareBean = mShareBean;
        OnClickListenerImpl viewStateListener = null;
        String inviteTimeLen = null;
        String inviteNum = null;
        String shareLink = null;
        String qrCode = null;

        // 0x11 means viewState changed or a full rebind. With a null viewState the listener stays
        // null, so the panel's click listener is cleared.
        if ((dirtyFlags & 0x11L) != 0) {
            if (viewState != null) {
                viewStateListener = (viewStateOpenInvitedPage == null)
                    ? (viewStateOpenInvitedPage = new OnClickListenerImpl()) : viewStateOpenInvitedPage;
                // setValue returns the listener itself for a non-null navigator and null
                // otherwise; here viewState was already checked, so the listener is kept.
                viewStateListener = viewStateListener.setValue(viewState);
            }
            this.constraintTime.setOnClickListener(viewStateListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One listener serves all four views, so its handler must tell them apart by the
            // clicked view.
            this.facebookItem.getRoot().setOnClickListener(clickListener);
            this.moreItem.getRoot().setOnClickListener(clickListener);
            this.twitterItem.getRoot().setOnClickListener(clickListener);
            this.tvShareCopy.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null shareBean leaves all four strings null: the three texts are cleared and
            // loadImage gets a null QR value.
            if (shareBean != null) {
                // String.valueOf turns the two counts into text; the link and QR value are used as
                // they are.
                inviteTimeLen = String.valueOf(shareBean.inviteTimeLen);
                inviteNum = String.valueOf(shareBean.inviteNum);
                shareLink = shareBean.shareLink;
                qrCode = shareBean.qrCode;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareHours01, inviteTimeLen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSharePpl01, inviteNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareLink, shareLink);
            // Both drawable arguments are the same ic_ad_reward image, resolved again on every
            // shareBean change.
            AppUtils.loadImage(this.imgShareQr, qrCode,
                AppCompatResources.getDrawable(this.imgShareQr.getContext(), R.drawable.ic_ad_reward),
                AppCompatResources.getDrawable(this.imgShareQr.getContext(), R.drawable.ic_ad_reward), false);
        }
        // Only a full rebind sets the include icons and labels, since none of them depends on a
        // variable; each is read from resources here.
        if ((dirtyFlags & 0x10L) != 0) {
            this.facebookItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share_fc));
            this.facebookItem.setText(getRoot().getContext().getString(R.string.share_fc));
            this.moreItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share_more));
            this.moreItem.setText(getRoot().getContext().getString(R.string.share_more));
            this.twitterItem.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_share_tw));
            this.twitterItem.setText(getRoot().getContext().getString(R.string.share_tw));
        }
        // Runs each include's pending bindings after this binding's own, whatever bits were set,
        // so values pushed into them above take effect in the same pass.
        executeBindingsOn(facebookItem);
        executeBindingsOn(moreItem);
        executeBindingsOn(twitterItem);
    }

    /**
     * Forwards a click on the invited-people panel to InvitedNavigator.openInvitedPage.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private InvitedNavigator value;

        public OnClickListenerImpl setValue(InvitedNavigator value) {
            this.value = value;
            // Returning null for a null navigator lets the caller attach no listener rather than
            // one whose click would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // executeBindings attaches this listener only after setValue has stored a non-null
            // navigator, so value is set whenever a click arrives.
            this.value.openInvitedPage(view);
        }
    }
}
