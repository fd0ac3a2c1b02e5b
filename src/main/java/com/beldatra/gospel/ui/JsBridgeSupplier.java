/*
 * A shared, no-argument Kotlin function that makes a new JsBridge on each invoke.
 */
package com.beldatra.gospel.ui;

import app.widget.JsBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsBridgeSupplier extends Lambda<JsBridge> implements Function0<JsBridge> {
    public static final JsBridgeSupplier INSTANCE = new JsBridgeSupplier();

    @Override
    public JsBridge invoke() {
        return new JsBridge();
    }

    public JsBridgeSupplier() {
        // Arity 0, matching Function0.
        super(0);
    }
}
