package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 */
public interface BillingClientStateListener
{
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
