package app.task.center;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Second callback given to ShareHelper.registerCallback. It only logs at error level, so no task is
 * reported.
 */
public final class ShareCancelLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final ShareCancelLogger INSTANCE = new ShareCancelLogger();

    public ShareCancelLogger() {
        super(0);
    }

    @Override
    public Unit invoke() {
        Log.e("TAG", "Fc 取消分享");
        return Unit.INSTANCE;
    }
}
