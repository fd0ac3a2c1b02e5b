/*
 * Stand-in for com.facebook.AccessToken of the Facebook SDK (not served by any registry); not the
 * real library. The token a login hands back; the current one is kept until logout.
 */
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
