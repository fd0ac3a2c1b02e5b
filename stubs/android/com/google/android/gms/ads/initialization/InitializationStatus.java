/*
 * Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of Google Mobile Ads
 * (not served by any registry); not the real library. No mediation adapters here, so it says
 * nothing more than that initialization is complete.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
