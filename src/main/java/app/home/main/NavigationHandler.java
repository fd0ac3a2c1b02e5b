/*
 * Routes a clicked home-drawer entry by comparing its KClass with two activity classes. The
 * HomeUIHandler's activity serves as the context for each launch, toast string and URL open.
 */
package app.home.main;

import app.util.AppUtils;

import android.app.Activity;

import com.beldatra.gospel.holder.HomeUIHandler;
import com.beldatra.gospel.ui.AppListActivity;
import com.beldatra.gospel.ui.WebViewActivity;
import com.beldatra.gospel.R;

import app.vpn.ui.items.HomeDrawerItemBinder;
import app.payment.AppStateStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Opens the screen for a drawer item. AppListActivity is guarded by AppStateStore.vpnConnected,
 * WebViewActivity gets the agreement strings, and every other class goes straight to AppUtils.openActivity.
 */
public final class NavigationHandler extends Lambda<Unit> implements Function1<HomeDrawerItemBinder.HomeDrawerItem, Unit> {

        public final HomeUIHandler uiHandler;

        public NavigationHandler(HomeUIHandler uiHandler) {
            super(1);
            this.uiHandler = uiHandler;
        }

        @Override 
        public Unit invoke(HomeDrawerItemBinder.HomeDrawerItem item) {
            if (item == null) {
                Intrinsics.checkNotNullParameter(item, "model");
                throw null;
            }

            KClass<?> cls = item.cls;

            // KClass equality matches only that exact class, not a subclass of it.
            if (Intrinsics.areEqual(cls, Reflection.getOrCreateKotlinClass(AppListActivity.class))) {
                // Comparing with Boolean.TRUE means a null value opens the list just as false
                // does; only a true value shows the toast instead.
                if (Intrinsics.areEqual(AppStateStore.vpnConnected.getValue(), Boolean.TRUE)) {
                    AppUtils.showToast(this.uiHandler.activity.getString(R.string.toast_vpn_app));
                } else {
                    AppUtils.openActivity(this.uiHandler.activity, item.cls);
                }
            } else if (Intrinsics.areEqual(cls, Reflection.getOrCreateKotlinClass(WebViewActivity.class))) {

                // item.cls is not used in this branch: AppUtils.openUrl gets the service_agreement
                // string first and the home_terms string second.
                Activity home = this.uiHandler.activity;
                String agreement = home.getString(R.string.service_agreement);
                Intrinsics.checkExpressionValueIsNotNull(agreement, "home.getString(R.string.service_agreement)");
                String terms = this.uiHandler.activity.getString(R.string.home_terms);
                Intrinsics.checkExpressionValueIsNotNull(terms, "home.getString(R.string.home_terms)");
                AppUtils.openUrl(home, agreement, terms);
            } else {
                // Any other class, including a null cls, goes straight to openActivity, because
                // areEqual returns false for null in both comparisons above.
                AppUtils.openActivity(this.uiHandler.activity, item.cls);
            }
            return Unit.INSTANCE;
        }

    }
