/*
 * Broadcast receiver that logs every incoming intent and reacts to share-result actions. Only the
 * upload-success action sends a request, which reports a "twitter" task with request code 105.
 * Failure, cancel and any other action lead to no further work.
 */
package com.beldatra.gospel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.auth.TaskPushLoader;

public final class TwitterShareReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG", "关于Tw分享回调--" + intent);
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The hashCode switch narrows the choice first; equals then confirms the exact action
            // string, so another string with the same hash is ignored.
            switch (action.hashCode()) {
                case -2085141404:
                    // A match breaks out of the switch, which then ends with nothing done, so an
                    // upload failure is treated like a cancel.
                    if (action.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE")) {
                        break;
                    }

                    return;
                case 969094861:
                    if (action.equals("com.twitter.sdk.android.tweetcomposer.TWEET_COMPOSE_CANCEL")) {
                        return;
                    }

                    return;
                case 1429230301:
                    // Only a successful upload reports the "twitter" share task.
                    if (action.equals("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS")) {
                        new TaskPushLoader().pushTask("twitter", TaskPushCallback.INSTANCE, 105);
                        return;
                    }

                    return;
            }

        }
    }
}
