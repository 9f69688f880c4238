/*
 * Tests LTFacebookLogin under Robolectric. loginIntent starts FacebookActivity for a result, and
 * the test answers it through the shadow activity with an Intent from FacebookLoginAnswers.
 * MainActivity.onActivityResult passes that Intent to the Facebook login, and the outcome is read
 * from the Unity messages. Profile and AccessToken are set directly. @After logs out, so a token
 * left by one test cannot make the next test's login succeed at once.
 */
package com.lt.framework;

import static com.lt.framework.TestHost.idle;
import static com.lt.framework.TestHost.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.login.FacebookLoginAnswers;
import com.facebook.login.LoginManager;
import com.weltetro.shelter.android.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LTFacebookLoginTest
{
    /**
     * Ann's id "fb-1" is the same user id that token() puts in the access token.
     */
    private static final Profile Ann = new Profile("fb-1", "Ann", null, "Lee", "Ann Lee", null);
    private MainActivity activity;

    @Before
    public void launch()
    {
        activity = TestHost.launch();
    }

    @After
    public void logOut()
    {
        LoginManager.getInstance().logOut();
    }

    private static AccessToken token()
    {
        // 24 × 60 × 60 × 1000 = 86,400,000 ms, so the token expires one day after it is made and
        // is still valid during the test.
        long day = 24L * 60 * 60 * 1000;
        // The app id is read from FacebookSdk, so the token belongs to the application that
        // MainActivity initialised.
        return new AccessToken("token-1", FacebookSdk.getApplicationId(), "fb-1", List.of("public_profile"), null, null,
                AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + day), new Date(), null);
    }

    /**
     * The login screen that loginIntent started; fails the test when none was.
     */
    private ShadowActivity.IntentForResult loginScreen()
    {
        // Runs the main looper first, so any start posted there has already happened.
        idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    private void answer(ShadowActivity.IntentForResult started, int resultCode, Intent data)
    {
        // receiveResult calls MainActivity.onActivityResult with the request code that the start
        // used, and that code is what routes the answer to facebookLogin.
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
    }

    @Test
    public void loginReportsTheProfile()
    {
        MainActivity.facebookLogin.loginIntent();
        ShadowActivity.IntentForResult started = loginScreen();
        // The expected message carries Ann's picture URI, id and full name, so the current profile
        // is set before the answer arrives.
        Profile.setCurrentProfile(Ann);
        answer(started, Activity.RESULT_OK, FacebookLoginAnswers.success(started.intent, token()));
        // The avatar is computed with the same call the expectation uses, so the test does not
        // depend on the URI's format.
        assertEquals(List.of("LoginIntentCallback_Successful: {\"avatar\":\"" + Ann.getProfilePictureUri(100, 100)
                + "\",\"id\":\"fb-1\",\"name\":\"Ann Lee\"}"), messages());
    }

    @Test
    public void cancelAndErrorFailTheLogin()
    {
        MainActivity.facebookLogin.loginIntent();
        ShadowActivity.IntentForResult started = loginScreen();
        answer(started, Activity.RESULT_CANCELED, FacebookLoginAnswers.cancel(started.intent));
        // A cancel is reported with a fixed text.
        assertEquals(List.of("LoginIntentCallback_Failed: 取消登录"), messages());

        MainActivity.facebookLogin.loginIntent();
        started = loginScreen();
        // The error arrives with RESULT_OK, so the failure comes from the Result inside the
        // intent, not from the result code, and its text is the message given to error.
        answer(started, Activity.RESULT_OK, FacebookLoginAnswers.error(started.intent, "network down"));
        assertEquals(List.of("LoginIntentCallback_Failed: network down"), messages());
    }

    @Test
    public void cachedLoginSucceedsAtOnceUntilLogout()
    {
        AccessToken.setCurrentAccessToken(token());
        Profile.setCurrentProfile(Ann);
        // Launching again after setting the token and profile gives a fresh LTFacebookLogin and a
        // cleared log, and shadowOf(activity) then watches the new activity.
        activity = TestHost.launch();
        MainActivity.facebookLogin.loginIntent();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Only the method name before the first colon is compared, since the rest is the profile
        // JSON.
        assertEquals("LoginIntentCallback_Successful", messages().get(0).split(":")[0]);

        // After logout the same call has to open FacebookActivity again, which loginScreen
        // requires.
        MainActivity.facebookLogin.logout();
        MainActivity.facebookLogin.loginIntent();
        loginScreen();
    }
}
