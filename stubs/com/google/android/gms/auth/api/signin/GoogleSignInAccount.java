package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Part of the stand-in for Google's legacy sign-in, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. See GoogleSignIn.
 */
public class GoogleSignInAccount
{
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl)
    {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId()
    {
        return id;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getEmail()
    {
        return email;
    }

    public Uri getPhotoUrl()
    {
        return photoUrl;
    }
}
