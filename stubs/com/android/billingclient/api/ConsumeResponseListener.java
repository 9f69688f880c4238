package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public interface ConsumeResponseListener
{
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
