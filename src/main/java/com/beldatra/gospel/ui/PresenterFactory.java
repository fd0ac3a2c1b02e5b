package com.beldatra.gospel.ui;

import app.widget.JsBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<JsBridge> implements Function0<JsBridge> {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public JsBridge invoke() {
        return new JsBridge();
    }

    public PresenterFactory() {
        super(0);
    }
}
