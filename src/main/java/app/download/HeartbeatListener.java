package app.download;

import com.beldatra.gospel.service.ServiceHeartService;

/**
 * The type parameter T is not used by this class.
 */
public final class HeartbeatListener<T> implements io.reactivex.rxjava3.functions.Consumer<T> {
    // Restarts the refresh with the retry count raised by one.
    @Override
    public void accept(T value) {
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
