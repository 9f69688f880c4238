package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google one-tap sign-in's client, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. beginSignIn succeeds with a PendingIntent
 * that stands for Google's account chooser. The chooser's answer, given by the host (in a test, by
 * the test), is an Intent carrying the chosen account's id and Google ID token in the extras
 * SignInCredential.EXTRA_ID and EXTRA_GOOGLE_ID_TOKEN.
 */
public class SignInClient
{
    private static final String ACTION_CHOOSE_ACCOUNT = "com.google.android.gms.auth.api.identity.CHOOSE_ACCOUNT";

    private final Activity activity;

    SignInClient(Activity activity)
    {
        this.activity = activity;
    }

    public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request)
    {
        Intent chooser = new Intent(ACTION_CHOOSE_ACCOUNT);
        // Always succeeds; Play services fails it when no account can be offered.
        return Tasks.forResult(new BeginSignInResult(PendingIntent.getActivity(activity, 0, chooser, PendingIntent.FLAG_IMMUTABLE)));
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException
    {
        String id = data == null ? null : data.getStringExtra(SignInCredential.EXTRA_ID);
        String googleIdToken = data == null ? null : data.getStringExtra(SignInCredential.EXTRA_GOOGLE_ID_TOKEN);
        if (id == null || googleIdToken == null) {
            // Any missing field reads as CANCELED; the real client can report other statuses from
            // the result.
            throw new ApiException(new Status(CommonStatusCodes.CANCELED));
        }
        return new SignInCredential(id, googleIdToken);
    }
}
