package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing's client, which needs the Play Store app that no machine here
 * has: only what LTGoogleService calls. Every client works on the one in-memory PlayStore of the
 * device, and answers on the main thread after the call returns, as Play's client does. Connecting
 * succeeds, every product id asked for is an in-app product, and a purchase flow answers unpaid
 * unless a test set the store to pay.
 */
public class BillingClient
{
    public interface SkuType
    {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode
    {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener)
    {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context)
    {
        return new Builder();
    }

    public static class Builder
    {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases()
        {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener)
        {
            this.listener = listener;
            return this;
        }

        /**
         * build checks nothing, whereas Play's throws when no listener was set or
         * enablePendingPurchases was not called.
         */
        public BillingClient build()
        {
            return new BillingClient(listener);
        }
    }

    private static void answer(Runnable answer)
    {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public void startConnection(BillingClientStateListener listener)
    {
        answer(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener)
    {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        answer(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * The activity is ignored and no purchase screen opens; the launch always answers OK, though
     * Play's can refuse it.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
    {
        String sku = params.skuDetails.getSku();
        answer(() -> {
            if (!PlayStore.paying) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else if (PlayStore.owns(sku)) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null);
            } else {
                Purchase purchase = PlayStore.addOwnedPurchase(sku, params.obfuscatedAccountId, params.obfuscatedProfileId);
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /**
     * skuType is ignored and every owned purchase comes back, whereas Play's lists only purchases
     * of that type.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener)
    {
        List<Purchase> owned = new ArrayList<>(PlayStore.owned);
        answer(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener)
    {
        answer(() -> {
            boolean consumed = PlayStore.owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.purchaseToken));
            int code = consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
            listener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
        });
    }
}
