package com.beldatra.gospel.net;


import kotlin.Lazy;

/**
 * Each of the device brand and model comes from Build through its own provider. Both are set up
 * once in the static block and read via getValue().
 */
public final class ServiceApiKt {
    public static final Lazy mBrand$delegate;
    public static final Lazy mModel$delegate;

    public static final String getMBrand() {
        Object value = mBrand$delegate.getValue();
        return (String) value;
    }

    public static final String getMModel() {
        Object value = mModel$delegate.getValue();
        return (String) value;
    }

    static {
        mBrand$delegate = kotlin.LazyKt.lazy(BrandProvider.INSTANCE);
        mModel$delegate = kotlin.LazyKt.lazy(ModelProvider.INSTANCE);
    }
}
