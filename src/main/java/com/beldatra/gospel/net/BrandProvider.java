/*
 * Singleton zero-argument function returning Build.BRAND; ServiceApiKt wraps it in a Lazy, so the
 * brand is read once.
 */
package com.beldatra.gospel.net;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrandProvider extends Lambda<String> implements Function0<String> {

    public static final BrandProvider INSTANCE = new BrandProvider();

    @Override
    public final String invoke() {
        return Build.BRAND;
    }

    public BrandProvider() {
        super(0);
    }
}
