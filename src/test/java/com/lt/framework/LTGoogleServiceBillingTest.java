/*
 * Tests the purchase side of LTGoogleService against the in-memory PlayStore, which each test
 * resets before it launches the app. A test calls initPurchase with '|'-separated product ids,
 * then purchase, resumePurchase and the ticket calls as the game would. Between calls it runs the
 * main looper, so that answers posted by the billing client arrive, and then compares the Unity
 * messages.
 */
package com.lt.framework;

import static com.lt.framework.TestHost.idle;
import static com.lt.framework.TestHost.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.android.billingclient.api.PlayStore;
import com.weltetro.shelter.android.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LTGoogleServiceBillingTest
{
    /**
     * Code 1 is USER_CANCELED, which every purchase flow receives while the store is not set to
     * pay.
     */
    private static final String Cancelled = "PurchaseFailed: {\"Code\":1,\"Msg\":\"cancel\"}";
    /**
     * The message a restore sends when nothing is owned; its text after the colon is empty.
     */
    private static final String NothingOwned = "HasZeroUnFinishedPurchase: ";
    private MainActivity activity;
    private LTGoogleService google;

    @Before
    public void launch()
    {
        PlayStore.reset();
        activity = TestHost.launch();
        google = MainActivity.googleService;
    }

    private void initPurchase(String productIds)
    {
        // Waits for setup and the product query to answer, then drops their messages, so each test
        // sees only what follows.
        google.initPurchase(productIds, activity);
        idle();
        messages();
    }

    private List<String> restore()
    {
        google.resumePurchase();
        idle();
        return messages();
    }

    @Test
    public void initPurchaseLoadsEveryProductSoAPurchaseLaunchesAtOnce()
    {
        initPurchase("a|b");
        google.purchase("user1", "ticket1", "b");
        idle();
        // Receiving the cancel shows that product b was loaded and a flow was launched for it.
        assertEquals(List.of(Cancelled), messages());
    }

    @Test
    public void paidPurchaseIsVerifiedThenConsumed() throws Exception
    {
        // With paying on, the flow records a new owned purchase, using the account and profile ids
        // it was launched with, and answers OK.
        PlayStore.setPaying(true);
        initPurchase("a|b");
        google.purchase("user1", "ticket1", "a");
        idle();
        List<String> received = messages();
        assertEquals("ShareSuccees: >>", received.get(0));
        assertEquals(2, received.size());
        JSONObject order = new JSONObject(received.get(1).substring("PurchaseVerifyOrder: ".length()));
        assertEquals("ticket1", order.getString("orderID"));
        assertEquals("user1", order.getString("userId"));
        assertFalse(order.getString("receipt").isEmpty());
        // Restoring afterwards finds nothing, so the verified purchase was consumed.
        assertEquals(List.of(NothingOwned), restore());
    }

    @Test
    public void restoreReportsOwnedTicketsThatTheTicketCallsConsume() throws Exception
    {
        // Owned purchases with tickets t1 to t3, as Play keeps purchases that were never consumed;
        // a's token is kept to check the receipt.
        String token = PlayStore.addOwnedPurchase("a", "user1", "t1").getPurchaseToken();
        PlayStore.addOwnedPurchase("b", "user1", "t2");
        PlayStore.addOwnedPurchase("c", "user1", "t3");
        initPurchase("a|b|c");
        assertEquals(List.of("CheckUnFinishedTickets: t1,t2,t3"), restore());

        google.continueTicket("t1");
        // Read without idle, so continueTicket sends the verify order at once, with the purchase
        // token as the receipt.
        List<String> received = messages();
        assertEquals(Arrays.asList("ShareSuccees: >>", "PurchaseVerifyOrder: {\"orderID\":\"t1\",\"userId\":\"user1\",\"receipt\":\"" + token + "\"}"), received);

        google.finishTicket("t1");
        google.deleteTicket("t2");
        idle();
        // After finishTicket t1 and deleteTicket t2, only t3 is still owned.
        assertEquals(List.of("CheckUnFinishedTickets: t3"), restore());
        google.clearAllTickets();
        idle();
        assertEquals(List.of(NothingOwned), restore());
    }

    @Test
    public void rewardWithoutTicketIsReportedAndConsumedByItsOwnCall()
    {
        // A purchase without account or profile ids is reported by its purchase token as a reward,
        // not as a ticket.
        String token = PlayStore.addOwnedPurchase("reward", null, null).getPurchaseToken();
        initPurchase("a");
        assertEquals(List.of("PurchaseVerifyOrder_AppointmentReward: " + token), restore());
        google.deleteAppointmentRewardTickets();
        idle();
        assertEquals(List.of(NothingOwned), restore());
    }

    @Test
    public void purchaseBeforeBillingIsReadyWaitsForTheProducts()
    {
        google.initPurchase("a|b", activity);
        // There is no idle after initPurchase, so billing is not ready yet; nothing is sent until
        // the looper runs setup and the product query, and then the held purchase goes ahead.
        google.purchase("user1", "ticket1", "a");
        assertEquals(List.of(), messages());
        idle();
        assertEquals(List.of(Cancelled), messages());
    }

    @Test
    public void unknownProductEndsThePurchaseWithoutAFlow()
    {
        initPurchase("a|b");
        google.purchase("user1", "ticket1", "c");
        idle();
        // The product id follows the text directly, with no space.
        assertEquals(List.of("EndPurchase: This product does not existc"), messages());
    }

    @Test
    public void buyingAnOwnedProductFailsAndRestores()
    {
        PlayStore.setPaying(true);
        PlayStore.addOwnedPurchase("a", "user1", "t0");
        initPurchase("a|b");
        google.purchase("user1", "ticket1", "a");
        idle();
        // The store pays but already owns a, so the flow answers code 7, ITEM_ALREADY_OWNED, and a
        // restore follows that reports the owned ticket t0.
        assertEquals(Arrays.asList("PurchaseFailed: {\"Code\":7,\"Msg\":\"already buy\"}", "CheckUnFinishedTickets: t0"), messages());
    }
}
