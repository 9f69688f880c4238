package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public class BillingFlowParams
{
    SkuDetails skuDetails;
    String obfuscatedAccountId;
    String obfuscatedProfileId;

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static class Builder
    {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails)
        {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId)
        {
            params.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId)
        {
            params.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        /**
         * build checks nothing here; Play's throws when no SkuDetails was set.
         */
        public BillingFlowParams build()
        {
            return params;
        }
    }
}
