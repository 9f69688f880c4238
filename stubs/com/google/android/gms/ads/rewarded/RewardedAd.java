package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once. An ad shows once: showing it again shows nothing, and the failure
 * goes to a callback that AdMobMgr does not set.
 * Showing a rewarded ad grants its reward, then reports the ad dismissed.
 */
public class RewardedAd
{
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback)
    {
        // Always succeeds for any unit id; the SDK can report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener)
    {
        if (shown) {
            return;
        }
        shown = true;
        // The reward is fixed, type "reward" and amount 1, not the unit's configured one.
        listener.onUserEarnedReward(new RewardItem("reward", 1));
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
