/*
 * Implements AppListBinding with dirty bits: 1 for the app count, 2 for the selected count and 4
 * for a full invalidate. Setters and observable changes set a bit and request a rebind, and
 * executeBindings later takes and clears the flags under the lock and touches only views whose
 * inputs changed. The counter text shows the app count, its visibility follows the selected count,
 * and the switch is checked when the selected count equals the app count.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beldatra.gospel.R;

public class AppListBindingImpl extends AppListBinding {

    /**
     * Views that have ids but no binding expression, mapped to slots 3 and 4 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.rv_appList, 4);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvCount;

    public long dirtyFlags;

    public AppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 root, 1 count text, 2 switch, 3 line, 4 list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AppListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the app count observable is registered as field 0.
        super(bindingComponent, root, 1, (View) bindings[3], (RecyclerView) bindings[4], (SwitchCompat) bindings[2]);
        // -1 sets every bit; invalidateAll below narrows it to bit 4.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCount = (AppCompatTextView) bindings[1];
        this.tvCount.setTag(null);
        this.switchApp.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of the masks 5, 6 and 7, so a full invalidate updates every view.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeApp((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeApp(androidx.databinding.ObservableInt app, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the count dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setApp(androidx.databinding.ObservableInt app) {
        // Registers the observable as local field 0 so its changes reach onFieldChange.
        this.updateRegistration(0, app);
        this.mApp = app;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setSelectedCount(Integer selectedCount) {
        this.mSelectedCount = selectedCount;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock means a change that arrives during binding
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.databinding.ObservableInt appCountObservable = this.mApp;
        Integer selectedCount = this.mSelectedCount;
        boolean countVisible = false;
        // 7 combines the app bit 1, the count bit 2 and the invalidate bit 4.
        long appOrCountDirty = dirtyFlags & 7;
        boolean allSelected;
        String appCountText;
        if (appOrCountDirty != 0) {
            // A null observable counts as 0 apps, and a null selected count as 0.
            int appCount = (appCountObservable != null) ? appCountObservable.get() : 0;
            int count = (selectedCount == null) ? 0 : selectedCount;
            // Example: flags 1 rebuild the text from the vpn_apps string with the app count; flags
            // 2 leave it null, but then mask 5 is also zero, so the text view is not written.
            appCountText = (dirtyFlags & 5) != 0
                    ? tvCount.getResources().getString(R.string.vpn_apps, Integer.valueOf(appCount)) : null;
            // Example: 3 selected of 3 apps checks the switch; 2 of 3 unchecks it.
            allSelected = count == appCount;
            // -1 hides the counter and the switch
            if ((dirtyFlags & 6) != 0 && count != -1) {
                countVisible = true;
            }
        } else {
            allSelected = false;
            appCountText = null;
        }

        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, appCountText);
        }

        // Both the counter and the switch use the same flag, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 6) != 0) {
            app.util.AppUtils.setVisible(this.tvCount, countVisible);
            app.util.AppUtils.setVisible(this.switchApp, countVisible);
        }

        if (appOrCountDirty != 0) {
            CompoundButton button = this.switchApp;
            // setChecked runs only when the state differs.
            if (button.isChecked() != allSelected) {
                button.setChecked(allSelected);
            }
        }
    }

}
