package com.beldatra.gospel.net;

import d.f.b.d.b0.g;

import r.d_2;

/**
 * Each of the device brand and model comes from Build through its own provider. Both are set up
 * once in the static block and read via getValue().
 */
public final class ServiceApiKt {
    public static final d_2 mBrand$delegate;
    public static final d_2 mModel$delegate;

    public static final String getMBrand() {
        Object value = mBrand$delegate.getValue();
        return (String) value;
    }

    public static final String getMModel() {
        Object value = mModel$delegate.getValue();
        return (String) value;
    }

    static {
        mBrand$delegate = g.y0(BrandProvider.INSTANCE);
        mModel$delegate = g.y0(ModelProvider.INSTANCE);
    }
}
