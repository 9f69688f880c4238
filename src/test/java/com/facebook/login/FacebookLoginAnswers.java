/*
 * Builds the Intent that the Facebook login expects back. request reads the LoginClient.Request
 * that the starting intent carried in its bundle extra. answer wraps a LoginClient.Result made
 * from that same request under the result key, so the answer matches the login that started the
 * screen.
 */
package com.facebook.login;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;

/**
 * Test helper: the result that Facebook's login screen returns to the activity that started it.
 * Only code in this package can build one.
 */
public final class FacebookLoginAnswers
{
    public static Intent success(Intent started, AccessToken token)
    {
        return answer(LoginClient.Result.createTokenResult(request(started), token));
    }

    public static Intent cancel(Intent started)
    {
        return answer(LoginClient.Result.createCancelResult(request(started), "User canceled log in."));
    }

    public static Intent error(Intent started, String message)
    {
        return answer(LoginClient.Result.createErrorResult(request(started), message, null));
    }

    private static LoginClient.Request request(Intent started)
    {
        Bundle extras = started.getBundleExtra(LoginFragment.REQUEST_KEY);
        // Throws NullPointerException when the starting intent carries no request bundle.
        return extras.getParcelable(LoginFragment.EXTRA_REQUEST);
    }

    private static Intent answer(LoginClient.Result result)
    {
        return new Intent().putExtra(LoginFragment.RESULT_KEY, result);
    }
}
