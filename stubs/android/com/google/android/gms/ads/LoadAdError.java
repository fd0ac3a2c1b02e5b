/*
 * Stand-in for com.google.android.gms.ads.LoadAdError of Google Mobile Ads (not served by any
 * registry); not the real library. Why an ad did not load.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
