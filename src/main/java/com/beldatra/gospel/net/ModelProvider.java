/*
 * Singleton zero-argument function returning Build.MODEL; ServiceApiKt wraps it in a Lazy, so the
 * model is read once.
 */
package com.beldatra.gospel.net;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider extends Lambda<String> implements Function0<String> {

    public static final ModelProvider INSTANCE = new ModelProvider();

    @Override
    public final String invoke() {
        return Build.MODEL;
    }

    public ModelProvider() {
        super(0);
    }
}
