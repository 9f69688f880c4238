/*
 * Ad load, ad show and clipboard copy calls on an Activity.
 */
package com.lt.framework;

import android.app.Activity;

public interface LTAdMobService{
    void init(Activity activity);
    void loadAds();
    void playAds(int adType);
    void copyStr(String str);
}
