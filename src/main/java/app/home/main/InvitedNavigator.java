/*
 * Opens InvitedActivity using the context of the view that was clicked.
 */
package app.home.main;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;

import com.beldatra.gospel.ui.InvitedActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class InvitedNavigator {
        public final void openInvitedPage(View view) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }

            // The view supplies the context, so this class holds no activity; a null view is
            // rejected before this line.
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            AppUtils.openActivity(context, Reflection.getOrCreateKotlinClass(InvitedActivity.class));
        }
    }
