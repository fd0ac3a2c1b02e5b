/*
 * Runs a request Observable and routes the result. loadData reports start to the view, subscribes
 * on the io scheduler and delivers on the main thread. The result goes to handleResponse, which
 * switches on the response code. A thrown error goes to handleError, which maps the exception
 * type. Some token codes change the shared AppStateStore and persisted login keys, and may log in
 * again. loadDataDefault is the bit-flag bridge that callers use to skip the error handler or
 * request code.
 */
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.ErrorLoginAction;
import unnamed.LoginResultAction;

/**
 * Base for models that run a request and route its result to a view held only weakly. Every
 * view call checks both the reference and its target, so nothing reaches the view once it has been
 * collected or when no reference was given.
 */
public class BaseModel {

    /**
     * This may be null, as in the no-argument constructors of subclasses.
     */
    public final WeakReference<? extends ViewCallback> viewRef;

    /**
     * Fetched once at construction, so a model keeps this ServiceApi for its whole life.
     */
    public final ServiceApi serviceApi;

    public BaseModel(WeakReference<? extends ViewCallback> viewRef) {
        this.viewRef = viewRef;
        this.serviceApi = NetService.INSTANCE.getServiceApi();
    }

    public final <T> void loadData(Observable<BaseResponse<T>> observable, final Function2<? super T, ? super Integer, Unit> onSuccess, Function2<? super ErrorBody, ? super Integer, Unit> onError, final int requestCode) {
        if (observable == null) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            throw null;
        }
        if (onSuccess == null) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            throw null;
        }

        // The chosen handler is boxed so that both anonymous consumers read the same value. A null
        // onError is replaced by DefaultErrorHandler, which forwards to the view's onError.
        final Ref.ObjectRef errorHolder = new Ref.ObjectRef();
        errorHolder.element = onError;
        if (onError == null) {
            final DefaultErrorHandler defaultHandler = new DefaultErrorHandler();
            errorHolder.element = defaultHandler;
        }

        WeakReference<? extends ViewCallback> weakReference = this.viewRef;
        ViewCallback view = weakReference != null ? weakReference.get() : null;
        // onLoadStart fires before subscribing, so it always comes before the matching onLoadEnd.
        if (view != null) {
            view.onLoadStart(requestCode);
        }

        // Thread-dispatch sequence: schedule the request, then deliver the result on the second scheduler
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Consumer<BaseResponse<T>>() {
                @Override
                public void accept(BaseResponse<T> baseResponse) {
                    WeakReference<? extends ViewCallback> ref = BaseModel.this.viewRef;
                    ViewCallback view = ref != null ? ref.get() : null;
                    if (view != null) {
                        // onLoadEnd fires before the code check, so the view leaves its loading
                        // state even when the response turns out to be an error.
                        view.onLoadEnd(requestCode);
                    }
                    Intrinsics.checkNotNullExpressionValue(baseResponse, "it");
                    Function2 callback = (Function2) errorHolder.element;
                    BaseModel.this.handleResponse(baseResponse, onSuccess, callback, requestCode);
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable it) {
                    if (it != null) {
                        WeakReference<? extends ViewCallback> ref = BaseModel.this.viewRef;
                        ViewCallback view = ref != null ? ref.get() : null;
                        if (view != null) {
                            view.onLoadEnd(requestCode);
                        }
                        it.printStackTrace();
                        // Every thrown error is printed first, then mapped to an ErrorBody and
                        // passed to the same handler chosen above.
                        BaseModel.this.handleError(it, (Function2) errorHolder.element, requestCode);
                    } else {
                        Intrinsics.checkNotNullParameter(it, "it");
                        throw null;
                    }
                }
            }
        );
    }

    private final <T> void handleResponse(BaseResponse<T> response, Function2<? super T, ? super Integer, Unit> onSuccess, Function2<? super ErrorBody, ? super Integer, Unit> onError, int requestCode) {
        int code = response.getCode();
        switch (code) {
            // Codes 0 and 200 both count as success and pass the data to onSuccess.
            case 0:
            case 200:
                onSuccess.invoke(response.getData(), requestCode);
                break;
            case 400002:
            case 400003:
            case 400011:
            case 400013:
            case 400030:
                // For these codes the guestLogin check picks between clearing the loggedIn state
                // (skipped for request codes 1001 to 1003) and starting a fresh login with the
                // device id. onError is called in both cases.
                Boolean guestLogin = AppStateStore.guestLogin.getValue();
                // areEqual treats a null guestLogin as not FALSE. So an unset flag takes the else
                // branch and starts a new login.
                if (Intrinsics.areEqual(guestLogin, Boolean.FALSE)) {
                    switch (requestCode) {
                        case 1001:
                        case 1002:
                        case 1003:
                            break;
                        default:
                            StringBuilder builder = new StringBuilder("Token Error,VIP:");
                            builder.append(response.getCode()).append(" -- ").append(response.getMsg()).append(" -- ");
                            Boolean v2 = (Boolean) AppStateStore.loggedIn.getValue();
                            builder.append(v2).toString();
                            AppStateStore.clearLoggedIn();
                            break;
                    }
                } else {
                    // The repository is built with a null view, so this login reports to no
                    // screen.
                    AuthRepository repository = new AuthRepository(null);
                    String deviceId = AppSession.INSTANCE.getDeviceId();
                    repository.login(1, deviceId, 1, LoginResultAction.DEFAULT_INSTANCE, ErrorLoginAction.SHOW_TOAST, 200);
                }
                int code2 = response.getCode();
                String msg = response.getMsg();
                String defaultMsg = "Token Error";
                // A null message becomes "Token Error", so onError always receives text.
                if (msg == null) {
                    msg = defaultMsg;
                }
                onError.invoke(new ErrorBody(code2, msg, false), requestCode);
                break;
            case 400014:
                Boolean guestSession = AppStateStore.guestLogin.getValue();
                // 400014 acts only when guestLogin is FALSE. In every case it returns without
                // calling onSuccess or onError, so the view sees only onLoadEnd.
                if (Intrinsics.areEqual(guestSession, Boolean.FALSE)) {
                    AppStateStore.setConnected(false);

                    // Stored login types are removed and loggedIn is cleared before logout and the
                    // fresh login start.
                    final String keyLoginType = "login_type";
                    VpnNoStore.getSpUtils().remove(keyLoginType);

                    final String keyUserLoginType = "user_login_type";
                    VpnNoStore.getSpUtils().remove(keyUserLoginType);

                    AppStateStore.clearLoggedIn();
                    AuthRepository logoutRepository = new AuthRepository(null);

                    NoOpCallback noOp = NoOpCallback.instance;
                    logoutRepository.logout(noOp);

                    AuthRepository loginRepository = new AuthRepository(null);
                    String deviceId2 = AppSession.INSTANCE.getDeviceId();
                    loginRepository.login(1, deviceId2, 1, LoginResultAction.ALT_INSTANCE, ErrorLoginAction.IGNORE, 200);
                }
                return;
            default:
                int errCode2 = response.getCode();
                String msg2 = response.getMsg();
                // For code 500 with a null message, the text becomes "Unknown Error,ErrorCode =
                // 500". A non-null server message replaces this text.
                String fallbackMsg = new StringBuilder("Unknown Error,ErrorCode = ").append(response.getCode()).toString();
                if (msg2 != null) {
                    fallbackMsg = msg2;
                }
                onError.invoke(new ErrorBody(errCode2, fallbackMsg, false), requestCode);
                break;
        }
    }

    /**
     * Maps a transport failure to an ErrorBody. Unknown host and refused connection give -2, a
     * socket timeout gives -3, the HttpException case gives -6 and anything else gives -1. A null message
     * takes the fixed text for its case.
     */
    private final void handleError(Throwable error, Function2<? super ErrorBody, ? super Integer, Unit> onError, int requestCode) {
        // The third ErrorBody argument is true for connection, timeout and fallback failures, and
        // false for the HttpException case.
        if (error instanceof UnknownHostException || error instanceof ConnectException) {
            onError.invoke(new ErrorBody(-2, "Network connection anomaly", true), requestCode);
        } else if (error instanceof SocketTimeoutException) {
            onError.invoke(new ErrorBody(-3, "Network connection timeout", true), requestCode);
        } else if (error instanceof retrofit2.HttpException) {
            String msg = error.getMessage();
            String serviceError = "Service Error";
            if (msg == null) {
                msg = serviceError;
            }
            onError.invoke(new ErrorBody(-6, msg, false), requestCode);
        } else {
            String msg2 = error.getMessage();
            String unknownError = "Unknown Error";
            if (msg2 == null) {
                msg2 = unknownError;
            }
            onError.invoke(new ErrorBody(-1, msg2, true), requestCode);
        }
    }

    /**
     * As an inner class, it reads the outer viewRef when invoked, not when built. So a view
     * collected in the meantime gets no call.
     */
    private class DefaultErrorHandler extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {
        DefaultErrorHandler() {
            super(2);
        }

        @Override
        public Unit invoke(ErrorBody error, Integer boxedCode) {
            int code = boxedCode.intValue();
            // A null error fails the Kotlin null check and throws before the view is reached.
            if (error == null) {
                Intrinsics.checkNotNullParameter(error, "error");
                throw null;
            }
            WeakReference<? extends ViewCallback> weakReference = BaseModel.this.viewRef;
            ViewCallback viewCallback = weakReference != null ? (ViewCallback)weakReference.get() : null;
            if (viewCallback != null) {
                viewCallback.onError(error, code);
            }
            return Unit.INSTANCE;
        }
    }

    // Default-argument bridge: bit 4 drops onError, bit 8 uses request code 200
    public static void loadDataDefault(BaseModel model, Observable observable, Function2 onSuccess, Function2 onError, int defaultRequestCode, int callType, Object unusedExtra) {
        final Function2 finalOnError;
        // For example, callType 12 sets both bits: onError is dropped and the code becomes 200.
        // callType 4 drops only onError.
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
        // All flag handling is done before this call, so loadData receives only the final values.
        model.loadData(observable, onSuccess, finalOnError, finalRequestCode);
    }
}
