package com.google.firebase.auth;

/**
 * Part of the stand-in for Firebase Auth, a sign-in service that is not served here: only what
 * LTGoogleService calls. See FirebaseAuth.
 */
public class AuthResult
{
}
