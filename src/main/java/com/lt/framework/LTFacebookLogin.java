/*
 * Implements the platform service for Facebook login only; the purchase, ticket, ad and share
 * methods are empty, and readyAds always returns false. init registers a login callback on a new
 * CallbackManager and records whether an unexpired access token exists. loginIntent either reports
 * the cached profile at once or starts a login with read permission. That login's outcome arrives
 * through the callback once the host Activity forwards its results to onActivityResult. Results go
 * to Unity as LoginIntentCallback_Successful with the profile as JSON, or as
 * LoginIntentCallback_Failed with a reason.
 */
package com.lt.framework;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

public class LTFacebookLogin implements LTPlatformService
{
    private final String Tag = "Facebook";
    private AppCompatActivity activity;
    private CallbackManager callbackManager;
    /**
     * Set in init from the token state and cleared by logout. A login through the callback does
     * not set it, so loginIntent keeps starting the login flow until init runs again.
     */
    private boolean isLoggedIn;

    @Override
    public void init(AppCompatActivity activity)
    {
        this.activity = activity;
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                LTLoginInfo info = new LTLoginInfo();
                // If the profile is not loaded yet, login starts again with the same permission
                // instead of reporting; success is reported only when a profile is available.
                if (Profile.getCurrentProfile() == null){
                    LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
                }else {
                    info.id = Profile.getCurrentProfile().getId();
                    info.name = Profile.getCurrentProfile().getName();
                    // The avatar is the profile picture URI for a 100 by 100 size, kept as a
                    // string; email is never set on this path.
                    info.avatar = Profile.getCurrentProfile().getProfilePictureUri(100, 100).toString();
                    Log.i(Tag, "Facebook登录成功" + info.toString());
                    LTTool.sendMessageToUnity("LoginIntentCallback_Successful", info.toString());
                }
            }

            @Override
            public void onCancel()
            {
                Log.i(Tag, "Facebook登录取消");
                // A cancel is reported through the same failure message as an error, with a fixed
                // reason text.
                LTTool.sendMessageToUnity("LoginIntentCallback_Failed", "取消登录");
            }

            @Override
            public void onError(FacebookException error)
            {
                Log.i(Tag, "Facebook登录失败："+error.getMessage());
                LTTool.sendMessageToUnity("LoginIntentCallback_Failed", error.getMessage());
            }
        });
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token that exists but has expired counts as logged out.
        isLoggedIn = accessToken != null && !accessToken.isExpired();

    }

    /**
     * Does nothing; no silent login is attempted.
     */
    @Override
    public void loginSilently()
    {

    }

    @Override
    public void loginIntent()
    {
        // The cached profile may not be loaded yet even with a valid token
        if (isLoggedIn && Profile.getCurrentProfile() != null){
            LTLoginInfo info = new LTLoginInfo();
            info.id = Profile.getCurrentProfile().getId();
            info.name = Profile.getCurrentProfile().getName();
            info.avatar = Profile.getCurrentProfile().getProfilePictureUri(100, 100).toString();
            Log.i(Tag, "Facebook登录成功" + info.toString());
            LTTool.sendMessageToUnity("LoginIntentCallback_Successful", info.toString());
        }else {
            // Used when no valid token was found at init or the profile is not loaded yet; the
            // result arrives through the callback registered in init.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        }
    }

    @Override
    public void logout()
    {
        LoginManager.getInstance().logOut();
        // Only the SDK session and the local flag are cleared; no message is sent to Unity.
        isLoggedIn = false;
    }

    @Override
    public void initPurchase(String productIds, Activity activity) {

    }

    @Override
    public boolean readyAds() {
        // Always false, since this service handles no ads.
        return false;
    }

    @Override
    public void purchase(String userId, String ticketId, String productId)
    {

    }

    @Override
    public void resumePurchase()
    {

    }

    @Override
    public void finishTicket(String ticketId)
    {

    }

    @Override
    public void resumeTicket(String ticketId) {

    }

    @Override
    public void clearAllTickets() {

    }

    @Override
    public void deleteTicket(String ticketId)
    {

    }

    @Override
    public void continueTicket(String ticketId) {

    }

    /**
     * The host Activity must pass its activity results here, or the login callbacks registered in
     * init never fire; before init, callbackManager is still null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void loadAds() {

    }

    @Override
    public void playAds() {

    }

    @Override
    public void deleteAppointmentRewardTickets() {

    }

    @Override
    public void share() {

    }
}
