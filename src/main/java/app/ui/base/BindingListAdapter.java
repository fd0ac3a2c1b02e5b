/*
 * RecyclerView adapter that inflates each row through data binding and leaves only the layout
 * choice and row filling to subclasses. onCreateViewHolder inflates the layout from
 * getItemLayoutId into a BindingViewHolder. onBindViewHolder passes that binding, the item at the
 * position, and the position to bindItem. setItems replaces the whole list and redraws every row.
 */
package app.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter {
    public final List<T> items = new ArrayList<>();

    public abstract int getItemLayoutId(ViewGroup parent, int viewType);

    public abstract void bindItem(V binding, T item, int position);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BindingViewHolder instances.
        BindingViewHolder<V> bindHolder = (BindingViewHolder<V>) holder;
        this.bindItem(bindHolder.binding, this.items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the row itself.
        V binding = DataBindingUtil.inflate(inflater, this.getItemLayoutId(parent, viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    /**
     * Copies the elements, so later changes to the passed list are not seen; an empty list clears
     * all rows.
     */
    public final void setItems(List<? extends T> list) {
        this.items.clear();
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public static final class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final V binding;

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
