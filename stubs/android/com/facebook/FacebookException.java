/*
 * Stand-in for com.facebook.FacebookException of the Facebook SDK (not served by any registry);
 * not the real library.
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
