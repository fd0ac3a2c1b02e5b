/*
 * Stand-in for com.facebook.share.widget.ShareDialog of the Facebook SDK (not served by any
 * registry); not the real library. A link can always be shared (the real dialog falls back to the
 * web), but there is no Facebook account on this machine, so a share ends as cancelled; a test may
 * set the post id a share ends with (setTestPostId). The outcome is handed, on the main thread, to
 * the CallbackManager the callback was registered with, as the share activity's result would be.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private static final String EXTRA_POST_ID = "com.facebook.platform.extra.POST_ID";
    private static String testPostId;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CallbackManagerImpl callbackManager;

    public ShareDialog(Activity activity) {
    }

    public ShareDialog(Fragment fragment) {
    }

    /** Test hook: the next shares succeed with this post id (null: they are cancelled). */
    public static synchronized void setTestPostId(String postId) {
        testPostId = postId;
    }

    private static synchronized String postId() {
        return testPostId;
    }

    /** Whether content of this type can be shared: links can. */
    public static boolean canShow(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public int getRequestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode();
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        this.callbackManager = (CallbackManagerImpl) callbackManager;
        this.callbackManager.registerCallback(getRequestCode(), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result(data == null ? null : data.getStringExtra(EXTRA_POST_ID)));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void show(ShareLinkContent content) {
        String postId = postId();
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        if (postId != null) {
            data.putExtra(EXTRA_POST_ID, postId);
            resultCode = Activity.RESULT_OK;
        }
        int answer = resultCode;
        mainHandler.post(() -> {
            if (callbackManager != null) {
                callbackManager.onActivityResult(getRequestCode(), answer, data);
            }
        });
    }
}
