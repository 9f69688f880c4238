package com.lt.framework;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common contract for login, purchase, ads and sharing. An implementation may leave parts empty,
 * as LTFacebookLogin does.
 */
public interface LTPlatformService
{
    void init(AppCompatActivity activity);
    void loginSilently();
    void loginIntent();
    void logout();
    void initPurchase(String productIds, Activity activity);
    boolean readyAds();
    void purchase(String productId, String orderId, String wxma);
    void resumePurchase();
    void finishTicket(String developerPayload);
    void resumeTicket(String developerPayload);
    void clearAllTickets();
    void deleteTicket(String productId);
    void continueTicket(String productId);
    void loadAds();
    /**
     * Takes no ad type, unlike LTAdMobService.playAds.
     */
    void playAds();
    void deleteAppointmentRewardTickets();
    void share();
}
