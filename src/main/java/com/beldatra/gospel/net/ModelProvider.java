package com.beldatra.gospel.net;

import android.os.Build;

import r.q.a.a;
import r.q.b.h;

/**
 * Supplies Build.MODEL. The single INSTANCE is what ServiceApiKt uses.
 */
public final class ModelProvider extends h implements a<String> {

    public static final ModelProvider INSTANCE = new ModelProvider();

    @Override
    public final String invoke() {
        return Build.MODEL;
    }

    public ModelProvider() {
        super(0);
    }
}
