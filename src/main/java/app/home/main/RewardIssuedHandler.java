/*
 * Success handler for the home-data request made after a rewarded ad. It dismisses the wait dialog
 * if a claim is pending, and shows a tip naming the reward when showRewardAd left one in
 * rewardItem. It then stores the returned VIP time with the current user token and logs the issued
 * reward; these last two steps run on every success, whether or not a claim was pending.
 */
package app.home.main;

import app.util.AppUtils;

import android.app.Activity;
import android.app.Dialog;

import app.dialog.AdWaitDialog;
import app.payment.AppStateStore;
import app.payment.StatisticsTracker;
import app.notification.AppSession;

import com.beldatra.gospel.R;
import com.beldatra.gospel.vo.HomeBean;
import com.beldatra.gospel.vo.VPNTimeBean;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardIssuedHandler extends Lambda<Unit> implements Function2<HomeBean, Integer, Unit> {


        public final RewardAdManager owner;

        public RewardIssuedHandler(RewardAdManager owner) {
            super(2);
            this.owner = owner;
        }

        @Override 
        public Unit invoke(HomeBean bean, Integer requestCode) {
            if (bean == null) {
                Intrinsics.checkNotNullParameter(bean, "data");
                throw null;
            }

            RewardAdManager manager = owner;

            if (manager.adPending) {
                WeakReference ref = RewardAdManager.getRewardDialogRef(manager);
                Dialog dialog = (AdWaitDialog) ref.get();
                
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Clearing the flag ends the claim, so a later error result no longer touches the
                // dialog.
                owner.adPending = false;
            }

            if (manager.rewardItem != null) {
                Activity activity = manager.activity;
                Object[] formatArgs = new Object[2];

                // Example: if adVideoGift is 30 and the reward type is null, toast_ad_award is
                // formatted with 30 and "min".
                formatArgs[0] = AppSession.adVideoGift;

                RewardItem rewardItem = owner.rewardItem;
                String rewardType;
                // Uses "min" when there is no ad or its type is null.
                if (rewardItem == null || (rewardType = rewardItem.getType()) == null) {
                    rewardType = "min";
                }
                formatArgs[1] = rewardType;
                AppUtils.showTip(activity.getString(R.string.toast_ad_award, formatArgs));

                // Cleared after the tip so that a repeated success does not show the award tip
                // again.
                owner.rewardItem = null;
            }
            // getVip_time() is stored as returned, paired with the current user token, and
            // replaces the VPN time kept in AppStateStore.
            VPNTimeBean timeBean = new VPNTimeBean(AppSession.INSTANCE.getUserToken(), bean.getVip_time());
            AppStateStore.setVpnTime(timeBean);
            StatisticsTracker.INSTANCE.logEvent("AdsPlayedRewardsIssued");
            return Unit.INSTANCE;
        }

    }
