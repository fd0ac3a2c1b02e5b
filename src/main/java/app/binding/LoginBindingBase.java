/*
 * Holds the content layout, four text views and the click-listener variable for the login binding.
 * The constructor takes the layout first and then the text views, with tipsText last even though
 * the subclass takes it from slot 2. Callers must therefore follow this signature's order rather
 * than the slot order. setClickListener() is abstract, so the subclass owns the dirty bit and the
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView contentText;
    public final androidx.appcompat.widget.AppCompatTextView facebookText;
    public final androidx.appcompat.widget.AppCompatTextView termsText;
    public final androidx.appcompat.widget.AppCompatTextView tipsText;
    public final android.widget.LinearLayout contentLayout;
    /**
     * Read by the subclass during binding; null until the setter runs, and a null is still applied
     * to the content layout.
     */
    public android.view.View.OnClickListener mClickListener;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout contentLayout
        , androidx.appcompat.widget.AppCompatTextView contentText
        , androidx.appcompat.widget.AppCompatTextView facebookText
        , androidx.appcompat.widget.AppCompatTextView termsText
        , androidx.appcompat.widget.AppCompatTextView tipsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.facebookText = facebookText;
        this.termsText = termsText;
        this.tipsText = tipsText;
        this.contentLayout = contentLayout;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
