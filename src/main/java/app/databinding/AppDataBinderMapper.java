/*
 * Resolves layout resources to the data-binding classes generated for them. The static table turns
 * each layout resource ID into a local number from 1 to 27. The single-view getDataBinder switches
 * on that number, checks that the root view carries the expected tag and builds the matching
 * binding. The View[] overload handles the one layout whose binding is built from an array of
 * roots. A layout missing from the table yields null, and collectDependencies supplies the
 * base-adapters mapper that the data-binding runtime also consults.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.beldatra.gospel.R;

import app.binding.AppListBindingImpl;
import app.binding.GuideBindingImpl;
import app.binding.HomeBindingImpl;
import app.binding.OfferBindingImpl;
import app.binding.FillCodeBindingImpl;
import app.binding.LoginBinding;
import app.binding.ListRefreshBinding;
import app.binding.ShareCardBinding;
import app.binding.ShareBinding;
import app.binding.LoadingBinding;
import app.binding.SubscriptionBindingImpl;
import app.binding.SwitchRegionBindingImpl;
import app.binding.TaskCenterBinding;
import app.binding.TaskDetailBindingImpl;
import app.binding.WebStateBindingImpl;
import app.binding.FragmentRefreshBindingImpl;
import app.binding.SwitchItemBindingImpl;
import app.binding.VpnOrderItemBinding;
import app.binding.FeedbackBinding;
import app.binding.ContentBinding;
import app.binding.ItemDrawerBinding;
import app.binding.InvitedPersonBinding;
import app.binding.VpnNodeAreaBinding;
import app.binding.TaskItemBindingImpl;
import app.binding.HomeDrawerBinding;
import app.binding.VisibilityBinding;
import app.binding.IconTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout resource IDs and values are the case numbers used by both getDataBinder
     * overloads. The initial capacity of 27 equals the number of entries put below, so the array
     * does not grow while the static block runs. No entry stores 0, which is what lets a lookup
     * result of 0 mean the layout is unknown.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(27);

    static {
        // This numbering must stay in step with the case labels in both overloads. Renumbering or
        // inserting an entry without updating the switch sends a layout to the wrong binding class
        // or into its error branch.
        layoutIds.put(R.layout.activity_app_list, 1);
        layoutIds.put(R.layout.activity_feedback, 2);
        layoutIds.put(R.layout.activity_fill_code, 3);
        layoutIds.put(R.layout.activity_guide, 4);
        layoutIds.put(R.layout.activity_home, 5);
        layoutIds.put(R.layout.activity_login, 6);
        layoutIds.put(R.layout.activity_refresh, 7);
        layoutIds.put(R.layout.activity_share, 8);
        layoutIds.put(R.layout.activity_share02, 9);
        layoutIds.put(R.layout.activity_splash, 10);
        layoutIds.put(R.layout.activity_subscription, 11);
        layoutIds.put(R.layout.activity_switch_region, 12);
        layoutIds.put(R.layout.activity_task_center, 13);
        layoutIds.put(R.layout.activity_task_detail, 14);
        layoutIds.put(R.layout.activity_webview, 15);
        layoutIds.put(R.layout.fragment_refresh, 16);
        layoutIds.put(R.layout.item_app_list, 17);
        layoutIds.put(R.layout.item_combo, 18);
        layoutIds.put(R.layout.item_feedback, 19);
        layoutIds.put(R.layout.item_home_drawer, 20);
        layoutIds.put(R.layout.item_home_drawer2, 21);
        layoutIds.put(R.layout.item_invited, 22);
        layoutIds.put(R.layout.item_region, 23);
        layoutIds.put(R.layout.item_task_center, 24);
        layoutIds.put(R.layout.layout_home_drawer, 25);
        layoutIds.put(R.layout.layout_refresh_no_data, 26);
        layoutIds.put(R.layout.view_img_text_vertical, 27);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single dependency added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the mapper for the library's base adapters, so the runtime has that library's
        // bindings to consult alongside the ones this class builds.
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so a layout that is not in
        // the table skips the whole block and ends in the null return below. For example, a layout
        // ID missing from the static block gives 0, and the method returns null without reading
        // the view's tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag compared below is the one data binding writes onto a bound layout's root
            // view. A view inflated without data binding has no such tag.
            Object tag = view.getTag();
            // Throwing here, rather than returning null, reports a layout that is in the table but
            // whose view lacks the data-binding tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string of the form "layout/<layout name>_0" and
            // otherwise throws an IllegalArgumentException naming the layout and the tag received.
            // No case falls through, because every branch ends in a return or a throw.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_app_list_0".equals(tag)) {
                        return new AppListBindingImpl(component, view);
                    }
                    // The message includes the received tag, so a stale tag or a tag with a
                    // different suffix can be read straight from the exception.
                    throw new IllegalArgumentException("The tag for activity_app_list is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_feedback_0".equals(tag)) {
                        return new OfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_fill_code_0".equals(tag)) {
                        return new FillCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fill_code is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_guide_0".equals(tag)) {
                        return new GuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_login_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_refresh_0".equals(tag)) {
                        return new ListRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_refresh is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_share_0".equals(tag)) {
                        return new ShareCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_share02_0".equals(tag)) {
                        return new ShareBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_share02 is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new LoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_subscription_0".equals(tag)) {
                        return new SubscriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_switch_region_0".equals(tag)) {
                        return new SwitchRegionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_switch_region is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_task_center_0".equals(tag)) {
                        return new TaskCenterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_task_detail_0".equals(tag)) {
                        return new TaskDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_task_detail is invalid. Received: " + tag);
                case 15:
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new WebStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_refresh_0".equals(tag)) {
                        return new FragmentRefreshBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_refresh is invalid. Received: " + tag);
                case 17:
                    if ("layout/item_app_list_0".equals(tag)) {
                        return new SwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_app_list is invalid. Received: " + tag);
                case 18:
                    if ("layout/item_combo_0".equals(tag)) {
                        return new VpnOrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_combo is invalid. Received: " + tag);
                case 19:
                    if ("layout/item_feedback_0".equals(tag)) {
                        return new FeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
                case 20:
                    if ("layout/item_home_drawer_0".equals(tag)) {
                        return new ContentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_drawer is invalid. Received: " + tag);
                case 21:
                    if ("layout/item_home_drawer2_0".equals(tag)) {
                        return new ItemDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_drawer2 is invalid. Received: " + tag);
                case 22:
                    if ("layout/item_invited_0".equals(tag)) {
                        return new InvitedPersonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_invited is invalid. Received: " + tag);
                case 23:
                    if ("layout/item_region_0".equals(tag)) {
                        return new VpnNodeAreaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
                case 24:
                    if ("layout/item_task_center_0".equals(tag)) {
                        return new TaskItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_task_center is invalid. Received: " + tag);
                case 25:
                    if ("layout/layout_home_drawer_0".equals(tag)) {
                        return new HomeDrawerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_drawer is invalid. Received: " + tag);
                case 26:
                    if ("layout/layout_refresh_no_data_0".equals(tag)) {
                        // This binding class is constructed from an array of root views, so the
                        // single view is wrapped in a one-element array. The View[] overload below
                        // builds the same class from the caller's array.
                        return new VisibilityBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for layout_refresh_no_data is invalid. Received: " + tag);
                case 27:
                    if ("layout/view_img_text_vertical_0".equals(tag)) {
                        return new IconTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_img_text_vertical is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout ID is not in the table, because a known ID either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table is consulted, so views[0] is never
        // read from an empty array.
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIds.get(layoutId);
            if (localizedLayoutId > 0) {
                // Only the first root's tag is checked, and the other views in the array are
                // passed to the binding unchanged.
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // Layout 26 is the only table entry handled here. Any other known layout falls
                // past this if and returns null, even though the single-view overload would bind
                // it.
                if (localizedLayoutId == 26) {
                    if ("layout/layout_refresh_no_data_0".equals(tag)) {
                        return new VisibilityBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for layout_refresh_no_data is invalid. Received: " + tag);
                }
            }
            return null;
        }
        return null;
    }
}
