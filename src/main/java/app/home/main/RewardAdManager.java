/*
 * Shows a rewarded ad taken from a shared pool and turns a rewarded view into a home-data request
 * whose success updates the stored VPN time. showRewardAd gives RewardAwardHandler to the ad
 * callback. When an ad closes with a reward, that handler shows the wait dialog, sets adPending
 * and calls requestHomeData, whose result handlers then read adPending, rewardItem and the dialogs
 * held here. The wait dialog, the retry dialog and the HomeModel are built on first use, and the
 * retry dialog's button calls showRewardAd again.
 */
package app.home.main;

import app.util.AppUtils;

import android.app.Activity;

import app.dialog.AdWaitDialog;
import app.dialog.DialogFactory;
import app.dialog.VersionUpDialog;
import app.presenter.BaseModel;
import app.auth.HomeModel;
import app.payment.RewardAdPool;
import app.payment.RewardAdShowCallback;

import com.beldatra.gospel.R;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.AdWaitDialogAction;

public final class RewardAdManager {

    /**
     * Both dialogs sit behind WeakReferences. rewardDialog and errorDialog hold them strongly, so
     * get() returns them for this manager's lifetime; every caller still checks for null.
     */
    public final Lazy rewardDialogRef;
    public final Lazy errorDialogRef;
    /**
     * Strong holder for the wait dialog, assigned by RewardDialogInitializer when rewardDialogRef
     * is first read.
     */
    public AdWaitDialog rewardDialog;
    /**
     * Strong holder for the retry dialog, assigned by ErrorDialogInitializer when errorDialogRef
     * is first read.
     */
    public VersionUpDialog errorDialog;
    /**
     * Only requestHomeData reads this; the Lazy builds one HomeModel through ViewModelInitializer
     * on the first request and returns that same model afterwards.
     */
    public final Lazy homeModel;
    public final Activity activity;
    /**
     * Reward of the ad last taken by showRewardAd, or null; RewardIssuedHandler uses it for the
     * award tip and then clears it.
     */
    public RewardItem rewardItem;
    /**
     * True from a rewarded ad close until a successful home-data result; both result handlers
     * touch the wait dialog only while it is set.
     */
    public boolean adPending;

    /**
     * The three Lazy holders are filled only when first read, so creating this object builds no
     * dialog and no model.
     */
    public RewardAdManager(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.activity = activity;
        this.homeModel = kotlin.LazyKt.lazy(ViewModelInitializer.INSTANCE);
        this.rewardDialogRef = kotlin.LazyKt.lazy(new RewardDialogInitializer(this));
        this.errorDialogRef = kotlin.LazyKt.lazy(new ErrorDialogInitializer(this));
    }

    /**
     * The first call runs RewardDialogInitializer and builds the AdWaitDialog; later calls return
     * the same WeakReference.
     */
    public static final WeakReference getRewardDialogRef(RewardAdManager manager) {
        return (WeakReference) manager.rewardDialogRef.getValue();
    }

    /**
     * Each result handler gets this manager, so it can check adPending, reach the wait dialog and
     * read rewardItem.
     */
    public static final void requestHomeData(RewardAdManager manager) {
        BaseModel model = (HomeModel) manager.homeModel.getValue();
        RewardIssuedHandler onSuccess = new RewardIssuedHandler(manager);
        RewardFailedHandler onError = new RewardFailedHandler(manager);
        model.loadData(model.serviceApi.getHomeData(), onSuccess, onError, 0);
    }

    /**
     * Takes one loaded ad out of RewardAdPool.adCache, shows it with a callback built from
     * RewardAwardHandler, and asks the pool to preload in both outcomes. With no loaded ad, it
     * reports RewardAdPool.noAdEvent to the same handler and shows the no-ad tip instead.
     */
    public final void showRewardAd() {
        RewardAdPool pool = RewardAdPool.INSTANCE;
        Activity activity = this.activity;
        RewardAwardHandler award = new RewardAwardHandler(this);
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }

        // take the first loaded ad out of the pool
        Iterator<RewardedAd> iterator = RewardAdPool.adCache.iterator();
        RewardedAd loadedAd;
        // Example: with a pool of A (not loaded), B (loaded) and C (loaded), A is passed over and
        // kept, B is removed and returned, and C stays for a later call.
        while (true) {
            if (!iterator.hasNext()) {
                loadedAd = null;
                break;
            }
            loadedAd = iterator.next();
            // Entries that are not loaded are skipped and stay in the pool. Removal happens just
            // before break, so the iterator is not advanced after it.
            if (loadedAd.isLoaded()) {
                RewardAdPool.adCache.remove(loadedAd);
                break;
            }
        }

        // loadedAd is null here only when the loop ran out without finding a loaded entry, which
        // includes an empty pool.
        if (loadedAd == null) {
            award.invoke(RewardAdPool.noAdEvent, new RewardAdPool.RewardAward(null, 0, false, 7));
            AppUtils.showTip(activity.getString(R.string.toast_no_ad));
            pool.preloadRewardAds(activity, false);
            loadedAd = null;
        } else {
            // The pool has just lost this ad, so a preload is requested before the ad is shown.
            pool.preloadRewardAds(activity, false);
            RewardItem rewardItem = loadedAd.getRewardItem();
            RewardAdShowCallback callback = new RewardAdShowCallback(award, rewardItem);
            loadedAd.show(activity, callback);
        }
        // Cleared to null when no ad was taken.
        this.rewardItem = loadedAd != null ? loadedAd.getRewardItem() : null;
    }

    /**
     * Builds the wait dialog when rewardDialogRef is first read. Its refresh, button and close
     * clicks go to AdWaitDialogAction instances with indexes 0, 1 and 2, each holding this
     * initializer.
     */
    public static final class RewardDialogInitializer extends Lambda<WeakReference<AdWaitDialog>> implements Function0<WeakReference<AdWaitDialog>> {

        public final RewardAdManager rewardAdManager;

        public RewardDialogInitializer(RewardAdManager rewardAdManager) {
            super(0);
            this.rewardAdManager = rewardAdManager;
        }

        @Override
        public WeakReference<AdWaitDialog> invoke() {
            Activity activity = rewardAdManager.activity;
            AdWaitDialogAction confirmAction = new AdWaitDialogAction(0, this);
            AdWaitDialogAction cancelAction = new AdWaitDialogAction(1, this);
            AdWaitDialogAction closeAction = new AdWaitDialogAction(2, this);
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "context");
                throw null;
            }
            AdWaitDialog dialog = new AdWaitDialog(activity);
            dialog.onRefreshClick = confirmAction;
            dialog.onBtnClick = cancelAction;
            dialog.onCloseClick = closeAction;
            // Assigned before returning so the manager keeps the dialog reachable; with only the
            // WeakReference, the dialog could be collected and get() would then return null.
            rewardAdManager.rewardDialog = dialog;
            return new WeakReference<>(dialog);
        }
    }

    /**
     * Builds the retry dialog when errorDialogRef is first read, using the tip image, the
     * dialog_ad_retry text, the btn_ad_again button text and a RetryClickListener that calls
     * showRewardAd on the owning manager.
     */
    public static final class ErrorDialogInitializer extends Lambda<WeakReference<VersionUpDialog>> implements Function0<WeakReference<VersionUpDialog>> {

        public final RewardAdManager rewardAdManager;

        public ErrorDialogInitializer(RewardAdManager rewardAdManager) {
            super(0);
            this.rewardAdManager = rewardAdManager;
        }

        @Override
        public WeakReference<VersionUpDialog> invoke() {
            DialogFactory factory = DialogFactory.INSTANCE;
            Activity activity = rewardAdManager.activity;
            RetryClickListener retryListener = new RetryClickListener(this);
            if (activity == null) {
                Intrinsics.checkNotNullParameter(activity, "context");
                throw null;
            }
            VersionUpDialog dialog = DialogFactory.buildVersionUpWithRes(factory,
                    activity,
                    R.mipmap.tip,
                    0,
                    0,
                    R.string.dialog_ad_retry,
                    R.string.btn_ad_again,
                    0,
                    0,
                    0,
                    0,
                    0,
                    false,
                    false,
                    false,
                    false,
                    retryListener,
                    null,
                    null,
                    null,
                    // bit mask of the parameters left at their defaults
                    491468
            );
            // Held strongly for the same reason as rewardDialog, here for the retry dialog.
            rewardAdManager.errorDialog = dialog;
            return new WeakReference<>(dialog);
        }
    }
}
