package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once.
 */
public abstract class RewardedAdLoadCallback
{
    public void onAdLoaded(RewardedAd rewardedAd)
    {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
    }
}
