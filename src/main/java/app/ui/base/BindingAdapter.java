package app.ui.base;

import androidx.databinding.ViewDataBinding;

/**
 * The adapter base the item binders extend: BindingListAdapter under the name and with the
 * bind(binding, item, position) hook the binders implement.
 */
public abstract class BindingAdapter<T, V extends ViewDataBinding> extends BindingListAdapter<T, V> {

    public abstract void bind(V binding, T item, int position);

    @Override
    public void bindItem(V binding, T item, int position) {
        this.bind(binding, item, position);
    }
}
