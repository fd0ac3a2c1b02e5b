/*
 * Opens the fixed policy URL on any click, titled with the login_terms_btn string. The clicked
 * view is never checked.
 */
package app.listener;

import android.app.Activity;
import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(final View view) {
        final Activity activity = this.activity;
        final String string = activity.getString(R.string.login_terms_btn);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.login_terms_btn)");
        // This is the same URL that PolicyLinkSpan opens; only the title is different.
        AppUtils.openUrl(activity, "https://www.sample-site.example/policy.html", string);
    }

    public TermsClickListener(final LoginActivity activity) {
        this.activity = activity;
    }
}
