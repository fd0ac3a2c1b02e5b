/*
 * Dispatches taps on the share screen by view id, and every known button first logs its own
 * StatisticsTracker event. The copy button copies the share id. The Facebook and Twitter buttons
 * share the fixed site URL together with the activity's share text. The more button calls
 * ShareActivity.captureAndShare. Only the Twitter path also calls requestTask("twitter"). Any
 * other id does nothing.
 */
package app.listener;

import android.view.View;

import com.beldatra.gospel.R;
import com.beldatra.gospel.ui.ShareActivity;
import com.beldatra.gospel.vo.ShareTextBean;

import app.payment.ShareHelper;
import app.payment.StatisticsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        final int id = view.getId();
        if (id != R.id.tv_share_copy) {
            // This is an empty default: when shareText or its content is null, the URL is shared
            // with empty text and nothing fails.
            String shareContent = "";
            switch (id) {
                case R.id.btn_share_fc: {
                    StatisticsTracker.INSTANCE.logEvent("facebookShare");
                    final ShareActivity activity = this.activity;
                    final ShareHelper shareHelper = activity.shareHelper;
                    final ShareTextBean shareText = activity.shareText;
                    if (shareText != null) {
                        final String content = shareText.getContent();
                        if (content != null) {
                            shareContent = content;
                        }
                    }
                    // Calls the static showShareDialog with the helper, the URL and the text, plus
                    // null and 4 as they stand.
                    ShareHelper.showShareDialog(shareHelper, "https://www.sample-site.example/", shareContent, null, 4);
                    break;
                }
                case R.id.btn_share_more: {
                    StatisticsTracker.INSTANCE.logEvent("moreShare");
                    final ShareActivity activity = this.activity;
                    ShareActivity.captureAndShare(activity);
                    break;
                }
                case R.id.btn_share_tw: {
                    StatisticsTracker.INSTANCE.logEvent("twitterShare");
                    final ShareActivity activity = this.activity;
                    final ShareHelper shareHelper = activity.shareHelper;
                    final ShareTextBean shareText = activity.shareText;
                    if (shareText != null) {
                        final String content = shareText.getContent();
                        if (content != null) {
                            shareContent = content;
                        }
                    }
                    shareHelper.shareText(activity, "https://www.sample-site.example/", shareContent);
                    // This is called straight after shareText returns, and nothing checks how the
                    // share turned out.
                    activity.requestTask("twitter");
                    break;
                }
                // An unknown id logs nothing and leaves the screen unchanged.
                default:
                    break;
            }
        }
        else {
            // The event is logged before the copy, so it is recorded even if copyShareId throws.
            StatisticsTracker.INSTANCE.logEvent("InviteCodeCopy");
            ShareActivity.copyShareId(this.activity);
        }
    }

    public ShareClickListener(final ShareActivity activity) {
        this.activity = activity;
    }
}
