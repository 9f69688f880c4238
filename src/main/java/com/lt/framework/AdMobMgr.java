/*
 * Loads and shows one rewarded and one interstitial AdMob ad for the Activity set by init, and
 * reports outcomes as named messages through LTTool.sendMessageToUnity. loadAds starts both loads.
 * Each loaded ad is kept in its field until it is dismissed; then the field is cleared and a fresh
 * load begins. playAds picks which ad to show; if that kind is not held, it starts a load and
 * reports a failure to show. init must run before any other method, since each of them uses the
 * stored Activity.
 */
package com.lt.framework;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobMgr implements LTAdMobService {

    /**
     * Holds the loaded interstitial, or null when none has loaded yet or the last one was
     * dismissed; playInterAd reads it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the loaded rewarded ad, or null when none has loaded yet or the last one was
     * dismissed; playRewardedAd reads it.
     */
    private RewardedAd rewardedAd;
    /**
     * Set by init and used for UI-thread posting, ad loads and shows, and the clipboard service.
     */
    private Activity activity;

    /**
     * Ad unit id passed to RewardedAd.load.
     */
    private static final String RewardStr = "ca-app-pub-0000000000000000/0000000000"; //视频
    /**
     * Ad unit id passed to InterstitialAd.load.
     */
    private static final String InterStr = "ca-app-pub-0000000000000000/0000000000"; //插屏

    @Override
    public void init(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAds() {
        // Each load posts its own request with runOnUiThread again, and on the UI thread that runs
        // at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadReward();
                loadInterAd();
            }
        });

    }

    private void loadReward() {

        LTTool.log("开始加载广告");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                // On success the new ad replaces the field. On failure the error is logged and
                // sent to Unity as OnAdsFailedToLoad, and no retry happens here; playRewardedAd
                // starts the next load when it finds no ad.
                RewardedAd.load(activity, RewardStr, adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        AdMobMgr.this.rewardedAd = rewardedAd;
                        // The field is cleared before reloading, so playRewardedAd cannot show the
                        // spent ad again while the next one loads.
                        AdMobMgr.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdMobMgr.this.rewardedAd = null;
                                loadReward();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e("MainActivity", "Rewarded video ad failed to load: " + loadAdError.getMessage());
                        LTTool.sendMessageToUnity("OnAdsFailedToLoad", "加载广告失败" + loadAdError.getMessage());
                    }
                });
            }
        });
    }

    private void loadInterAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(activity, InterStr, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // Clearing the field before reloading keeps playInterAd from showing a
                        // dismissed ad while the next one loads.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                loadInterAd();
                            }
                        });
                    }

                    // Failure is dropped silently. playInterAd starts another load when it finds
                    // no ad.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {}
                });
            }
        });

    }

    @Override
    public void playAds(int adType) {
        // Only 2 selects the interstitial; every other value, including 0 or negatives, shows the
        // rewarded ad.
        if (adType == 2){
            playInterAd();
        }else {
            playRewardedAd();
        }
    }

    private void playRewardedAd() {
        // The null check runs on the calling thread, while show runs later on the UI thread.
        if (rewardedAd != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Success is reported only when the user earns the reward, as
                    // OnAdsLoadedSuccess with payload "1"; closing the ad early sends nothing from
                    // here.
                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            String rewardType = rewardItem.getType();
                            Log.i("AdMob", rewardType);
                            LTTool.sendMessageToUnity("OnAdsLoadedSuccess", "1");
                        }
                    });
                }
            });
        } else {
            // With no ad ready, a load starts for a later call and OnAdsFailedToShow with payload
            // "1" is sent at once.
            loadReward();
            LTTool.sendMessageToUnity("OnAdsFailedToShow", "1");
        }
    }
    private void playInterAd() {
        if (mInterstitialAd != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mInterstitialAd.show(activity);
                    // Unlike the rewarded path, success with payload "2" is sent as soon as show
                    // is called, not when the ad closes.
                    LTTool.sendMessageToUnity("OnAdsLoadedSuccess", "2");
                }
            });
        } else {
            // With no ad ready, a load starts for a later call and OnAdsFailedToShow with payload
            // "2" is sent at once.
            loadInterAd();
            LTTool.sendMessageToUnity("OnAdsFailedToShow", "2");
        }
    }

    @Override
    public void copyStr(String str) {
        // Copies str to the system clipboard as plain text under the label "label", replacing the
        // current clip.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", str);
        clipboard.setPrimaryClip(clip);
    }
}
