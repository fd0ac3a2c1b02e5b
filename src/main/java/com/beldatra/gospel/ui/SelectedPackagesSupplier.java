/*
 * Returns a new empty ArrayList on each invoke; AppListActivity's lazy uses it, so the package
 * list exists from the first getSelectedPackages call.
 */
package com.beldatra.gospel.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedPackagesSupplier extends Lambda<List<String>> implements Function0<List<String>> {
   public static final SelectedPackagesSupplier INSTANCE = new SelectedPackagesSupplier();

   @Override
   public List<String> invoke() {
      return new ArrayList<>();
   }

   public SelectedPackagesSupplier() {
      super(0);
   }
}
