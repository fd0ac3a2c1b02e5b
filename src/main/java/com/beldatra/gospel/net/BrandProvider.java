package com.beldatra.gospel.net;

import android.os.Build;

import r.q.a.a;
import r.q.b.h;

/**
 * Supplies Build.BRAND. The single INSTANCE is what ServiceApiKt uses.
 */
public final class BrandProvider extends h implements a<String> {

    public static final BrandProvider INSTANCE = new BrandProvider();

    @Override
    public final String invoke() {
        return Build.BRAND;
    }

    public BrandProvider() {
        super(0);
    }
}
