/*
 * Caches the device brand and model. Each value is read from Build on the first getter call and
 * then reused, since both are backed by Lazy instances.
 */
package com.beldatra.gospel.net;


import kotlin.Lazy;

public final class ServiceApiKt {
    public static final Lazy<String> brandLazy;
    public static final Lazy<String> modelLazy;

    public static final String getBrand() {
        return brandLazy.getValue();
    }

    public static final String getModel() {
        return modelLazy.getValue();
    }

    static {
        brandLazy = kotlin.LazyKt.lazy(BrandProvider.INSTANCE);
        modelLazy = kotlin.LazyKt.lazy(ModelProvider.INSTANCE);
    }
}
