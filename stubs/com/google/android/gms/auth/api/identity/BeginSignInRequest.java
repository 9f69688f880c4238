package com.google.android.gms.auth.api.identity;

/**
 * Part of the stand-in for Google one-tap sign-in, which needs the Google Play services app that no
 * machine here has: only what LTGoogleService calls. See SignInClient.
 * The stand-in's chooser offers every account, so the options are not kept.
 */
public class BeginSignInRequest
{
    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options)
        {
            return this;
        }

        public BeginSignInRequest build()
        {
            return new BeginSignInRequest();
        }
    }

    public static class GoogleIdTokenRequestOptions
    {
        public static Builder builder()
        {
            return new Builder();
        }

        public static class Builder
        {
            public Builder setSupported(boolean supported)
            {
                return this;
            }

            public Builder setServerClientId(String serverClientId)
            {
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts)
            {
                return this;
            }

            public GoogleIdTokenRequestOptions build()
            {
                return new GoogleIdTokenRequestOptions();
            }
        }
    }
}
