/*
 * A no-argument Kotlin function returning Unit that runs one of three actions, chosen by kind, on
 * its owner's RewardAdManager.
 */
package unnamed;

import app.home.main.RewardAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * owner must be a RewardDialogInitializer. Kind 0 requests home data. Kind 1 clears adPending before
 * showing the reward ad. Kind 2 drops the loaded ad and clears adPending.
 */
public final class AdWaitDialogAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Fixed at construction; it selects the branch in invoke.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke() {
        // The owner is cast inside each branch, so an owner of the wrong type throws
        // ClassCastException only when invoked, not at construction.
        if (kind == 0) {
            RewardAdManager.requestHomeData(((RewardAdManager.RewardDialogInitializer) this.owner).rewardAdManager);
            return Unit.INSTANCE;
        } else if (kind == 1) {
            ((RewardAdManager.RewardDialogInitializer) this.owner).rewardAdManager.adPending = false;
            ((RewardAdManager.RewardDialogInitializer) this.owner).rewardAdManager.showRewardAd();
            return Unit.INSTANCE;
        } else if (kind == 2) {
            ((RewardAdManager.RewardDialogInitializer) this.owner).rewardAdManager.rewardItem = null;
            ((RewardAdManager.RewardDialogInitializer) this.owner).rewardAdManager.adPending = false;
            return Unit.INSTANCE;
        } else {
            // throw null raises NullPointerException for any kind outside 0 to 2.
            throw null;
        }
    }

    public AdWaitDialogAction(int kind, Object owner) {
        // Arity 0, matching Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
