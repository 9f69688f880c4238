package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once.
 */
public interface OnUserEarnedRewardListener
{
    void onUserEarnedReward(RewardItem rewardItem);
}
