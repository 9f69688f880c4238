package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once. An ad shows once: showing it again shows nothing, and the failure
 * goes to a callback that AdMobMgr does not set.
 * Showing an interstitial reports it dismissed.
 */
public class InterstitialAd
{
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback)
    {
        // Always succeeds for any unit id; the SDK can report onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback)
    {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity)
    {
        if (shown) {
            return;
        }
        shown = true;
        if (fullScreenContentCallback != null) {
            // Nothing is displayed; dismissal is reported before show returns.
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}
