package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public class ConsumeParams
{
    String purchaseToken;

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken)
        {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * build checks nothing here; Play's throws when no purchase token was set.
         */
        public ConsumeParams build()
        {
            return params;
        }
    }
}
