/*
 * Checks that starting MainActivity initialises the Facebook SDK and leaves all three static
 * services usable. The Google login has to start an activity for result through the launcher that
 * onCreate registered.
 */
package com.weltetro.shelter.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.FacebookSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    @Test
    public void startCreatesAndInitialisesTheThreeServices()
    {
        // setup takes the activity through its whole start to resumed, past the point where a
        // launcher could still be registered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(FacebookSdk.isInitialized());
        // Each of these calls throws on a service that init did not give the activity.
        MainActivity.facebookLogin.onActivityResult(0, Activity.RESULT_CANCELED, null);
        MainActivity.adMobMgr.playAds(2);
        MainActivity.googleService.loginIntent();
        // The chooser is started from main-looper work, so the looper runs before the check.
        shadowOf(getMainLooper()).idle();
        // The chooser starts through the activity-result launcher that init registered.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
