/*
 * Robolectric tests of AdMobMgr, reached through MainActivity's static field on a freshly launched
 * activity. The tests call loadAds, playAds with the arguments 1 and 2, and copyStr as the game
 * would. They run the main looper with idle and compare the Unity messages that TestHost.messages
 * collected, or read the clipboard back.
 */
package com.lt.framework;

import static com.lt.framework.TestHost.idle;
import static com.lt.framework.TestHost.messages;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.weltetro.shelter.android.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdMobMgrTest
{
    private MainActivity activity;

    @Before
    public void launch()
    {
        activity = TestHost.launch();
    }

    @Test
    public void rewardedAdRewardsAndItsDismissalLoadsTheNext()
    {
        MainActivity.adMobMgr.loadAds();
        // Runs everything waiting on the main looper, so whatever the load posted has finished
        // before playAds.
        idle();
        MainActivity.adMobMgr.playAds(1);
        idle();
        MainActivity.adMobMgr.playAds(1);
        idle();
        assertEquals(Arrays.asList("OnAdsLoadedSuccess: 1", "OnAdsLoadedSuccess: 1"), messages());
    }

    @Test
    public void aShownAdIsNotPlayedAgainBeforeTheNextLoads()
    {
        MainActivity.adMobMgr.loadAds();
        idle();
        // Drops the load's messages, so only those of the plays are compared.
        messages();
        MainActivity.adMobMgr.playAds(1);
        // The second play of each number comes before any idle, so no new ad has loaded yet and it
        // is expected to fail to show.
        MainActivity.adMobMgr.playAds(1);
        MainActivity.adMobMgr.playAds(2);
        MainActivity.adMobMgr.playAds(2);
        idle();
        assertEquals(Arrays.asList("OnAdsLoadedSuccess: 1", "OnAdsFailedToShow: 1", "OnAdsLoadedSuccess: 2", "OnAdsFailedToShow: 2"), messages());
    }

    @Test
    public void playingWithNoAdLoadedFailsAndStartsALoad()
    {
        MainActivity.adMobMgr.playAds(1);
        MainActivity.adMobMgr.playAds(2);
        idle();
        assertEquals(Arrays.asList("OnAdsFailedToShow: 1", "OnAdsFailedToShow: 2"), messages());
        // The loads that the failed plays started have finished by now, so these plays report
        // loaded ads instead of failures.
        MainActivity.adMobMgr.playAds(1);
        MainActivity.adMobMgr.playAds(2);
        idle();
        assertEquals(Arrays.asList("OnAdsLoadedSuccess: 1", "OnAdsLoadedSuccess: 2"), messages());
    }

    @Test
    public void copyStrPutsTheTextOnTheClipboard()
    {
        MainActivity.adMobMgr.copyStr("invite-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
