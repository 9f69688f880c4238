/*
 * Contract for a platform backend covering login, purchases tracked by ticket ids, ads and
 * sharing. init receives the AppCompatActivity the backend works with, while initPurchase takes
 * its own Activity along with the product ids string.
 */
package com.lt.framework;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

public interface LTPlatformService
{
    void init(AppCompatActivity activity);
    void loginSilently();
    void loginIntent();
    void logout();
    void initPurchase(String productIds, Activity activity);
    boolean readyAds();
    void purchase(String userId, String ticketId, String productId);
    void resumePurchase();
    void finishTicket(String ticketId);
    void resumeTicket(String ticketId);
    void clearAllTickets();
    void deleteTicket(String ticketId);
    void continueTicket(String ticketId);
    void loadAds();
    void playAds();
    void deleteAppointmentRewardTickets();
    void share();
}
