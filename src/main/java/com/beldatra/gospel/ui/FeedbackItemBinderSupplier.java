/*
 * Returns a new FeedbackItemBinder on each invoke; FeedbackListActivity's lazy adapter calls the
 * shared INSTANCE on its first getAdapter call.
 */
package com.beldatra.gospel.ui;

import app.vpn.ui.items.FeedbackItemBinder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackItemBinderSupplier extends Lambda<FeedbackItemBinder> implements Function0<FeedbackItemBinder> {
   public static final FeedbackItemBinderSupplier INSTANCE = new FeedbackItemBinderSupplier();

   @Override
   public FeedbackItemBinder invoke() {
      return new FeedbackItemBinder();
   }

   public FeedbackItemBinderSupplier() {
      super(0);
   }
}
