/*
 * Returns a new AppItemBinder on each invoke; AppListActivity hands the shared INSTANCE to
 * LazyKt.lazy so its adapter is built on first use.
 */
package com.beldatra.gospel.ui;

import app.vpn.ui.items.AppItemBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppItemBinderSupplier extends Lambda<AppItemBinder> implements Function0<AppItemBinder> {
   public static final AppItemBinderSupplier INSTANCE = new AppItemBinderSupplier();

   @Override
   public AppItemBinder invoke() {
      return new AppItemBinder();
   }

   public AppItemBinderSupplier() {
      super(0);
   }
}
