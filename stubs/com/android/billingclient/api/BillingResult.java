package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 * The stand-in's answers carry no debug message.
 */
public class BillingResult
{
    private final int responseCode;

    BillingResult(int responseCode)
    {
        this.responseCode = responseCode;
    }

    public int getResponseCode()
    {
        return responseCode;
    }

    public String getDebugMessage()
    {
        return "";
    }
}
