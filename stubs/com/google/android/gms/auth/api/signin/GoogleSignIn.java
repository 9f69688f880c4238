package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google's legacy sign-in, which needs the Google Play services app that no machine
 * here has: only what LTGoogleService calls. The sign-in result Intent, given by the host (in a
 * test, by the test), carries the account in the extras named by GoogleSignInAccount's constants;
 * one without an account id fails with ApiException.
 */
public final class GoogleSignIn
{
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data)
    {
        String id = data == null ? null : data.getStringExtra(GoogleSignInAccount.EXTRA_ID);
        if (id == null) {
            // Any intent without an id fails as CANCELED, where Google Sign-In reports the
            // result's own status.
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        String photoUrl = data.getStringExtra(GoogleSignInAccount.EXTRA_PHOTO_URL);
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME),
                data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL), photoUrl == null ? null : Uri.parse(photoUrl)));
    }
}
