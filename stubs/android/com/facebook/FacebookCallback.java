/*
 * Stand-in for com.facebook.FacebookCallback of the Facebook SDK (not served by any registry); not
 * the real library. Gets the outcome of a login or a share.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
