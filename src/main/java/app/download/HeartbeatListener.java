package app.download;

import com.beldatra.gospel.service.ServiceHeartService;

/**
 * The type parameter T is not used by this class.
 */
public final class HeartbeatListener<T> implements q.a.a.e.b {
    // Restarts the refresh with the retry count raised by one.
    @Override
    public void a(Object value) {
        // The value passed in is ignored; owner, callback and token are reused, and only the retry
        // count changes.
        RefreshRetry retry = this.RefreshState;
        ServiceHeartService.HeartHandler.startRefresh(retry.owner, retry.callback, retry.token, retry.retries + 1);
    }

    public HeartbeatListener(RefreshRetry refreshState) {
        super();
        this.RefreshState = refreshState;
    }

    public final RefreshRetry RefreshState;
}
