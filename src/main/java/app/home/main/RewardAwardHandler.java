/*
 * Reacts to integer event codes from a shown or missing rewarded ad. Code 0 only logs a play. The
 * pool's close code either starts the reward claim (showing the wait dialog, setting adPending and
 * requesting home data) or, when the close brought no reward, logs an incomplete play and shows
 * the retry dialog. Codes other than these two are ignored.
 */
package app.home.main;

import android.app.Dialog;

import app.dialog.AdWaitDialog;
import app.dialog.VersionUpDialog;
import app.payment.RewardAdPool;
import app.payment.StatisticsTracker;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardAwardHandler extends Lambda<Unit> implements Function2<Integer, RewardAdPool.RewardAward, Unit> {


        public final RewardAdManager owner;

        public RewardAwardHandler(RewardAdManager owner) {
            super(2);
            this.owner = owner;
        }

        @Override
        public Unit invoke(Integer boxedEvent, RewardAdPool.RewardAward award) {
            // Unboxing happens before the award check, so a null event code throws
            // NullPointerException before anything else runs.
            int event = boxedEvent;

            if (award == null) {
                Intrinsics.checkNotNullParameter(award, "award");
                throw null;
            }

            if (event == 0) {
                StatisticsTracker.INSTANCE.logEvent("AdsPlay");
            } else if (event == RewardAdPool.adClosedEvent) {
                if (award.hasAward) {
                    Dialog adWaitDialog = (AdWaitDialog) RewardAdManager.getRewardDialogRef(owner).get();
                    if (adWaitDialog != null) {
                        adWaitDialog.show();
                    }
                    RewardAdManager manager = owner;
                    // Set before the request so that whichever result handler runs finds it set
                    // and updates the wait dialog.
                    manager.adPending = true;

                    RewardAdManager.requestHomeData(manager);
                } else {
                    StatisticsTracker.INSTANCE.logEvent("AdsPlayIncomplete");
                    WeakReference errorDialogRef = (WeakReference) owner.errorDialogRef.getValue();
                    Dialog versionUpDialog = (VersionUpDialog) errorDialogRef.get();
                    if (versionUpDialog != null) {
                        versionUpDialog.show();
                    }
                }
            }
            return Unit.INSTANCE;
        }

    }
