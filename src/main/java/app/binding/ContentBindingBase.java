/*
 * Abstract base that only forwards the binding component, root view and local field count to
 * ViewDataBinding; ContentBinding passes 0 for the count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding {

    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
