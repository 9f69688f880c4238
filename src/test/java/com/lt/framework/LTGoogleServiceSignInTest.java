/*
 * Tests Google sign-in through LTGoogleService. loginIntent and loginSilently start an account
 * chooser through the activity-result launcher. choose answers that chooser via the shadow
 * activity with an Intent carrying SignInCredential extras. The outcome is read from the Unity
 * messages and from FirebaseAuth's current user. The legacy path is tested by calling
 * MainActivity.onActivityResult directly with RC_GOOGLE_SIGN_IN.
 */
package com.lt.framework;

import static com.lt.framework.TestHost.idle;
import static com.lt.framework.TestHost.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.weltetro.shelter.android.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LTGoogleServiceSignInTest
{
    private MainActivity activity;

    @Before
    public void launch()
    {
        activity = TestHost.launch();
    }

    private static String idToken(String claims)
    {
        // URL-safe alphabet, no '=' padding and no line breaks: the Base64url form that token
        // parts use.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return "eyJhbGciOiJSUzI1NiJ9." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    /**
     * Answers the account chooser that one-tap started, as Google's would.
     */
    private void choose(Intent answer)
    {
        idle();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(chooser);
        // The answer is always RESULT_OK, so only the intent's extras decide success; an empty
        // Intent still has to fail.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, answer);
        idle();
    }

    private static Intent account(String id, String idToken)
    {
        return new Intent().putExtra(SignInCredential.EXTRA_ID, id).putExtra(SignInCredential.EXTRA_GOOGLE_ID_TOKEN, idToken);
    }

    @Test
    public void oneTapSignsInToFirebaseWithTheChosenAccount()
    {
        MainActivity.googleService.loginIntent();
        choose(account("g1", idToken("{\"sub\":\"uid-1\",\"email\":\"ann@example.com\"}")));
        assertEquals(List.of("LoginIntentCallback_Successful: {\"avatar\":\"\",\"email\":\"ann@example.com\",\"id\":\"uid-1\",\"name\":\"user\"}"), messages());
    }

    @Test
    public void loginSilentlyTakesTheSameWayAndSendsAMissingEmailAsEmpty()
    {
        MainActivity.googleService.loginSilently();
        choose(account("g2", idToken("{\"sub\":\"uid-2\"}")));
        // A missing email claim is sent as an empty string, not dropped or null.
        assertEquals(List.of("LoginIntentCallback_Successful: {\"avatar\":\"\",\"email\":\"\",\"id\":\"uid-2\",\"name\":\"user\"}"), messages());
    }

    @Test
    public void unreadableTokenAndAnAnswerWithoutCredentialFail()
    {
        MainActivity.googleService.loginIntent();
        // A token whose claims cannot be read, and an answer with no credential, each give exactly
        // one failure message.
        choose(account("g3", "not-a-token"));
        MainActivity.googleService.loginIntent();
        choose(new Intent());
        List<String> received = messages();
        assertEquals(2, received.size());
        assertEquals("LoginIntentCallback_Failed", received.get(0).split(":")[0]);
        assertEquals("LoginIntentCallback_Failed", received.get(1).split(":")[0]);
    }

    @Test
    public void legacySignInResultReachesTheGameThroughTheActivity()
    {
        // The legacy result carries the account in extras, and its message uses the display name
        // and orders the keys differently from one-tap's.
        Intent result = new Intent().putExtra(GoogleSignInAccount.EXTRA_ID, "g4")
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Ann")
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, "ann@example.com");
        // callOnActivityResult goes around every launcher, so only the request code routes this
        // result in MainActivity.
        shadowOf(activity).callOnActivityResult(MainActivity.RC_GOOGLE_SIGN_IN, Activity.RESULT_OK, result);
        assertEquals(List.of("LoginIntentCallback_Successful: {\"id\":\"g4\",\"name\":\"Ann\",\"avatar\":\"\",\"email\":\"ann@example.com\"}"), messages());

        shadowOf(activity).callOnActivityResult(MainActivity.RC_GOOGLE_SIGN_IN, Activity.RESULT_CANCELED, new Intent());
        List<String> received = messages();
        assertEquals(1, received.size());
        assertEquals("LoginIntentCallback_Failed", received.get(0).split(":")[0]);
    }

    @Test
    public void logoutSignsOutOfFirebase()
    {
        MainActivity.googleService.loginIntent();
        choose(account("g5", idToken("{\"sub\":\"uid-5\"}")));
        // Both checks run without idle, so logout clears the Firebase user before it returns.
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        MainActivity.googleService.logout();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
