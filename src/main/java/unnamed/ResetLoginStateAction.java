package unnamed;

import app.home.main.RewardAdManager;

/**
 * owner must be a HomeActivityRef. Kind 0 requests home data. Kind 1 clears adPending before
 * showing the reward ad. Kind 2 drops the loaded ad and clears adPending.
 */
public final class ResetLoginStateAction extends r.q.b.h implements r.q.a.a<r.l> {
    public final int $kind;
    public final Object owner;

    @Override
    public final r.l invoke() {
        int i = this.$kind;
        if (i == 0) {
            RewardAdManager.requestHomeData(((HomeActivityRef) this.owner).manager);
            return r.l.a;
        } else if (i == 1) {
            ((HomeActivityRef) this.owner).manager.adPending = false;
            ((HomeActivityRef) this.owner).manager.showRewardAd();
            return r.l.a;
        } else if (i == 2) {
            ((HomeActivityRef) this.owner).manager.rewardedAd = null;
            ((HomeActivityRef) this.owner).manager.adPending = false;
            return r.l.a;
        } else {
            throw null;
        }
    }

    public ResetLoginStateAction(int i, Object obj) {
        super(0);
        this.$kind = i;
        this.owner = obj;
    }
}
