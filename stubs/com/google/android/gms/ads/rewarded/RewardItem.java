package com.google.android.gms.ads.rewarded;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once.
 */
public class RewardItem
{
    private final String type;
    private final int amount;

    RewardItem(String type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    public String getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }
}
