package app.download;

import com.beldatra.gospel.service.ServiceHeartService;

/**
 * The type parameter T is not used by this class.
 */
public final class HeartbeatListener<T> implements io.reactivex.rxjava3.functions.Consumer<T> {
    // Restarts the refresh with the retry count raised by one.
    @Override
    public void accept(T value) {
        // The value passed in is ignored; owner, onSuccess and onError are reused, and only the retry
        // count changes.
        RefreshRetry retry = this.refreshRetry;
        ServiceHeartService.HeartHandler.startRefresh(retry.owner, retry.onSuccess, retry.onError, retry.retries + 1);
    }

    public HeartbeatListener(RefreshRetry refreshRetry) {
        super();
        this.refreshRetry = refreshRetry;
    }

    public final RefreshRetry refreshRetry;
}
