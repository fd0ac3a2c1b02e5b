/*
 * Shares a link either as a tweet through TweetComposer or through a Facebook ShareDialog. For
 * Facebook, initFacebook must run first: it builds the dialog for an activity and registers
 * callbacks through a fresh CallbackManager. The host must feed that manager its activity results
 * for the callbacks to fire. showShareDialog then shows link content with a hashtag, or runs the
 * lazily resolved InstallPromptAction when the SDK reports it cannot show link shares.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import android.app.Activity;

import java.net.URL;

import kotlin.jvm.internal.Lambda;

public final class ShareHelper
{
    /**
     * Replaced on every registerCallback call; forward activity results to the current instance.
     */
    public CallbackManager callbackManager;
    /**
     * Null until initFacebook runs; while it is null, registerCallback attaches nothing and
     * showShareDialog shows nothing.
     */
    public ShareDialog shareDialog;
    /**
     * Resolved on the first fallback by LazyInstaller, which yields the InstallPromptAction
     * singleton.
     */
    public final kotlin.Lazy installPrompt = kotlin.LazyKt.lazy(LazyInstaller.INSTANCE);

    public final void shareText(final Context context, final String url, final String text) {
        // Any exception, including one from the composer, is swallowed, so callers get no sign of
        // failure.
        try {
            // A CRLF is appended; new URL throws MalformedURLException for a bad or null url, and
            // the catch below drops it.
            new TweetComposer.Builder(context).text(text + "\r\n").url(new URL(url)).show();
        }
        catch (Exception ex) {}
    }

    public final void registerCallback(final kotlin.jvm.functions.Function1<? super Sharer.Result, kotlin.Unit> onSuccess, final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, final kotlin.jvm.functions.Function1<? super FacebookException, kotlin.Unit> onError) {
        // A new CallbackManager is created even when no dialog exists yet.
        final CallbackManager manager = CallbackManager.Factory.create();
        this.callbackManager = manager;
        final ShareDialog dialog = this.shareDialog;
        if (dialog != null) {
            final ShareCallback callback = new ShareCallback(onSuccess, onCancel, onError);
            dialog.registerCallback(manager, callback);
        }
    }

    /**
     * Creates the share dialog for activity and registers onSuccess for its result.
     */
    public final void initFacebook(final Activity activity, final kotlin.jvm.functions.Function1<? super Sharer.Result, kotlin.Unit> onSuccess) {
        this.shareDialog = new ShareDialog(activity);
        // Only onSuccess is passed; cancels and errors reach null lambdas, which ShareCallback
        // skips.
        registerCallback(onSuccess, null, null);
    }

    // Shows the share dialog when possible, otherwise runs the lazily created install prompt.
    public static void showShareDialog(final ShareHelper shareHelper, final String url, final String quote, final kotlin.jvm.functions.Function0 callback, final int mask) {
        if (shareHelper == null) {
            throw null;
        }
        // canShow is a static SDK check on the content type and does not depend on this helper's
        // dialog; a true result with no dialog still shows nothing.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // quote is used as the hashtag text, not as a quote.
            final ShareHashtag hashtag = new ShareHashtag.Builder().setHashtag(quote).build();
            final ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).setShareHashtag(hashtag).build();
            final ShareDialog shareDialog = shareHelper.shareDialog;
            if (shareDialog != null) {
                shareDialog.show(content);
            }
        } else {
            ((kotlin.jvm.functions.Function0) shareHelper.installPrompt.getValue()).invoke();
        }
    }

    /**
     * Initializer for installPrompt; it returns the action itself rather than running it, so
     * nothing shows until showShareDialog invokes the result.
     */
    public static final class LazyInstaller extends Lambda<kotlin.jvm.functions.Function0<? extends kotlin.Unit>> implements kotlin.jvm.functions.Function0<kotlin.jvm.functions.Function0<? extends kotlin.Unit>>
    {
        public static final LazyInstaller INSTANCE;

        static {
            INSTANCE = new LazyInstaller();
        }

        @Override
        public kotlin.jvm.functions.Function0<? extends kotlin.Unit> invoke() {
            return InstallPromptAction.INSTANCE;
        }

        public LazyInstaller() {
            super(0);
        }
    }

    /**
     * Adapts the SDK's share callback to three optional Kotlin lambdas; a null lambda turns its
     * event into a no-op.
     */
    public static final class ShareCallback implements FacebookCallback<Sharer.Result>
    {
        public final kotlin.jvm.functions.Function1 onSuccess;
        public final kotlin.jvm.functions.Function0 onCancel;
        public final kotlin.jvm.functions.Function1 onError;

        @Override
        public void onSuccess(final Sharer.Result result) {
            final kotlin.jvm.functions.Function1 onSuccess = this.onSuccess;
            if (onSuccess != null) {
                onSuccess.invoke(result);
            }
        }

        public ShareCallback(final kotlin.jvm.functions.Function1 onSuccess, final kotlin.jvm.functions.Function0 onCancel, final kotlin.jvm.functions.Function1 onError) {
            this.onSuccess = onSuccess;
            this.onCancel = onCancel;
            this.onError = onError;
        }

        @Override
        public void onCancel() {
            final kotlin.jvm.functions.Function0 onCancel = this.onCancel;
            if (onCancel != null) {
                onCancel.invoke();
            }
        }

        @Override
        public void onError(final FacebookException error) {
            final kotlin.jvm.functions.Function1 onError = this.onError;
            if (onError != null) {
                onError.invoke(error);
            }
        }
    }
}
