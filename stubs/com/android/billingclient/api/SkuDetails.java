package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public class SkuDetails
{
    private final String sku;

    /**
     * Takes the sku, not Play Billing's JSON.
     */
    SkuDetails(String sku)
    {
        this.sku = sku;
    }

    public String getSku()
    {
        return sku;
    }

    @Override
    public String toString()
    {
        return "SkuDetails: " + sku;
    }
}
