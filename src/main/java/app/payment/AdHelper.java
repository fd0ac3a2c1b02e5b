package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import d.f.d.c0;
import d.f.d.e0.u_2;
import d.f.d.z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import m.a.r0;
import m.a.y;

import r.q.b.g;

import s.d0;
import s.f0;
import s.j0;
import s.k0;

/**
 * Downloads ad files into the app's external Downloads folder and keeps the last saved ad as JSON
 * under "ad_local".
 */
public final class AdHelper {
    public Context context;

    public final void downloadAd(final AdBean2 adBean, Context context,
                                 String fileName) {
        if (adBean == null) {
            g.f("ad");
            throw null;
        }
        if (context == null) {
            g.f("context");
            throw null;
        }
        if (fileName == null) {
            g.f("fileName");
            throw null;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                .getActiveNetworkInfo();
        // Video ads are only downloaded over Wi-Fi
        boolean isWifi = activeNetworkInfo != null && activeNetworkInfo.getType() == 1;
        // Only adType 1 is skipped when not on Wi-Fi. Other types download on any network, and so
        // does every type when no network is active.
        if (!isWifi && adBean.adType == 1) {
            return;
        }
        int adType = adBean.adType;
        File file;
        // adType 1 is saved as fileName.mp4, and every other value, 2 included, as fileName.png.
        // For example, "promo" with adType 2 becomes Downloads/promo.png. Any file already at that
        // path is deleted first.
        if (adType != 1) {
            if (adType != 2) {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".png");
                if (file.exists()) {
                    file.delete();
                }
            } else {
                file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".png");
                if (file.exists()) {
                    file.delete();
                }
            }
        } else {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName + ".mp4");
            if (file.exists()) {
                file.delete();
            }
        }
        // localUrl and fileName are written to the caller's bean before the download runs, so they
        // can name a file that is not there yet, or never will be if the download fails.
        String absolutePath = file.getAbsolutePath();
        g.b(absolutePath, "when (adType) {\n        \u2026 )\n        }.absolutePath");
        adBean.localUrl = absolutePath;
        adBean.fileName = fileName;

        // Downloads the ad file in the background and stores it locally
        final class DownloadTask extends r.o.k.a.h implements r.q.a.p_2<y, r.o.d_2<? super r.l>, Object> {
            public y scope;

            @Override
            public final r.o.d_2<r.l> c(Object value, r.o.d_2<?> completion) {
                if (completion == null) {
                    r.q.b.g.f("completion");
                    throw null;
                }
                DownloadTask task = new DownloadTask(completion);
                task.scope = (y) value;
                return (r.o.d_2<r.l>) (r.o.d_2) task;
            }

            @Override
            public final Object e(Object result) {
                d.f.b.d.b0.g.j1(result);
                // Any exception is printed and swallowed, so the caller gets no signal and
                // saveLocalAd is not reached.
                try {
                    d0 client = new d0();
                    f0.a requestBuilder = new f0.a();
                    requestBuilder.h(adBean.url);
                    s.f call = client.b(requestBuilder.b());
                    j0 response = ((s.n0.g.e) call).g();
                    // Only a response that passes e() and has a body stream is written to disk;
                    // any other response leaves the stored ad unchanged.
                    if (response.e() && response.k != null) {
                        k0 body = response.k;
                        if ((body != null ? body.a() : null) != null) {
                            k0 responseBody = response.k;
                            if (responseBody == null) {
                                r.q.b.g.e();
                                throw null;
                            }
                            saveStreamToFile(AdHelper.this, responseBody.a(), adBean);
                            return r.l.a;
                        }
                    }
                    if (("Down Ad Fair:" + response) == null) {
                        r.q.b.g.f("msg");
                        throw null;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return r.l.a;
            }

            public DownloadTask(r.o.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final Object a(Object value, Object completion) {
                return ((DownloadTask) (Object) c(value, (r.o.d_2) completion)).e(r.l.a);
            }
        }
        d.f.b.d.b0.g.x0(r0.e, null, null, new DownloadTask(null), 3, null);
    }


    /**
     * Only the application context is kept, so an AdHelper does not keep an Activity alive.
     */
    public AdHelper(Context context) {


        if (context == null) {
            g.f("context");
            throw null;
        }
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        g.b(applicationContext, "context.applicationContext");
        this.context = applicationContext;
    }

    /**
     * Replaces the file at adBean.localUrl and copies the stream in 1024-byte chunks. The ad is
     * recorded through saveLocalAd only after the whole stream has been copied.
     */
    public static final void saveStreamToFile(AdHelper adHelper, InputStream inputStream, AdBean2 adBean) {
        try {
            if (adHelper == null) {
                throw null;
            }
            FileOutputStream fileOutputStream;
            File file = new File(adBean.localUrl);
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            inputStream.close();
            fileOutputStream.close();
            adHelper.saveLocalAd(adBean);
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, checked ones included, without wrapping or
            // declaring it.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null when nothing is stored, the stored text is empty, or parsing throws.
     */
    public final AdBean2 getLocalAd() {
        String json = d.c.a.b.i.a("", 0).b("ad_local");
        if (json != null && json.length() != 0) {
            try {
                return (AdBean2) u_2.a(AdBean2.class).cast(new d.f.d.k().c(json, AdBean2.class));
            } catch (Exception ex) {
            }
        }
        return null;
    }

    /**
     * Reuses the cached "delegateGson" or "defaultGson" serializer. Only when neither exists is
     * one built and cached as "defaultGson", so later calls skip this setup.
     */
    public final void saveLocalAd(AdBean2 adBean) {
        d.f.d.k gson = d.c.a.b.c.a.get("delegateGson");
        if (gson == null) {
            gson = d.c.a.b.c.a.get("defaultGson");
            if (gson == null) {
                d.f.d.e0.o_2 excluder = d.f.d.e0.o_2.j;
                z longSerializationPolicy = z.DEFAULT;
                d.f.d.d_2 namingPolicy = d.f.d.d_2.IDENTITY;
                HashMap instanceCreators = new HashMap<>();
                ArrayList<c0> factories = new ArrayList<>();
                ArrayList<c0> hierarchyFactories = new ArrayList<>();
                // Room for three more factories than the two lists hold; both lists are empty
                // here, so allFactories stays empty.
                int capacity = hierarchyFactories.size() + factories.size() + 3;
                ArrayList<c0> allFactories = new ArrayList<>(capacity);
                allFactories.addAll(factories);
                Collections.reverse(allFactories);
                ArrayList<c0> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
                Collections.reverse(reversedHierarchyFactories);
                allFactories.addAll(reversedHierarchyFactories);
                gson = new d.f.d.k(excluder, namingPolicy, instanceCreators, true, false, false, false, false,
                        false, false, longSerializationPolicy, null, 2, 2, factories, hierarchyFactories,
                        allFactories);
                d.c.a.b.c.a.put("defaultGson", gson);
            }
        }
        String json = gson.g(adBean);
        g.b(json, "GsonUtils.toJson(this)");
        // Uses the same "ad_local" key that getLocalAd reads, replacing any earlier ad.
        d.c.a.b.i.a("", 0).d("ad_local", json);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
