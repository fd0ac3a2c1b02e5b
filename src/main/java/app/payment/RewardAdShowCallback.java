package app.payment;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import kotlin.jvm.functions.Function2;

/**
 * Holds callback and rewardItem in final fields that are set only in the constructor. Reports the
 * shown ad's events to callback: 0 when it opens, RewardAdPool.adClosedEvent when it closes,
 * with the reward earned meanwhile (hasAward false when none).
 */
public final class RewardAdShowCallback extends RewardedAdCallback {
    public final Function2 callback;
    public final RewardItem rewardItem;
    private RewardAdPool.RewardAward award = new RewardAdPool.RewardAward();

    public RewardAdShowCallback(Function2 callback, RewardItem rewardItem) {
        super();
        this.callback = callback;
        this.rewardItem = rewardItem;
    }

    @Override
    public void onRewardedAdOpened() {
        callback.invoke(0, award);
    }

    @Override
    public void onUserEarnedReward(RewardItem item) {
        award = new RewardAdPool.RewardAward(item.getType(), item.getAmount(), true);
    }

    @Override
    public void onRewardedAdClosed() {
        callback.invoke(RewardAdPool.adClosedEvent, award);
    }
}
