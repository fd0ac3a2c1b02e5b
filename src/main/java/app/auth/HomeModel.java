package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import com.beldatra.gospel.net.NetService;
import com.beldatra.gospel.vo.UserInfo;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeModel extends BaseModel {

    /**
     * Each of these fields holds what LazyKt.lazy returns for a factory built with this model's view
     * reference.
     */
    public final kotlin.Lazy channelPresenter;

    public final kotlin.Lazy accountModel;

    public final kotlin.Lazy adModel;

    public HomeModel(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);

        this.channelPresenter = kotlin.LazyKt.lazy(new ChannelPresenterFactory(viewRef));
        this.accountModel = kotlin.LazyKt.lazy(new AccountPresenterFactory(viewRef));
        this.adModel = kotlin.LazyKt.lazy(new AdPresenterFactory(viewRef));

        kotlin.LazyKt.lazy(new HistoryPresenterFactory(viewRef));
        kotlin.LazyKt.lazy(new WatchPresenterFactory(viewRef));
    }

    public HomeModel() {
        this(null);
    }

    // Default-argument constructor; the reference is not passed on
    public HomeModel(WeakReference reference, int mask) {
        this(null);
    }

    // Default-argument bridge: flag bit 4 drops onError, so the default error handler is used
    public static void loadHomeDataDefault(HomeModel model, Function2 onSuccess, int requestCode, Function2 onError, int flags) {
        if ((flags & 4) != 0) onError = null;
        
        if (onSuccess == null) {
            Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
            throw null;
        }

        // The request is created only after onSuccess passes the null check.
        Observable request = model.serviceApi.getHomeData();

        model.loadData(
                request, onSuccess, onError, requestCode
        );
    }

    /**
     * The getValue result is cast to AccountModel, which matches AccountPresenterFactory's type;
     * changing that factory breaks this cast. callType 4 sends errors to that loader's view
     * through the default handler.
     */
    public final void fetchUserInfo(final Function2<? super UserInfo, ? super Integer, Unit> callback, final int requestCode) {
        AccountModel accountModel = (AccountModel) this.accountModel.getValue();

        Observable request = NetService.INSTANCE.getServiceApi().getUserInfo();
        BaseModel.loadDataDefault(accountModel, request, callback, null, requestCode, 4, null);
    }
}
