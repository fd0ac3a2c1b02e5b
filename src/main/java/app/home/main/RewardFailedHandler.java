/*
 * Error handler for the home-data request made after a rewarded ad. While adPending is set, it
 * takes the wait dialog out of its waiting state and logs a failed reward; the error's content and
 * requestCode are not read.
 */
package app.home.main;

import com.beldatra.gospel.net.ErrorBody;

import app.dialog.AdWaitDialog;
import app.payment.StatisticsTracker;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardFailedHandler extends Lambda<Unit> implements Function2<ErrorBody, Integer, Unit> {

        
        public final RewardAdManager owner;

        public RewardFailedHandler(RewardAdManager owner) {
            super(2);
            this.owner = owner;
        }

        @Override
        public Unit invoke(ErrorBody errorBody, Integer requestCode) {
            if (errorBody == null) {
                Intrinsics.checkNotNullParameter(errorBody, "error");
                throw null;
            }

            RewardAdManager manager = owner;

            // adPending is left set here, so a later successful result still dismisses the wait
            // dialog and clears the flag; when it is false, the handler returns without doing
            // anything.
            if (manager.adPending) {
                WeakReference reference = RewardAdManager.getRewardDialogRef(manager);
                AdWaitDialog dialog = (AdWaitDialog) reference.get();

                if (dialog != null) {
                    dialog.setWaiting(false);
                }

                StatisticsTracker.INSTANCE.logEvent("AdsPlayedRewardsFailed");
            }
            return Unit.INSTANCE;
        }
    }
