package com.google.firebase.auth;

/**
 * Part of the stand-in for Firebase Auth, a sign-in service that is not served here: only what
 * LTGoogleService calls. See FirebaseAuth.
 * Only the ID token is kept, since signing in reads nothing else.
 */
public class GoogleAuthProvider
{
    public static AuthCredential getCredential(String idToken, String accessToken)
    {
        return new AuthCredential(idToken);
    }
}
