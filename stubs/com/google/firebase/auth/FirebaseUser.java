package com.google.firebase.auth;

/**
 * Part of the stand-in for Firebase Auth, a sign-in service that is not served here: only what
 * LTGoogleService calls. See FirebaseAuth.
 */
public class FirebaseUser
{
    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email)
    {
        this.uid = uid;
        this.email = email;
    }

    public String getUid()
    {
        return uid;
    }

    public String getEmail()
    {
        return email;
    }
}
