package com.google.android.gms.auth.api.identity;

import android.app.Activity;

/**
 * Part of the stand-in for Google one-tap sign-in, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. See SignInClient.
 */
public final class Identity
{
    public static SignInClient getSignInClient(Activity activity)
    {
        return new SignInClient(activity);
    }
}
