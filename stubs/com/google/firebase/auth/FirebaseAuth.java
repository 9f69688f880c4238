package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Firebase Auth, a sign-in service that is not served here: only what LTGoogleService
 * calls. Signing in with a Google credential reads its ID token as a JWT, without checking the
 * signature: the payload's "sub" becomes the user's uid and its "email", where present, the email.
 * A token that it cannot read fails the task.
 */
public class FirebaseAuth
{
    private static final FirebaseAuth instance = new FirebaseAuth();

    /**
     * Held in memory only; Firebase persists the signed-in user across app restarts.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance()
    {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential)
    {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"), claims.optString("email", null));
            // Already complete when returned; Firebase completes it after a server call.
            return Tasks.forResult(new AuthResult());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public FirebaseUser getCurrentUser()
    {
        return currentUser;
    }

    public void signOut()
    {
        currentUser = null;
    }
}
