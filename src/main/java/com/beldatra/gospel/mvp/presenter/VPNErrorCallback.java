/*
 * Shared error handler used by VPNPresenter.closeVpn. It unboxes the code, so a null code throws
 * NullPointerException, and it also throws on a null error. It does nothing else.
 */
package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.net.ErrorBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VPNErrorCallback extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {

    public static final VPNErrorCallback INSTANCE = new VPNErrorCallback();

    @Override
    public Unit invoke(ErrorBody error, Integer code) {
        code.intValue();

        if (error == null) Intrinsics.checkNotNullParameter(error, "error");
        return Unit.INSTANCE;
    }

    public VPNErrorCallback() {
        super(2);
    }


}
