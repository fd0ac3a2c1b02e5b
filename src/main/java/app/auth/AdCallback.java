/*
 * Turns an ad result into a poster for callers that expect posters. AdModel hands this object to
 * the base loader as its success callback. Each call builds one PosterBean from the ad bean and
 * forwards it, with the request code captured at construction, to the wrapped callback.
 */
package app.auth;

import com.beldatra.gospel.vo.AdBean;
import com.beldatra.gospel.vo.PosterBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps an AdBean to a PosterBean and passes it to the wrapped callback.
 */
public final class AdCallback extends Lambda<Unit> implements Function2<AdBean, Integer, Unit> {
    public final Function2 callback;
    public final int requestCode;

    public AdCallback(Function2 callback, int requestCode) {
        super(2);
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public Unit invoke(AdBean bean, Integer boxedCode) {
        int code = boxedCode.intValue();

        // A null bean fails the Kotlin null check and throws before any mapping or forwarding
        // happens.
        if (bean == null) {
            Intrinsics.checkNotNullParameter(bean, "data");
            throw null;
        } else {
            String videoUrl = bean.video;
            Intrinsics.checkNotNullExpressionValue(videoUrl, "data.video");

            // The contents list holds exactly one element, the bean's images value.
            List contents = kotlin.collections.CollectionsKt.mutableListOf(new String[]{bean.images});
            // A materialType of 1 maps to 2, and every other value maps to 1. For example, 3 gives
            // 1.
            int mappedType = bean.materialType == 1 ? 2 : 1;

            String extLink = bean.outsideUrl;

            PosterBean poster = new PosterBean(videoUrl, contents, mappedType, 1, "", 3, 0, extLink, 2);
            // The stored requestCode is passed on, not the code this call received.
            this.callback.invoke(poster, this.requestCode);

            return Unit.INSTANCE;
        }
    }
}
