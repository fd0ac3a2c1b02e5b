/*
 * A clickable text span for the login screen. A tap opens the fixed policy URL, titled with the
 * login_2 string. The span draws its text in a fixed colour with no underline.
 */
package app.listener;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.LoginActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyLinkSpan extends ClickableSpan {
    public final LoginActivity activity;

    @Override
    public void onClick(final View view) {
        // A null widget fails straight away through the Kotlin null-parameter check.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "widget");
            throw null;
        }
        final Activity activity = this.activity;
        final String string = activity.getString(R.string.login_2);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.login_2)");
        // The title comes from resources, so it follows the device language. The URL stays the
        // same.
        AppUtils.openUrl(activity, "https://www.sample-site.example/policy.html", string);
    }

    @Override
    public void updateDrawState(final TextPaint textPaint) {
        if (textPaint == null) {
            Intrinsics.checkNotNullParameter(textPaint, "ds");
            throw null;
        }
        // The colour is parsed again on each redraw. The literal is a valid #RRGGBB value, so
        // parsing does not throw.
        textPaint.setColor(Color.parseColor("#5A7AFF"));
        // With the underline turned off, the span looks like coloured text rather than a default
        // link.
        textPaint.setUnderlineText(false);
    }

    public PolicyLinkSpan(final LoginActivity activity) {
        this.activity = activity;
    }

}
