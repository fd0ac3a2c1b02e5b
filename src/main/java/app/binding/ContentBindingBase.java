package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no views or variables. ContentBinding holds its own view fields.
 */
public abstract class ContentBindingBase extends ViewDataBinding {

    public ContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
