package com.android.billingclient.api;

/**
 * Part of the stand-in for Google Play Billing, which needs the Play Store app that no machine
 * here has: only what LTGoogleService calls. See BillingClient.
 * The store keeps only paid purchases, one of each.
 */
public class Purchase
{
    public interface PurchaseState
    {
        int PURCHASED = 1;
    }

    final String sku;
    private final String purchaseToken;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String sku, String purchaseToken, String obfuscatedAccountId, String obfuscatedProfileId)
    {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId);
    }

    /**
     * Fixed to PURCHASED, and quantity to 1; Play Billing also reports pending and multi-quantity
     * purchases.
     */
    public int getPurchaseState()
    {
        return PurchaseState.PURCHASED;
    }

    public int getQuantity()
    {
        return 1;
    }

    public String getPurchaseToken()
    {
        return purchaseToken;
    }

    public AccountIdentifiers getAccountIdentifiers()
    {
        return accountIdentifiers;
    }

    public static class AccountIdentifiers
    {
        private final String obfuscatedAccountId;
        private final String obfuscatedProfileId;

        AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId)
        {
            // Null ids become empty strings; Play Billing returns null instead.
            this.obfuscatedAccountId = obfuscatedAccountId == null ? "" : obfuscatedAccountId;
            this.obfuscatedProfileId = obfuscatedProfileId == null ? "" : obfuscatedProfileId;
        }

        public String getObfuscatedAccountId()
        {
            return obfuscatedAccountId;
        }

        public String getObfuscatedProfileId()
        {
            return obfuscatedProfileId;
        }
    }
}
