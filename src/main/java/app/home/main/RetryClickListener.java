/*
 * Button handler for the retry dialog built by ErrorDialogInitializer. Each click asks the owning
 * RewardAdManager to show another rewarded ad.
 */
package app.home.main;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RetryClickListener extends Lambda<Unit> implements Function1<View, Unit> {

        /**
         * The initializer is kept only to reach its rewardAdManager field when the button is
         * clicked.
         */
        public final RewardAdManager.ErrorDialogInitializer owner;

        public RetryClickListener(RewardAdManager.ErrorDialogInitializer owner) {
            super(1);
            this.owner = owner;
        }

        @Override 
        public Unit invoke(View it) {
            if (it == null) {
                Intrinsics.checkNotNullParameter(it, "it");
                throw null;
            }
            owner.rewardAdManager.showRewardAd();
            return Unit.INSTANCE;
        }

    }
