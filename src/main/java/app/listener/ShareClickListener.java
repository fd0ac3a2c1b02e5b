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
        // The copy button is handled separately. Any id not listed below does nothing.
        if (id != R.id.tv_share_copy) {
            // The share text falls back to empty when shareText or its content is null.
            String shareContent = "";
            switch (id) {
                case R.id.btn_share_fc: {
                    // The event is logged before sharing, so it counts attempts, including ones
                    // that fail later.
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
                    ShareHelper.showShareDialog(shareHelper, "https://www.sample-site.example/", shareContent, null, 4);
                    break;
                }
                case R.id.btn_share_more: {
                    StatisticsTracker.INSTANCE.logEvent("moreShare");
                    final ShareActivity activity2 = this.activity;
                    ShareActivity.captureAndShare(activity2);
                    break;
                }
                case R.id.btn_share_tw: {
                    StatisticsTracker.INSTANCE.logEvent("twitterShare");
                    final ShareActivity activity3 = this.activity;
                    final ShareHelper shareHelper2 = activity3.shareHelper;
                    final ShareTextBean shareText2 = activity3.shareText;
                    if (shareText2 != null) {
                        final String content2 = shareText2.getContent();
                        if (content2 != null) {
                            shareContent = content2;
                        }
                    }
                    shareHelper2.shareText(activity3, "https://www.sample-site.example/", shareContent);
                    // Only the Twitter path also requests the "twitter" task after sharing.
                    activity3.requestTask("twitter");
                    break;
                }
                default:
                    break;
            }
        }
        else {
            // The copy event is logged before the id is copied.
            StatisticsTracker.INSTANCE.logEvent("InviteCodeCopy");
            ShareActivity.copyShareId(this.activity);
        }
    }

    public ShareClickListener(final ShareActivity activity) {
        this.activity = activity;
    }
}
