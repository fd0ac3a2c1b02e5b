package com.beldatra.gospel.mvp.presenter;

import com.beldatra.gospel.net.ErrorBody;

import r.l;
import r.q.a.p_2;
import r.q.b.g;
import r.q.b.h;

/**
 * A single shared instance serves as the error handler for closeVpn. Apart from the null check on
 * the error body, it returns without acting on the error or its code.
 */
public final class VPNErrorCallback extends h implements p_2<ErrorBody, Integer, l> {

    public static final VPNErrorCallback INSTANCE = new VPNErrorCallback();

    @Override
    public Object a(Object o, Object o1) {
        ErrorBody errorBody = (ErrorBody) o;
        int errorCode = ((Number) o1).intValue();

        if (errorBody == null) g.f("error");
        return l.a;
    }

    public VPNErrorCallback() {
        super(2);
    }


}
