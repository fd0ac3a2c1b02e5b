package app.home.main;

import android.app.Activity;
import android.os.RemoteException;

import app.dialog.AdWaitDialog;
import app.dialog.DialogFactory;
import app.dialog.VersionUpDialog;
import app.presenter.BasePresenter2;
import app.auth.HomePresenter2;
import app.payment.LoadCallbackWrapper;
import app.vpn.client.service.RewardAdPool;

import com.beldatra.gospel.R;

import d.f.b.c.a.d0.a;
import d.f.b.c.a.d0.b;
import d.f.b.c.g.a.vi;
import d.f.b.c.g.a.xi;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.ResetLoginStateAction;

/**
 * Coordinates a rewarded ad for one Activity: takes an ad from RewardAdPool, shows a wait dialog
 * while the reward is confirmed through home data, and offers a retry dialog when no reward was
 * earned.
 */
public final class RewardAdManager {

    /**
     * Both dialogs sit behind WeakReferences. get() can return null once a dialog is collected,
     * and every caller checks for that.
     */
    public final Lazy rewardDialogRef$delegate;
    public final Lazy errorDialogRef$delegate;
    public final Lazy viewModel$delegate;
    public final Activity activity;
    public a rewardedAd;
    /**
     * Set only when a closed ad earned a reward. Only RewardIssuedHandler clears it.
     */
    public boolean adPending;

    /**
     * The three Lazy holders are filled only when first read, so creating this object builds no
     * dialog and no presenter.
     */
    public RewardAdManager(Activity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNullException("activity");
            throw null;
        }
        this.activity = activity;
        this.viewModel$delegate = d.f.b.d.b0.g.y0(ViewModelInitializer.INSTANCE);
        this.rewardDialogRef$delegate = d.f.b.d.b0.g.y0(new RewardDialogInitializer(this));
        this.errorDialogRef$delegate = d.f.b.d.b0.g.y0(new ErrorDialogInitializer(this));
    }

    public static final WeakReference getRewardDialogRef(RewardAdManager manager) {
        return (WeakReference) manager.rewardDialogRef$delegate.getValue();
    }

    /**
     * Home data is fetched here to confirm the reward. Success goes to RewardIssuedHandler and
     * failure to RewardFailedHandler.
     */
    public static final void requestHomeData(RewardAdManager manager) {
        BasePresenter2 presenter = (HomePresenter2) manager.viewModel$delegate.getValue();
        RewardIssuedHandler onSuccess = new RewardIssuedHandler(manager);
        RewardFailedHandler onError = new RewardFailedHandler(manager);
        presenter.loadData(presenter.serviceApi.getHomeData(), onSuccess, onError, 0);
    }

    /**
     * Each call takes at most one ad out of the pool and asks the pool to preload more, whether or
     * not an ad was found.
     */
    public final void showRewardAd() {
        RewardAdPool pool = RewardAdPool.INSTANCE;
        Activity activity = this.activity;
        RewardAwardHandler award = new RewardAwardHandler(this);
        if (activity == null) {
            Intrinsics.throwParameterIsNullException("activity");
            throw null;
        }

        // take the first loaded ad out of the pool
        Iterator<b> iterator = RewardAdPool.loadedAds.iterator();
        b loadedAd;
        while (true) {
            if (!iterator.hasNext()) {
                loadedAd = null;
                break;
            }
            loadedAd = iterator.next();
            // Entries whose b() is false are skipped and stay in the pool. Removal happens just
            // before break, so the iterator is not advanced after it.
            if (loadedAd.b()) {
                RewardAdPool.loadedAds.remove(loadedAd);
                break;
            }
        }

        // With no usable ad, award still receives noAdEvent and a toast is shown, so the caller
        // always gets some event.
        if (loadedAd == null) {
            award.invoke(RewardAdPool.noAdEvent, new RewardAdPool.RewardAward(null, 0, false, 7));
            d.f.b.d.b0.g.H0(activity.getString(R.string.toast_no_ad));
            pool.preloadRewardAds(activity, false);
            loadedAd = null;
        } else {
            pool.preloadRewardAds(activity, false);
            a rewardItem = loadedAd.a();
            LoadCallbackWrapper callback = new LoadCallbackWrapper(award, rewardItem);
            // A null here ends the call with a NullPointerException before the pool entry is used.
            vi adImpl = loadedAd.a;
            if (adImpl == null) {
                throw null;
            }
            try {
                // The callback wrapping award is handed over before the Activity call. A
                // RemoteException from either one is only logged.
                adImpl.a.x5(new xi(callback));
                adImpl.a.W4(new d.f.b.c.e.b<>(activity));
            } catch (RemoteException e) {
                d.f.b.c.d.s.b.Z2("#007 Could not call remote method.", e);
            }
        }
        // Cleared to null when no ad was taken. It is still set after a logged RemoteException.
        this.rewardedAd = loadedAd != null ? loadedAd.a() : null;
    }

    /**
     * Builds the wait dialog once and attaches its confirm, cancel and close actions, using codes
     * 0, 1 and 2.
     */
    public static final class RewardDialogInitializer extends Lambda implements Function0<WeakReference<AdWaitDialog>> {

        public final RewardAdManager rewardAdManager;

        public RewardDialogInitializer(RewardAdManager rewardAdManager) {
            super(0);
            this.rewardAdManager = rewardAdManager;
        }

        @Override
        public WeakReference<AdWaitDialog> invoke() {
            Activity activity = rewardAdManager.activity;
            ResetLoginStateAction confirmAction = new ResetLoginStateAction(0, this);
            ResetLoginStateAction cancelAction = new ResetLoginStateAction(1, this);
            ResetLoginStateAction closeAction = new ResetLoginStateAction(2, this);
            if (activity == null) {
                Intrinsics.throwParameterIsNullException("context");
                throw null;
            }
            AdWaitDialog dialog = new AdWaitDialog(activity);
            dialog.confirmAction = confirmAction;
            dialog.cancelAction = cancelAction;
            dialog.closeAction = closeAction;
            return new WeakReference<>(dialog);
        }
    }

    /**
     * Builds the retry dialog. Its button runs RetryClickListener, which calls showRewardAd again.
     */
    public static final class ErrorDialogInitializer extends Lambda implements Function0<WeakReference<VersionUpDialog>> {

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
                Intrinsics.throwParameterIsNullException("context");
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
            return new WeakReference<>(dialog);
        }
    }
}
