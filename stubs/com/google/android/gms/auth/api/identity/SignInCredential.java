package com.google.android.gms.auth.api.identity;

/**
 * Part of the stand-in for Google one-tap sign-in, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. See SignInClient.
 */
public class SignInCredential
{
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_GOOGLE_ID_TOKEN = "googleIdToken";

    private final String id;
    private final String googleIdToken;

    SignInCredential(String id, String googleIdToken)
    {
        this.id = id;
        this.googleIdToken = googleIdToken;
    }

    public String getId()
    {
        return id;
    }

    public String getGoogleIdToken()
    {
        return googleIdToken;
    }
}
