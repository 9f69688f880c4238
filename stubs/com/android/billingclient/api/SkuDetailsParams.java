package com.android.billingclient.api;

import java.util.List;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public class SkuDetailsParams
{
    List<String> skus;

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skus)
        {
            params.skus = skus;
            return this;
        }

        /**
         * The type is ignored here, though Play Billing keeps it for the query.
         */
        public Builder setType(String type)
        {
            return this;
        }

        public SkuDetailsParams build()
        {
            return params;
        }
    }
}
