package app.payment;

import android.app.Activity;

import app.notification.AppSession;

import com.beldatra.gospel.vo.LoginBean;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps a pool of loaded rewarded ads in adCache, tied to the logged-in user, and refills it for
 * the "Reward" placement.
 */
public final class RewardAdPool {

    public static final class RewardAward {
        public final int amount;

        public final boolean hasAward;
        public final String type;

        public RewardAward() {
            this(null, 0, false, 7);
        }

        public RewardAward(String type, int amount, boolean hasAward) {
            if (type == null) {
                Intrinsics.checkNotNullParameter(type, "type");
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
                    if (!Intrinsics.areEqual(this.type, rewardAward.type) ||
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
     * Event codes handed with a RewardAward to a shown ad's callback: 0 is opened, adClosedEvent
     * closed (hasAward tells whether a reward was earned), noAdEvent no loaded ad to show.
     */
    public static int adClosedEvent = 1;
    public static int noAdEvent = 3;
    /**
     * poolSize, not maxCacheSize, is the pool size that preloadRewardAds and the load callback
     * aim for.
     */
    public static int poolSize = 3;
    public static String userId = "";
    /**
     * Test devices for the ads request configuration (SplashActivity); none by default.
     */
    @SuppressWarnings("unchecked")
    public static final List<String> testDeviceIds = (List<String>) EmptyListProvider.INSTANCE.invoke();
    public static final Map<String, String> placementMap = new LinkedHashMap<>();
    public static final List<RewardedAd> adCache = new ArrayList<>();


    /**
     * Tops adCache up to poolSize ads. For example, with one cached ad and poolSize 3, two
     * loads start. clearCache empties the pool first. Nothing loads unless placementMap holds a
     * "Reward" id that is not blank.
     */
    public final void preloadRewardAds(Activity activity, boolean clearCache) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        if (clearCache) {
            adCache.clear();
        }
        if (adCache.size() >= poolSize) {
            return;
        }
        String adUnitId = placementMap.get("Reward");
        if (adUnitId != null && !StringsKt.isBlank(adUnitId)) {
            int size = adCache.size();
            int limit = poolSize;
            if (size < limit) {
                // This only starts loads; adCache grows later in RewardAdLoadCallback.onRewardedAdLoaded, so
                // calling again before those loads finish starts further loads.
                for (int index = size; index < limit; index++) {
                    loadRewardAd(activity, adUnitId, 0);
                }
            }
        }
    }


    /**
     * Nothing is requested while no login is stored, and retryCount is then not
     * advanced.
     */
    public final void loadRewardAd(Activity activity, String adUnitId, int retryCount) {

        RewardedAd rewardedAd = new RewardedAd(activity, adUnitId);
        LoginBean loginBean = AppStateStore.userLoginInfo.getValue();
        if (loginBean != null) {
            Intrinsics.checkNotNullExpressionValue(loginBean, "UserHelper.getUserLoginInfo().value ?: return");
            // Cached ads are dropped when the stored userId differs from the current login,
            // because each ad carries its user's id as custom data.
            if (!StringsKt.isBlank(userId) && !Intrinsics.areEqual(userId,
                    loginBean.getId())) {
                adCache.clear();
            }
            userId = loginBean.getId();
            ServerSideVerificationOptions.Builder customDataBuilder = new ServerSideVerificationOptions.Builder();
            customDataBuilder.setCustomData(AppSession.INSTANCE.getDeviceId());
            customDataBuilder.setUserId(loginBean.getId());

            ServerSideVerificationOptions customData = customDataBuilder.build();
            rewardedAd.setServerSideVerificationOptions(customData);

            // retryCount is carried by the callback so that a failed load can be retried with the
            // count plus one.
            RewardAdLoadCallback loadCallback = new RewardAdLoadCallback(rewardedAd, retryCount, activity, adUnitId);
            AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
            rewardedAd.loadAd(adRequest, loadCallback);
        }
    }

    public static final RewardAdPool INSTANCE = new RewardAdPool();
}
