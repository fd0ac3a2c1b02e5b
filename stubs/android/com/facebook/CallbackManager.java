/*
 * Stand-in for com.facebook.CallbackManager of the Facebook SDK (not served by any registry); not
 * the real library. Routes an activity result to the login or share callback registered for its
 * request code.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
