/*
 * Holds the icon and title views passed in by the subclass, plus the click-listener variable.
 * setClickListener() is abstract, so the subclass marks its own dirty bit and requests the rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDrawerBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public android.view.View.OnClickListener mClickListener;

    public ItemDrawerBindingBase(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
