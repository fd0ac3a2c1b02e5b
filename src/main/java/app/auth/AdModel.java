/*
 * Loads an ad poster through the ServiceApi inherited from BaseModel. Results are adapted by
 * AdCallback, and errors reach the view through the base loader's default handler.
 */
package app.auth;

import app.presenter.BaseModel;
import app.presenter.ViewCallback;

import com.beldatra.gospel.vo.PosterBean;

import java.lang.ref.WeakReference;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Model for advertisement content
public final class AdModel extends BaseModel {
    public AdModel(WeakReference<? extends ViewCallback> viewRef) {
        super(viewRef);
    }

    public AdModel() {
        this(null);
    }

    public final void loadPoster(int type, String position, final int requestCode, final Function2<? super PosterBean, ? super Integer, Unit> callback) {
        Observable request = this.serviceApi.getAd(type, position);
        
        // callType 4 has bit 4 set (4 & 4 = 4), so the null onError stays null and the default
        // handler is used. Bit 8 is clear (4 & 8 = 0), so requestCode is kept rather than replaced
        // by 200.
        BaseModel.loadDataDefault(this, request, new AdCallback(callback, requestCode), null, requestCode, 4, null);
    }
}
