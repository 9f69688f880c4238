package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in for Google Play Billing: the device's one in-memory record of owned, not yet
 * consumed purchases, shared by every BillingClient. Only a test's own call sets it to pay, or puts
 * a purchase into it as Play keeps one that was never consumed.
 */
public class PlayStore
{
    static final List<Purchase> owned = new ArrayList<>();
    static boolean paying;

    /**
     * Empties the store and sets it back to answer every purchase flow unpaid.
     */
    public static void reset()
    {
        owned.clear();
        paying = false;
    }

    public static void setPaying(boolean paying)
    {
        PlayStore.paying = paying;
    }

    /**
     * Adds a paid purchase of sku with a new token. An id given as null reads as "", as for a
     * pre-registration reward.
     */
    public static Purchase addOwnedPurchase(String sku, String obfuscatedAccountId, String obfuscatedProfileId)
    {
        Purchase purchase = new Purchase(sku, UUID.randomUUID().toString(), obfuscatedAccountId, obfuscatedProfileId);
        owned.add(purchase);
        return purchase;
    }

    static boolean owns(String sku)
    {
        return owned.stream().anyMatch(purchase -> purchase.sku.equals(sku));
    }
}
