/*
 * Callback for a finished Facebook share. It ignores the share result and calls
 * ShareActivity.forwardTask with the channel name "facebook", returning Unit.
 */
package app.listener;

import com.beldatra.gospel.ui.ShareActivity;
import com.facebook.share.Sharer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShareFacebookAction extends Lambda<Unit> implements Function1<Sharer.Result, Unit> {
    public final ShareActivity activity;

    public ShareFacebookAction(ShareActivity shareActivity) {
        super(1);
        this.activity = shareActivity;
    }

    @Override public Unit invoke(Sharer.Result shareResult) {
        ShareActivity.forwardTask(this.activity, "facebook");
        return Unit.INSTANCE;
    }
}
