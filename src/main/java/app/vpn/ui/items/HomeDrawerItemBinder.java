/*
 * Binds navigation-drawer rows. Each HomeDrawerItem carries an icon resource, a title resource and
 * a KClass. bind sets the icon and title from the item and attaches a HomeDrawerClickListener,
 * which passes the whole item to onItemClick so the receiver gets cls along with the resources.
 */
package app.vpn.ui.items;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.beldatra.gospel.R;

import app.ui.base.BindingAdapter;
import app.binding.ItemDrawerBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class HomeDrawerItemBinder extends BindingAdapter {
    public Function1<? super HomeDrawerItem, Unit> onItemClick;

    /**
     * A value type: equality and hashing both use iconRes, titleRes and cls, so items built from
     * the same three values are interchangeable as map keys or list entries.
     */
    public static final class HomeDrawerItem {
        public final KClass<?> cls;
        public final int iconRes;
        public final int titleRes;

        public HomeDrawerItem(int iconRes, int titleRes, KClass<?> cls) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.cls = cls;
            kotlin.LazyKt.lazy(ExtrasMapInit.INSTANCE);
        }

        @Override
        public int hashCode() {
            // Combines the fields with a multiplier of 31. Example: iconRes 1, titleRes 2 and a
            // null cls give ((1*31)+2)*31+0 = 1023.
            return (((this.iconRes * 31) + this.titleRes) * 31) + ((this.cls != null) ? this.cls.hashCode() : 0);
        }

        @Override
        public String toString() {
            // For those same values this produces HomeDrawerItem(icon=1, title=2, cls=null).
            StringBuilder builder = new StringBuilder("HomeDrawerItem(icon=");
            builder.append(this.iconRes);
            builder.append(", title=");
            builder.append(this.titleRes);
            builder.append(", cls=");
            builder.append(this.cls);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof HomeDrawerItem) {
                    HomeDrawerItem homeDrawerItem = (HomeDrawerItem) obj;
                    if (this.iconRes == homeDrawerItem.iconRes) {
                        // Intrinsics.areEqual treats two null cls values as equal, which matches
                        // hashCode using 0 for a null cls.
                        if ((this.titleRes == homeDrawerItem.titleRes) && Intrinsics.areEqual(this.cls, homeDrawerItem.cls)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }
    }

    @Override
    public int getItemLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_home_drawer2;
    }

    @Override
    public void bind(ViewDataBinding binding, Object item, int position) {
        ItemDrawerBindingBase itemDrawerBindingBase = (ItemDrawerBindingBase) binding;
        HomeDrawerItem homeDrawerItem = (HomeDrawerItem) item;
        if (itemDrawerBindingBase == null) {
            Intrinsics.checkNotNullParameter(itemDrawerBindingBase, "binding");
            throw null;
        } else if (homeDrawerItem == null) {
            Intrinsics.checkNotNullParameter(homeDrawerItem, "model");
            throw null;
        } else {
            itemDrawerBindingBase.iconView.setImageResource(homeDrawerItem.iconRes);
            // titleRes is passed as a string resource id, so the TextView resolves the text
            // through its resources.
            itemDrawerBindingBase.titleText.setText(homeDrawerItem.titleRes);
            itemDrawerBindingBase.setClickListener(new HomeDrawerClickListener(this, homeDrawerItem));
        }
    }
}
