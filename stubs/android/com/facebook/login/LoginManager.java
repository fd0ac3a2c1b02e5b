/*
 * Stand-in for com.facebook.login.LoginManager of the Facebook SDK (not served by any registry);
 * not the real library. There is no Facebook account on this machine, so a login ends as
 * cancelled by the user; a test may set the token of an account (setTestAccountToken), and the
 * login then succeeds with it. The outcome is handed, on the main thread, to the CallbackManager
 * the callback was registered with, as the login activity's result would be.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {
    private static final String EXTRA_TOKEN = "com.facebook.LoginFragment:Token";
    private static final LoginManager INSTANCE = new LoginManager();
    private static String testAccountToken;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackManagerImpl callbackManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the token of the Facebook account on this machine (null: none, logins cancel). */
    public static synchronized void setTestAccountToken(String token) {
        testAccountToken = token;
    }

    private static synchronized String accountToken() {
        return testAccountToken;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                    if (resultCode == Activity.RESULT_OK && token != null) {
                        AccessToken accessToken = new AccessToken(token);
                        AccessToken.setCurrentAccessToken(accessToken);
                        callback.onSuccess(new LoginResult(accessToken));
                    } else if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Login failed"));
                    }
                    return true;
                });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String token = accountToken();
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        if (token != null) {
            data.putExtra(EXTRA_TOKEN, token);
            resultCode = Activity.RESULT_OK;
        }
        int answer = resultCode;
        mainHandler.post(() -> {
            if (callbackManager != null) {
                callbackManager.onActivityResult(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), answer, data);
            }
        });
    }
}
