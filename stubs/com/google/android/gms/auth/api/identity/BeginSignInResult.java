package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

/**
 * Part of the stand-in for Google one-tap sign-in, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. See SignInClient.
 */
public class BeginSignInResult
{
    private final PendingIntent pendingIntent;

    BeginSignInResult(PendingIntent pendingIntent)
    {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent()
    {
        return pendingIntent;
    }
}
