/*
 * Declares the views and variables of a share screen. There are four variables (share bean, click
 * listener, share type, view state), each with a getter, along with three nested item bindings and
 * the containers, images, toolbar, divider and text views. The constructor stores every view and
 * links each non-null nested binding to this binding as its container. The four setters are
 * abstract, so a subclass supplies dirty bits and rebinding, while the getters only return the
 * stored fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShareBindingBase extends ViewDataBinding {

    /**
     * The four variables stay null until their setters store them, and the getters return them as
     * stored, null included.
     */
    public com.beldatra.gospel.vo.ShareBean mShareBean;
    public android.view.View.OnClickListener mClickListener;
    /**
     * Boxed, so an unset share type reads back as null rather than 0.
     */
    public Integer mShareType;
    public app.home.main.InvitedNavigator mViewState;
    /**
     * A nested binding; like the other two, it is final but may hold null, and code using it must
     * check before calling into it.
     */
    public final app.binding.IconTextBinding facebookItem;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintCard;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTime;
    public final androidx.appcompat.widget.AppCompatImageView imgShareLogo;
    public final androidx.appcompat.widget.AppCompatImageView imgShareQr;
    public final View divider;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView tvShareCopy;
    public final androidx.appcompat.widget.AppCompatTextView tvShareHours;
    public final androidx.appcompat.widget.AppCompatTextView tvShareHours01;
    public final androidx.appcompat.widget.AppCompatTextView tvShareHours02;
    public final androidx.appcompat.widget.AppCompatTextView tvShareId;
    public final androidx.appcompat.widget.AppCompatTextView tvShareLink;
    public final androidx.appcompat.widget.AppCompatTextView tvSharePpl;
    public final androidx.appcompat.widget.AppCompatTextView tvSharePpl01;
    public final app.binding.IconTextBinding moreItem;
    public final androidx.appcompat.widget.AppCompatTextView tvSharePpl02;
    public final androidx.appcompat.widget.AppCompatTextView tvShareQr;
    public final app.binding.IconTextBinding twitterItem;

    /**
     * Parameter order differs from field order. The three nested bindings come first, then the
     * containers, images, divider, toolbar and text views, so callers must follow this order and
     * not the field order.
     */
    public ShareBindingBase(Object bindingComponent, View root, int localFieldCount
        , app.binding.IconTextBinding facebookItem
        , app.binding.IconTextBinding moreItem
        , app.binding.IconTextBinding twitterItem
        , androidx.constraintlayout.widget.ConstraintLayout constraintCard
        , androidx.constraintlayout.widget.ConstraintLayout constraintTime
        , androidx.appcompat.widget.AppCompatImageView imgShareLogo
        , androidx.appcompat.widget.AppCompatImageView imgShareQr
        , View divider
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvShareCopy
        , androidx.appcompat.widget.AppCompatTextView tvShareHours
        , androidx.appcompat.widget.AppCompatTextView tvShareHours01
        , androidx.appcompat.widget.AppCompatTextView tvShareHours02
        , androidx.appcompat.widget.AppCompatTextView tvShareId
        , androidx.appcompat.widget.AppCompatTextView tvShareLink
        , androidx.appcompat.widget.AppCompatTextView tvSharePpl
        , androidx.appcompat.widget.AppCompatTextView tvSharePpl01
        , androidx.appcompat.widget.AppCompatTextView tvSharePpl02
        , androidx.appcompat.widget.AppCompatTextView tvShareQr
    ) {
        super(bindingComponent, root, localFieldCount);
        this.facebookItem = facebookItem;
        // Each include may be null. containingBinding is set only on the ones passed in, and the same check
        // repeats for all three.
        if (this.facebookItem != null) {
            setContainedBinding(this.facebookItem);
        }
        this.moreItem = moreItem;
        if (this.moreItem != null) {
            setContainedBinding(this.moreItem);
        }
        this.twitterItem = twitterItem;
        if (this.twitterItem != null) {
            setContainedBinding(this.twitterItem);
        }
        // Plain views need no container link, so they are only stored.
        this.constraintCard = constraintCard;
        this.constraintTime = constraintTime;
        this.imgShareLogo = imgShareLogo;
        this.imgShareQr = imgShareQr;
        this.divider = divider;
        this.toolbar = toolbar;
        this.tvShareCopy = tvShareCopy;
        this.tvShareHours = tvShareHours;
        this.tvShareHours01 = tvShareHours01;
        this.tvShareHours02 = tvShareHours02;
        this.tvShareId = tvShareId;
        this.tvShareLink = tvShareLink;
        this.tvSharePpl = tvSharePpl;
        this.tvSharePpl01 = tvSharePpl01;
        this.tvSharePpl02 = tvSharePpl02;
        this.tvShareQr = tvShareQr;
    }

    /**
     * Each subclass must store the value in the matching field so that the getter below returns
     * it; marking dirty bits and requesting a rebind is also left to the subclass.
     */
    public abstract void setViewState(app.home.main.InvitedNavigator viewState);
    public abstract void setShareType(Integer shareType);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setShareBean(com.beldatra.gospel.vo.ShareBean shareBean);

    /**
     * Returns the field as last stored, with no copy and no null check.
     */
    public app.home.main.InvitedNavigator getViewState() {
        return mViewState;
    }

    public Integer getShareType() {
        return mShareType;
    }

    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public com.beldatra.gospel.vo.ShareBean getShareBean() {
        return mShareBean;
    }

}
