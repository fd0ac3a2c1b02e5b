package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;
import com.beldatra.gospel.widget.LabelTextView;

import app.util.AppUtils;

/**
 * Binds one order row: viewModel drives the selection styling, order drives the texts and badges,
 * and clickListener goes on the row root. The bits of dirtyFlags follow the flag mapping below.
 */
public class VpnOrderItemBinding extends OrderItemBinding {

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work until the constructor's invalidateAll() narrows the flags
     * to 0x8.
     */
    public long dirtyFlags = -1;

    public VpnOrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 6 of the returned array are cast one per view below, so the count 7 and those
        // indices must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private VpnOrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. viewModel is local field 0, the only id that onFieldChange() routes.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[3]
                , (LabelTextView) bindings[1]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[2]);

        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.labelView.setTag(null);
        this.amountText.setTag(null);
        this.currencyText.setTag(null);
        this.primeCostText.setTag(null);
        this.orderNameText.setTag(null);

        setRootTag(root);
        // invalidateAll() leaves only bit 0x8, and every mask in executeBindings() includes it, so the first run applies all
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step. A setter that runs during the rest of
        // executeBindings() keeps its bit for the next run instead of losing it.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        androidx.databinding.ObservableBoolean viewModel = this.mViewModel;
        com.beldatra.gospel.vo.VPNOrderBean order = this.mOrder;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String priceCode = null;
        boolean viewModelSelected = false;
        java.lang.String price = null;
        boolean orderHasDiscount = false;
        int primeCostTextColor = 0;
        int orderNameTextColor = 0;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        java.lang.String goodsPrimeCost = null;
        boolean orderIsHotDiscount = false;
        java.lang.String orderOrderName = null;

        // 0x9 is viewModel (0x1) or invalidate-all (0x8). A null viewModel leaves selected false,
        // which yields the unselected background and colors.
        if ((dirtyFlags & 0x9L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.get();
                }

                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.selected ? @color/color_white : @color/color_text_main
                orderNameTextColor = viewModelSelected ? ViewDataBinding.getColorFromResource(orderNameText, R.color.color_white) : ViewDataBinding.getColorFromResource(orderNameText, R.color.color_text_main);
                // read viewModel.selected ? @color/color_white : @color/color_text_minor
                primeCostTextColor = viewModelSelected ? ViewDataBinding.getColorFromResource(primeCostText, R.color.color_white) : ViewDataBinding.getColorFromResource(primeCostText, R.color.color_text_minor);
                // read viewModel.selected ? @drawable/shape_circle_blue_5 : @drawable/shape_circle_line_white_5
                rootLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), viewModelSelected ? R.drawable.shape_circle_blue_5 : R.drawable.shape_circle_line_white_5);
        }
        // 0xa is order (0x2) or invalidate-all (0x8). With a null order every text stays null and
        // both badge flags stay false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (order != null) {
                    // read order.priceCode
                    priceCode = order.getPriceCode();
                    // read order.hasDiscount
                    orderHasDiscount = order.hasDiscount();
                    // read order.price
                    price = order.getPrice();
                    // read order.goodsPrimeCost
                    goodsPrimeCost = order.getGoodsPrimeCost();
                    // read order.isHotDiscount
                    orderIsHotDiscount = order.isHotDiscount();
                    // read order.orderName
                    orderOrderName = order.getOrderName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.rootLayout.setBackground(rootLayoutBackground);
            this.primeCostText.setTextColor(primeCostTextColor);
            this.orderNameText.setTextColor(orderNameTextColor);
        }
        // 0xc is clickListener (0x4) or invalidate-all (0x8). A null listener is passed through as
        // it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            AppUtils.setVisible(this.iconImage, orderIsHotDiscount);
            AppUtils.setVisible(this.labelView, orderHasDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyText, priceCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primeCostText, goodsPrimeCost);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNameText, orderOrderName);
        }
    }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): order
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.selected ? @drawable/shape_circle_blue_5 : @drawable/shape_circle_line_white_5
        flag 5 (0x20L): viewModel.selected ? @drawable/shape_circle_blue_5 : @drawable/shape_circle_line_white_5
        flag 6 (0x40L): viewModel.selected ? @color/color_white : @color/color_text_minor
        flag 7 (0x80L): viewModel.selected ? @color/color_white : @color/color_text_minor
        flag 8 (0x100L): viewModel.selected ? @color/color_white : @color/color_text_main
        flag 9 (0x200L): viewModel.selected ? @color/color_white : @color/color_text_main
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks viewModel dirty. Any other field id returns false and sets no bit, so
     * viewModel.selected is re-read only when the whole object reports a change or setViewModel runs.
     */
    private boolean onChangeViewModel(androidx.databinding.ObservableBoolean viewModel, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(androidx.databinding.ObservableBoolean viewModel) {
        // Local field id 0 matches the only case in onFieldChange().
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setOrder(com.beldatra.gospel.vo.VPNOrderBean order) {
        this.mOrder = order;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
