/*
 * onCreate builds LTGoogleService, LTFacebookLogin and AdMobMgr in that order and calls init on
 * each with this activity. onActivityResult routes results by request code: RC_GOOGLE_SIGN_IN goes
 * to the Google service, Facebook's codes go to the Facebook login, and any other code is left to
 * super alone. Because the services sit in static fields, every new onCreate replaces the previous
 * instances, and the game and the tests reach whichever activity was created last.
 */
package com.weltetro.shelter.android;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.FacebookSdk;
import com.lt.framework.AdMobMgr;
import com.lt.framework.LTFacebookLogin;
import com.lt.framework.LTGoogleService;

/**
 * The launcher activity. It creates the plug-in's services, which the game's scripts reach through
 * the static fields, and hands each activity result to the service it belongs to.
 */
public class MainActivity extends AppCompatActivity
{
    /**
     * Request code of the legacy Google sign-in intent, whose result goes to signInIntent_Callback.
     */
    public static final int RC_GOOGLE_SIGN_IN = 9001;

    /**
     * These fields are null until the first onCreate, and each later onCreate reassigns them, so a
     * caller holding an old instance keeps talking to the services of an older activity.
     */
    public static LTGoogleService googleService;
    public static LTFacebookLogin facebookLogin;
    public static AdMobMgr adMobMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The manifest declares no Facebook content provider to do this at start.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // LTGoogleService.init registers an activity-result launcher, allowed only before the
        // activity starts.
        googleService = new LTGoogleService();
        googleService.init(this);
        facebookLogin = new LTFacebookLogin();
        facebookLogin.init(this);
        adMobMgr = new AdMobMgr();
        adMobMgr.init(this);
    }

    /**
     * A one-tap sign-in result is dispatched by super to the launcher that LTGoogleService
     * registered, and reaches neither branch here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // super runs before the request-code checks, so results for registered launchers are
        // handled there whatever their code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            googleService.signInIntent_Callback(requestCode, resultCode, data);
        } else if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            facebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
