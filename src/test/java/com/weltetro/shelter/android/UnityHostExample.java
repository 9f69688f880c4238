/*
 * Runs one scripted session with no assertions. The ad, purchase and login calls are made in a
 * fixed order, and run drains the main looper between steps so each step's posted answers arrive
 * before the next call. The whole Unity log is printed at the end, including the AndroidLog lines
 * that TestHost.messages would leave out.
 */
package com.weltetro.shelter.android;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: Robolectric hosts Android and launches MainActivity, and this example plays
 * the game's part, calling the services as its scripts would. It prints every message that the
 * Unity stand-in received, in order. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void playTheGame()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.adMobMgr.loadAds();
        run();
        MainActivity.adMobMgr.playAds(1);
        MainActivity.adMobMgr.playAds(2);
        MainActivity.adMobMgr.copyStr("invite code 42");
        // The product ids go in one string, separated by '|'.
        MainActivity.googleService.initPurchase("gem_small|gem_large", activity);
        run();
        MainActivity.googleService.purchase("player-1", "ticket-1", "gem_small");
        run();
        MainActivity.googleService.resumePurchase();
        run();
        // Nothing answers the screens these two calls start.
        MainActivity.googleService.loginIntent();
        MainActivity.facebookLogin.loginIntent();
        run();

        System.out.println("Messages that Unity received:");
        // Reads the log without clearing or filtering it, unlike TestHost.messages.
        for (ShadowLog.LogItem message : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("  " + message.msg);
        }
    }

    private static void run()
    {
        shadowOf(getMainLooper()).idle();
    }
}
