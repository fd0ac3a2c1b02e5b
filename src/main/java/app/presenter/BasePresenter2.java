package app.presenter;

import com.beldatra.gospel.net.BaseResponse;
import com.beldatra.gospel.net.ErrorBody;
import com.beldatra.gospel.net.NetService;
import com.beldatra.gospel.net.ServiceApi;

import app.auth.AuthRepository;
import app.notification.AppSession;
import app.notification.VpnNoStore;
import app.payment.AppStateStore;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import q.a.a.b.e;
import q.a.a.b.j;
import q.a.a.f.e.b.i;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;
import r.q.b.k;

import unnamed.ErrorLoginAction;
import unnamed.LoginResultAction;

/**
 * Base for presenters that run a request and route its result to a view held only weakly. Every
 * view call checks both the reference and its target, so nothing reaches the view once it has been
 * collected or when no reference was given.
 */
public class BasePresenter2 {

    public final WeakReference<? extends ViewCallback> viewRef;

    /**
     * Fetched once at construction, so a presenter keeps this ServiceApi for its whole life.
     */
    public final ServiceApi serviceApi;

    public BasePresenter2(WeakReference<? extends ViewCallback> viewRef) {
        this.viewRef = viewRef;
        this.serviceApi = NetService.INSTANCE.getServiceApi();
    }

    /**
     * Runs one request and reports to onSuccess or onError with requestCode passed through
     * unchanged. observable and onSuccess must be non-null; a null onError means errors go to the
     * view's onError.
     */
    public final <T> void loadData(e<BaseResponse<T>> observable, final p_2<? super T, ? super Integer, l> onSuccess, p_2<? super ErrorBody, ? super Integer, l> onError, final int requestCode) {
        if (observable == null) {
            g.f("observable");
            throw null;
        }
        if (onSuccess == null) {
            g.f("onSuccess");
            throw null;
        }

        // Holds the chosen error callback so both result handlers below use the same one.
        final k errorHolder = new k();
        errorHolder.e = onError;
        if (onError == null) {
            final DefaultErrorHandler defaultHandler = new DefaultErrorHandler();
            errorHolder.e = defaultHandler;
        }

        WeakReference<? extends ViewCallback> weakReference = this.viewRef;
        Object vcObj = weakReference != null ? weakReference.get() : null;
        ViewCallback vc = (ViewCallback) vcObj;
        // onLoadStart is sent before the request is set up, so the view sees it even if setup
        // throws.
        if (vc != null) {
            vc.onLoadStart(requestCode);
        }

        // Thread-dispatch sequence: schedule the request, then deliver the result on the second scheduler
        e<BaseResponse<T>> subscribed = observable.d(q.a.a.g.a.b);
        j requestScheduler = q.a.a.g.a.b;
        Objects.requireNonNull(requestScheduler, "scheduler is null");
        i scheduledSource = new i<>(subscribed, requestScheduler);
        j resultScheduler = q.a.a.a.a.a.a_4;
        if (resultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = q.a.a.b.c.a;
        Objects.requireNonNull(resultScheduler, "scheduler is null");
        q.a.a.f.b.b.a(bufferSize, "bufferSize");

        new q.a.a.f.e.b.d_2<>(scheduledSource, resultScheduler, false, bufferSize).a(
            new q.a.a.e.b() {
                @Override
                public void a(Object value) {
                    BaseResponse<T> baseResponse = (BaseResponse<T>) value;
                    WeakReference<? extends ViewCallback> weakReference2 = BasePresenter2.this.viewRef;
                    ViewCallback vc2 = weakReference2 != null ? (ViewCallback) weakReference2.get() : null;
                    // onLoadEnd comes before any callback, so the view leaves its loading state
                    // before success or error handling runs.
                    if (vc2 != null) {
                        vc2.onLoadEnd(requestCode);
                    }
                    g.b(baseResponse, "it");
                    p_2 callback = (p_2) errorHolder.e;
                    BasePresenter2.this.handleResponse(baseResponse, onSuccess, callback, requestCode);
                }
            },
            new q.a.a.e.b() {
                @Override
                public void a(Object value) {
                    Throwable it = (Throwable) value;
                    if (it != null) {
                        WeakReference<? extends ViewCallback> weakReference2 = BasePresenter2.this.viewRef;
                        ViewCallback vc2 = weakReference2 != null ? (ViewCallback) weakReference2.get() : null;
                        if (vc2 != null) {
                            vc2.onLoadEnd(requestCode);
                        }
                        // The stack trace is printed for every failure, including ones later
                        // mapped to a known error code.
                        it.printStackTrace();
                        BasePresenter2.this.handleError(it, (p_2) errorHolder.e, requestCode);
                    } else {
                        g.f("it");
                        throw null;
                    }
                }
            },
            q.a.a.f.b.a.b
        );
    }

    /**
     * Maps the response code to one callback. Codes 0 and 200 both count as success. Code 400014
     * calls neither callback.
     */
    private final <T> void handleResponse(BaseResponse<T> response, p_2<? super T, ? super Integer, l> onSuccess, p_2<? super ErrorBody, ? super Integer, l> onError, int requestCode) {
        int code = response.getCode();
        switch (code) {
            case 0:
            case 200:
                onSuccess.a(response.getData(), requestCode);
                break;
            case 400002:
            case 400003:
            case 400011:
            case 400013:
            case 400030:
                // For these codes the vpnRunning check picks between clearing the loading state
                // (skipped for request codes 1001 to 1003) and starting a fresh login with the
                // device id. onError is called in both cases.
                AppStateStore stateStore = AppStateStore.INSTANCE;
                Boolean v1 = (Boolean) AppStateStore.vpnRunning.d();
                boolean condition = g.a(v1, Boolean.FALSE);
                if (condition) {
                    int loginType = requestCode;
                    switch (loginType) {
                        case 1001:
                        case 1002:
                        case 1003:
                            break;
                        default:
                            StringBuilder builder = new StringBuilder("Token Error,VIP:");
                            builder.append(response.getCode()).append(" -- ").append(response.getMsg()).append(" -- ");
                            AppStateStore stateStore2 = AppStateStore.INSTANCE;
                            Boolean v2 = (Boolean) AppStateStore.loading.d();
                            builder.append(v2).toString();
                            AppStateStore stateStore3 = AppStateStore.INSTANCE;
                            AppStateStore.clearLoading();
                            break;
                    }
                } else {
                    AuthRepository repo = new AuthRepository((WeakReference) null, 1);
                    String deviceId = AppSession.INSTANCE.getDeviceId();
                    AuthRepository.login(repo, 1, deviceId, 0, (LoginResultAction)LoginResultAction.DEFAULT_INSTANCE, (ErrorLoginAction)ErrorLoginAction.DEFAULT_INSTANCE, 0, 36);
                }
                int code2 = response.getCode();
                String msg = response.getMsg();
                String defaultMsg = "Token Error";
                // A null message falls back to "Token Error".
                if (msg == null) {
                    msg = defaultMsg;
                }
                onError.a(new ErrorBody(code2, msg, false, 4, null), requestCode);
                break;
            // This branch returns without calling onSuccess or onError, so callers get no result
            // for this code.
            case 400014:
                AppStateStore stateStore3 = AppStateStore.INSTANCE;
                Boolean v3 = (Boolean) AppStateStore.vpnRunning.d();
                boolean condition2 = g.a(v3, Boolean.FALSE);
                if (condition2) {
                    AppStateStore stateStore4 = AppStateStore.INSTANCE;
                    AppStateStore.setConnected(false);

                    // Stored login types are removed and loading is cleared before logout and the
                    // fresh login start.
                    VpnNoStore vpnStore = VpnNoStore.INSTANCE;
                    final android.content.SharedPreferences pref1 = VpnNoStore.getSpUtils().a;
                    final String keyLoginType = "login_type";
                    pref1.edit().remove(keyLoginType).apply();

                    final android.content.SharedPreferences pref2 = VpnNoStore.getSpUtils().a;
                    final String keyUserLoginType = "user_login_type";
                    pref2.edit().remove(keyUserLoginType).apply();

                    AppStateStore stateStore5 = AppStateStore.INSTANCE;
                    AppStateStore.clearLoading();
                    AuthRepository repo2 = new AuthRepository((WeakReference) null, 1);

                    NoOpCallback noOp = NoOpCallback.instance;
                    repo2.logout2(noOp);

                    AuthRepository repo3 = new AuthRepository((WeakReference) null, 1);
                    String deviceId2 = AppSession.INSTANCE.getDeviceId();
                    AuthRepository.login(repo3, 1, deviceId2, 0, (LoginResultAction)LoginResultAction.ALT_INSTANCE, (ErrorLoginAction)ErrorLoginAction.ALT_INSTANCE, 0, 36);
                }
                return;
            default:
                int errCode2 = response.getCode();
                String msg2 = response.getMsg();
                // With a null message, code 500 becomes "Unknown Error,ErrorCode = 500".
                String fallbackMsg = new StringBuilder("Unknown Error,ErrorCode = ").append(response.getCode()).toString();
                if (msg2 != null) {
                    fallbackMsg = msg2;
                }
                onError.a(new ErrorBody(errCode2, fallbackMsg, false, 4, null), requestCode);
                break;
        }
    }

    /**
     * Maps a transport failure to an ErrorBody. Unknown host and refused connection give -2, a
     * socket timeout gives -3, the v.j case gives -6 and anything else gives -1. A null message
     * takes the fixed text for its case.
     */
    private final void handleError(Throwable error, p_2<? super ErrorBody, ? super Integer, l> onError, int requestCode) {
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            onError.a(new ErrorBody(-2, "Network connection anomaly", true), requestCode);
        } else if (error instanceof SocketTimeoutException) {
            onError.a(new ErrorBody(-3, "Network connection timeout", true), requestCode);
        } else if (error instanceof v.j) {
            String msg = error.getMessage();
            String String_Val = "Service Error";
            if (msg == null) {
                msg = String_Val;
            }
            onError.a(new ErrorBody(-6, msg, false), requestCode);
        } else {
            String msg2 = error.getMessage();
            String String_Val2 = "Unknown Error";
            if (msg2 == null) {
                msg2 = String_Val2;
            }
            onError.a(new ErrorBody(-1, msg2, true), requestCode);
        }
    }

    /**
     * Used when loadData gets no onError. It forwards the error to the view and does nothing once
     * the view is gone. A null error is rejected.
     */
    private class DefaultErrorHandler extends h implements p_2<ErrorBody, Integer, l> {
        DefaultErrorHandler() {
            super(2);
        }

        @Override
        public l a(ErrorBody arg1, Integer arg2) {
            ErrorBody error = (ErrorBody)arg1;
            int code = ((Number)arg2).intValue();
            if (error == null) {
                g.f("error");
                throw null;
            }
            WeakReference<? extends ViewCallback> weakReference = BasePresenter2.this.viewRef;
            ViewCallback viewCallback = weakReference != null ? (ViewCallback)weakReference.get() : null;
            if (viewCallback != null) {
                viewCallback.onError(error, code);
            }
            return l.a;
        }
    }

    // Default-argument bridge: bit 4 drops onError, bit 8 uses request code 200
    public static void loadDataDefault(BasePresenter2 presenter, e observable, p_2 onSuccess, p_2 onError, int defaultRequestCode, int callType, Object unusedExtra) {
        // Bit 4 discards onError even when one is given. For example, callType 12 discards it and
        // also forces request code 200. unusedExtra is ignored.
        final p_2 finalOnError;
        if ((callType & 4) != 0) {
            finalOnError = null;
        } else {
            finalOnError = onError;
        }
        final int finalRequestCode;
        if ((callType & 8) != 0) {
            finalRequestCode = 200;
        } else {
            finalRequestCode = defaultRequestCode;
        }
        presenter.loadData(observable, onSuccess, finalOnError, finalRequestCode);
    }
}
