package com.google.android.gms.ads;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, an ad service that is not served here:
 * only what AdMobMgr calls. A load answers on the main thread, after the call returns, with an ad;
 * showing it is reported at once.
 */
public class LoadAdError
{
    private final String message;

    public LoadAdError(String message)
    {
        this.message = message;
    }

    public String getMessage()
    {
        return message;
    }
}
