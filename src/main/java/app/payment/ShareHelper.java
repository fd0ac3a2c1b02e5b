package app.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import d.e.l0.f0;
import d.e.l0.h0;
import d.e.l0.u_2;
import d.e.n0.b.s_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

import p.x.t_2;

/**
 * Wraps Facebook sharing. shareDialog must be assigned before registerCallback or showShareDialog
 * can use it.
 */
public final class ShareHelper
{
    public d.e.f callbackManager;
    public d.e.n0.d.a shareDialog;
    /**
     * Created on first use, and yields InstallPromptAction.
     */
    public final r.d_2 lazyInstaller$delegate = d.f.b.d.b0.g.y0(LazyInstaller.INSTANCE);

    /**
     * Any failure, including a malformed url, is swallowed and nothing is shown.
     */
    public final void shareText(final Context context, final String url, final String text) {
        try {
            final d.j.e.a.b.k builder = new d.j.e.a.b.k(context);
            // A CRLF is appended. The concatenation is never null, so this check never throws.
            final String s2 = text + "\r\n";
            if (s2 == null) {
                throw new IllegalArgumentException("text must not be null.");
            }
            // The builder is new, so the "already set" checks cannot fire here.
            if (builder.b != null) {
                throw new IllegalStateException("text already set.");
            }
            builder.b = s2;
            // new URL throws MalformedURLException for a bad or null url, and the catch below
            // drops it.
            final URL parsedUrl = new URL(url);
            if (builder.c != null) {
                throw new IllegalStateException("url already set.");
            }
            builder.c = parsedUrl;
            builder.a();
        }
        catch (Exception ex) {}
    }

    /**
     * Replaces callbackManager on every call. With no shareDialog, the new manager has no callback
     * registered.
     */
    public final void registerCallback(final r.q.a.l<? super d.e.n0.a, r.l> onSuccess, final r.q.a.a<r.l> onCancel, final r.q.a.l<? super d.e.j, r.l> onError) {
        final d.e.l0.e manager = new d.e.l0.e();
        this.callbackManager = manager;
        final d.e.l0.j dialog = this.shareDialog;
        if (dialog != null) {
            final ShareCallback callback = new ShareCallback(onSuccess, onCancel, onError);
            final int callbackRequestCode = dialog.d_4;
            final s_2 wrapper = new s_2(callbackRequestCode, callback);
            h0.f(wrapper, "callback");
            // Keyed by the dialog's request code, so registering again replaces the earlier
            // callback.
            manager.a.put(callbackRequestCode, wrapper);
        }
    }

    // Shows the share dialog when possible, otherwise runs the lazily created install prompt.
    public static void showShareDialog(final ShareHelper shareHelper, final String url, final String quote, final r.q.a.a callback, final int mask) {
        int defaults = mask & 4;
        if (shareHelper == null) {
            throw null;
        }
        // Content is shown if the content class is supported directly or the feature lookup
        // passes. Otherwise the install prompt runs.
        boolean supported = d.e.n0.d.a.e(d.e.n0.c.f.class);
        int automatic = 0;
        int canShow;
        if (!supported) {
            d.e.l0.h feature = d.e.n0.d.a.f(d.e.n0.c.f.class);
            if ((feature != null && t_2.e(feature) ? 1 : 0) == 0) {
                canShow = 0;
            } else {
                canShow = 1;
            }
        } else {
            canShow = 1;
        }
        if (canShow != 0) {
            final d.e.n0.c.e.b hashtagBuilder = new d.e.n0.c.e.b();
            hashtagBuilder.a = quote;
            final d.e.n0.c.e build = new d.e.n0.c.e(hashtagBuilder, null);
            final d.e.n0.c.f.b contentBuilder = new d.e.n0.c.f.b();
            contentBuilder.a = Uri.parse(url);
            contentBuilder.f = build;
            final d.e.n0.c.f content = new d.e.n0.c.f(contentBuilder, null);
            final d.e.n0.d.a shareDialog = shareHelper.shareDialog;
            // With no shareDialog set, nothing is shown and no prompt runs.
            if (shareDialog != null) {
                final Object mode = d.e.l0.j.e_3;
                // mode is compared with itself, so automatic is always 1 and the mode filter in
                // the loop never skips a handler.
                if (mode == d.e.l0.j.e_3) {
                    automatic = 1;
                }
                // The handler list is built once per dialog and then reused. Its order decides
                // which handler wins.
                if (shareDialog.c == null) {
                    final ArrayList list = new ArrayList<>();
                    list.add(shareDialog.new e(null));
                    list.add(shareDialog.new c(null));
                    list.add(shareDialog.new g(null));
                    list.add(shareDialog.new b(null));
                    list.add(shareDialog.new f(null));
                    shareDialog.c = list;
                }
                final Iterator iterator = shareDialog.c.iterator();
                d.e.l0.a appCall;
                while (true) {
                    if (!iterator.hasNext()) {
                        appCall = null;
                        break;
                    }
                    final d.e.l0.j.a handler = (d.e.l0.j.a) iterator.next();
                    // The first handler that accepts the content is used, and later ones are not
                    // tried.
                    if (automatic == 0 && !f0.b(handler.c(), mode) || !handler.a(content, true)) {
                        continue;
                    }
                    try {
                        appCall = handler.b(content);
                    }
                    catch (d.e.j ex) {
                        // A throwing handler still yields an app call that carries the error, and
                        // the loop ends.
                        appCall = shareDialog.a();
                        t_2.s0(appCall, ex);
                    }
                    break;
                }
                // No handler accepted the content, so an app call carrying an error is launched
                // instead.
                if (appCall == null) {
                    appCall = shareDialog.a();
                    t_2.s0(appCall, new d.e.j("Unable to show the provided content via the web or the installed version of the Facebook app. Some dialogs are only supported starting API 14."));
                }
                final u_2 fragmentWrapper = shareDialog.b_3;
                // When a fragment wraps the dialog, the call starts from that fragment so the
                // result returns to it. Otherwise it starts from the activity.
                if (fragmentWrapper != null) {
                    final Intent intent = appCall.b;
                    final int requestCode = appCall.c;
                    final Fragment fragment = fragmentWrapper.a;
                    if (fragment == null) {
                        throw null;
                    }
                    fragment.I0(intent, requestCode);
                    d.e.l0.a.a(appCall);
                    return;
                }
                shareDialog.a_4.startActivityForResult(appCall.b, appCall.c);
                d.e.l0.a.a(appCall);
                return;
            }
        } else {
            ((r.q.a.a) shareHelper.lazyInstaller$delegate.getValue()).invoke();
        }
    }

    public static final class LazyInstaller extends r.q.b.h implements r.q.a.a<r.q.a.a<? extends r.l>>
    {
        public static final LazyInstaller INSTANCE;

        static {
            INSTANCE = new LazyInstaller();
        }

        @Override
        public Object invoke() {
            return InstallPromptAction.INSTANCE;
        }

        public LazyInstaller() {
            super(0);
        }
    }

    /**
     * Forwards each outcome to its function. Any of them may be null and is then skipped.
     */
    public static final class ShareCallback implements d.e.h
    {
        public final r.q.a.l onSuccess;
        public final r.q.a.a onCancel;
        public final r.q.a.l onError;

        @Override
        public void a(final Object o) {
            final d.e.n0.a result = (d.e.n0.a) o;
            final r.q.a.l onSuccess = this.onSuccess;
            if (onSuccess != null) {
                onSuccess.b(result);
            }
        }

        public ShareCallback(final r.q.a.l onSuccess, final r.q.a.a onCancel, final r.q.a.l onError) {
            this.onSuccess = onSuccess;
            this.onCancel = onCancel;
            this.onError = onError;
        }

        @Override
        public void b() {
            final r.q.a.a onCancel = this.onCancel;
            if (onCancel != null) {
                onCancel.invoke();
            }
        }

        @Override
        public void c(final d.e.j error) {
            final r.q.a.l onError = this.onError;
            if (onError != null) {
                onError.b(error);
            }
        }
    }
}
