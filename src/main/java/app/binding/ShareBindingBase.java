package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Share screen with four bindable variables, three included icon-text bindings and eighteen plain
 * views. The setters are abstract, so each subclass sets its own dirty bits.
 */
public abstract class ShareBindingBase extends ViewDataBinding {

    public com.beldatra.gospel.vo.ShareBean mShareBean;
    public android.view.View.OnClickListener mClickListener;
    /**
     * Boxed Integer, which may be null.
     */
    public Integer mShareType;
    public app.home.main.InvitedNavigator mViewState;
    public final app.binding.IconTextBinding firstItem;
    public final androidx.constraintlayout.widget.ConstraintLayout topPanel;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomPanel;
    public final androidx.appcompat.widget.AppCompatImageView leftLogo;
    public final androidx.appcompat.widget.AppCompatImageView rightLogo;
    public final View divider;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView descText;
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    public final app.binding.IconTextBinding secondItem;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final app.binding.IconTextBinding thirdItem;
    /**
     * The card captured for sharing (constraint_card) and the invite-code text (tv_share_id) under
     * the names ShareActivity reads; the same views as topPanel and countText.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintCard;
    public final androidx.appcompat.widget.AppCompatTextView tvShareId;

    /**
     * Parameters are positional, and many share the type AppCompatTextView, ConstraintLayout or
     * IconTextBinding. A swapped argument still compiles but wires the wrong field, and the
     * parameter order also differs from the field order above.
     */
    public ShareBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , app.binding.IconTextBinding firstItem
        , app.binding.IconTextBinding secondItem
        , app.binding.IconTextBinding thirdItem
        , androidx.constraintlayout.widget.ConstraintLayout topPanel
        , androidx.constraintlayout.widget.ConstraintLayout bottomPanel
        , androidx.appcompat.widget.AppCompatImageView leftLogo
        , androidx.appcompat.widget.AppCompatImageView rightLogo
        , View divider
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView descText
        , androidx.appcompat.widget.AppCompatTextView priceText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView tagText
        , androidx.appcompat.widget.AppCompatTextView hintText
        , androidx.appcompat.widget.AppCompatTextView noteText
        , androidx.appcompat.widget.AppCompatTextView actionText
        , androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        // Each include may be null. o_3 is set only on the ones passed in, and the same check
        // repeats for all three.
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        this.secondItem = secondItem;
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        this.thirdItem = thirdItem;
        if (this.thirdItem != null) {
            setContainedBinding(this.thirdItem);
        }
        this.topPanel = topPanel;
        this.constraintCard = topPanel;
        this.bottomPanel = bottomPanel;
        this.leftLogo = leftLogo;
        this.rightLogo = rightLogo;
        this.divider = divider;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descText = descText;
        this.priceText = priceText;
        this.countText = countText;
        this.tvShareId = countText;
        this.tagText = tagText;
        this.hintText = hintText;
        this.noteText = noteText;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    public abstract void setViewState(app.home.main.InvitedNavigator ViewState);
    public abstract void setShareType(Integer ShareType);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setShareBean(com.beldatra.gospel.vo.ShareBean ShareBean);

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
