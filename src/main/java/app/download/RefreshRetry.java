package app.download;

import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.service.ServiceHeartService;
import com.beldatra.gospel.vo.TokenBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a failed token refresh keeps for its retry: the handler that runs it, the success and fail
 * callbacks (onError is the fail one), and the attempts made so far. HeartbeatListener starts the
 * refresh again from these when the retry timer fires.
 */
public final class RefreshRetry {
    public final ServiceHeartService.HeartHandler owner;
    public final Function2<TokenBean, Integer, Unit> onSuccess;
    public final Function2<ErrorBody, Integer, Unit> onError;
    public final int retries;

    public RefreshRetry(ServiceHeartService.HeartHandler owner, Function2<TokenBean, Integer, Unit> onSuccess, Function2<ErrorBody, Integer, Unit> onError, int retries) {
        this.owner = owner;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.retries = retries;
    }
}
