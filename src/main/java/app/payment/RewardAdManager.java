package app.payment;

import android.app.Activity;
import android.os.RemoteException;

import app.notification.AppSession;

import com.beldatra.gospel.vo.LoginBean;

import d.f.b.c.g.a.bj;
import d.f.b.c.g.a.ml2;
import d.f.b.c.g.a.no2;
import d.f.b.c.g.a.qo2;
import d.f.b.c.g.a.vi;
import d.f.b.c.g.a.yi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r.q.b.g;

/**
 * Keeps a pool of loaded rewarded ads in adCache, tied to the logged-in user, and refills it for
 * the "Reward" placement.
 */
public final class RewardAdManager {

    public static final class RewardAward {
        public final int amount;

        public final boolean hasAward;
        public final String type;

        public RewardAward() {
            this(null, 0, false, 7);
        }

        public RewardAward(String type, int amount, boolean hasAward) {
            if (type == null) {
                g.f("type");
                throw null;
            }
            this.type = type;
            this.amount = amount;
            this.hasAward = hasAward;
        }

        /**
         * Bits 1, 2 and 4 reset type, amount and hasAward to an empty string, 0 and false; the
         * no-argument constructor passes 7, which resets all three.
         */
        public RewardAward(String type, int amount, boolean hasAward, int mask) {
            this((mask & 1) != 0 ? "" : type,
                    (mask & 2) != 0 ? 0 : amount,
                    (mask & 4) != 0 ? false : hasAward);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RewardAward) {
                    RewardAward rewardAward = (RewardAward) obj;
                    if (!g.a(this.type, rewardAward.type) ||
                            this.amount != rewardAward.amount ||
                            this.hasAward != rewardAward.hasAward) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String type = this.type;
            int hashCode = (((type != null ? type.hashCode() : 0) * 31) + this.amount) * 31;
            return hashCode + (this.hasAward ? 1 : 0);
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("RewardAward(type=");
            sb.append(this.type);
            sb.append(", amount=");
            sb.append(this.amount);
            sb.append(", hasAward=");
            sb.append(this.hasAward);
            sb.append(")");
            return sb.toString();
        }
    }


    public static boolean isInitialized;
    public static int adTypeVideo = 1;
    public static int adTypeImage = 2;
    public static int retryLimit = 3;
    public static int maxCacheSize = 5;
    /**
     * maxRetries, not maxCacheSize, is the pool size that preloadRewardAds and the load callback
     * aim for.
     */
    public static int maxRetries = 3;
    public static String userId = "";
    public static final r.d_2 adUnitIds = d.f.b.d.b0.g.y0(EmptyListProvider.INSTANCE);
    public static final Map<String, String> placementMap = new LinkedHashMap<>();
    public static final List<d.f.b.c.a.d0.b> adCache = new ArrayList<>();


    /**
     * Tops adCache up to maxRetries ads. For example, with one cached ad and maxRetries 3, two
     * loads start. clearCache empties the pool first. Nothing loads unless placementMap holds a
     * "Reward" id for which r.v.e.m is false.
     */
    public final void preloadRewardAds(Activity activity, boolean clearCache) {
        if (activity == null) {
            g.f("activity");
            throw null;
        }
        if (clearCache) {
            adCache.clear();
        }
        if (adCache.size() >= maxRetries) {
            return;
        }
        String adUnitId = placementMap.get("Reward");
        if (adUnitId != null && !r.v.e.m(adUnitId)) {
            int size = adCache.size();
            int limit = maxRetries;
            if (size < limit) {
                // This only starts loads; adCache grows later in RewardAdLoadCallback.b, so
                // calling again before those loads finish starts further loads.
                for (int index = size; index < limit; index++) {
                    loadRewardAd(activity, adUnitId, 0);
                }
            }
        }
    }


    /**
     * Nothing is requested while AppStateStore.login.d() is null, and retryCount is then not
     * advanced.
     */
    public final void loadRewardAd(Activity activity, String adUnitId, int retryCount) {

        d.f.b.c.a.d0.b rewardedAd = new d.f.b.c.a.d0.b(activity, adUnitId);
        AppStateStore appStateStore = AppStateStore.INSTANCE;
        LoginBean loginBean = (AppStateStore.login.d());
        if (loginBean != null) {
            g.b(loginBean, "UserHelper.getUserLoginInfo().value ?: return");
            // Cached ads are dropped when the stored userId differs from the current login,
            // because each ad carries its user's id as custom data.
            if (!r.v.e.m(userId) && !g.a(userId,
                    loginBean.getId())) {
                adCache.clear();
            }
            userId = loginBean.getId();
            d.f.b.c.a.d0.e.a customDataBuilder = new d.f.b.c.a.d0.e.a();
            customDataBuilder.b = AppSession.INSTANCE.getDeviceId();
            customDataBuilder.a = loginBean.getId();

            d.f.b.c.a.d0.e customData = new d.f.b.c.a.d0.e(customDataBuilder, null);
            vi adImpl = rewardedAd.a;
            if (adImpl == null) {
                throw null;
            }
            // A RemoteException here is only logged, and the load below still runs.
            try {
                adImpl.a.O7(new bj(customData));
            } catch (RemoteException ex) {
                d.f.b.c.d.s.b.Z2("#007 Could not call remote method.", ex);
            }

            // retryCount is carried by the callback so that a failed load can be retried with the
            // count plus one.
            RewardAdLoadCallback loadCallback = new RewardAdLoadCallback(rewardedAd, retryCount, activity, adUnitId);
            qo2 requestBuilder = new qo2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            no2 adRequest = new no2(requestBuilder);
            vi loadImpl = rewardedAd.a;
            if (loadImpl == null) {
                throw null;
            }
            try {
                loadImpl.a.K4(ml2.a(loadImpl.b, adRequest), new yi(loadCallback));
            } catch (RemoteException ex) {
                d.f.b.c.d.s.b.Z2("#007 Could not call remote method.", ex);
            }
        }
    }

    public static final RewardAdManager INSTANCE = new RewardAdManager();
}
