/*
 * Connects a game host to Google sign-in and to Play Billing in-app purchases, and reports each
 * outcome as a named event through LTTool.sendMessageToUnity. For sign-in, init must run first to
 * register the result launcher and get FirebaseAuth. loginIntent then starts the one-tap sheet,
 * whose result goes through handleSignInResult to firebaseAuthWithGoogle. signInIntent_Callback
 * separately reads a GoogleSignIn result intent. For billing, initPurchase or a purchase request
 * calls BuildGoogle, which connects the client; the setup callback queries SKU details, and once
 * IsReady holds, actions queued in pendingActionList run one at a time. Purchases are kept in
 * purchaseMap, keyed by their profile identifier (the ticket id), which the ticket methods read
 * and consume.
 */
package com.lt.framework;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in and billing state lives on the instance, but pendingActionList, purchaseMap and
 * productMsgList are static and shared by every instance.
 */
public class LTGoogleService implements LTPlatformService {
    /**
     * Assigned only in init; firebaseAuthWithGoogle dereferences it, so init has to run before any
     * login.
     */
    private FirebaseAuth mAuth;
    /**
     * Used by the sign-in paths only; billing uses mActivity, which initPurchase sets.
     */
    private AppCompatActivity activity;
    private String TAG = "Google登录";

    private boolean isInitLogin = true;

    @Override
    public void init(AppCompatActivity activity) {
        this.activity=activity;
        //初始化登录插件
        signInLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The data is passed on whatever the result code is; handleSignInResult
                        // decides success or failure when it reads the credential.
                        handleSignInResult(result.getData());
                    }
                });
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void loginIntent() {
        LTTool.log( "开始Google登录");
        // oneTapClient is created here rather than in init, so handleSignInResult can only work
        // after loginIntent has run at least once.
        oneTapClient = Identity.getSignInClient(activity);
        // Asks for a Google ID token for the server client id in the string resources;
        // setFilterByAuthorizedAccounts(false) offers every account on the device, not only
        // accounts that already authorised the app.
        BeginSignInRequest signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                        .setSupported(true)
                        // Your server's client ID, not your Android client ID.
                        .setServerClientId(activity.getString(R.string.web_client_id))
                        .setFilterByAuthorizedAccounts(false)
                        .build()).build();

        // beginSignIn is asynchronous; on success its PendingIntent is wrapped and launched, and
        // on failure LoginSilentlyCallback_Failed is sent with the exception message.
        oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener(activity, new OnSuccessListener<BeginSignInResult>() {
                    @Override
                    public void onSuccess(BeginSignInResult result) {
                        try {
                            IntentSenderRequest intentSenderRequest =
                                    new IntentSenderRequest.Builder(result.getPendingIntent()).build();
                            // The sheet's outcome comes back through the callback registered in
                            // init.
                            signInLauncher.launch(intentSenderRequest);
                        } catch (Exception e) {
                            // An exception while building or launching the request uses the same
                            // failure event as a failed beginSignIn.
                            LTTool.sendMessageToUnity("LoginSilentlyCallback_Failed",e.getLocalizedMessage());
                        }
                    }
                })
                .addOnFailureListener(activity, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LTTool.sendMessageToUnity("LoginSilentlyCallback_Failed",e.getMessage());
                    }
                });
    }

    @Override
    public void loginSilently() {
        LTTool.log("静默登录");
        // This runs the same interactive one-tap flow. From either entry point, a one-tap start that
        // fails uses LoginSilentlyCallback_Failed, a sign-in that fails after it uses
        // LoginIntentCallback_Failed, and success uses LoginIntentCallback_Successful.
        loginIntent();
    }

    @Override
    public void logout() {
        // Only the Firebase session is ended here; oneTapClient is not signed out.
        FirebaseAuth.getInstance().signOut();
    }


    private SignInClient oneTapClient;
    private ActivityResultLauncher<IntentSenderRequest> signInLauncher;

    /**
     * Converts the one-tap result intent into a credential and hands its ID token to Firebase; if
     * reading the credential throws ApiException, LoginIntentCallback_Failed is sent and Firebase
     * is not contacted.
     */
    private void handleSignInResult(Intent data) {
        try {
            SignInCredential credential = oneTapClient.getSignInCredentialFromIntent(data);
            String idToken = credential.getGoogleIdToken();
            Log.d("tag", "firebaseAuthWithGoogle:" + credential.getId());
            firebaseAuthWithGoogle(idToken);
        } catch (ApiException e) {
            LTTool.sendMessageToUnity("LoginIntentCallback_Failed", e.getMessage());
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // The second argument is the access token; null means only the ID token is used to build
        // the Firebase credential.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mAuth.signInWithCredential(credential).addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                // The listener is scoped to activity, so it is dropped if the activity stops
                // before the sign-in task completes.
                if (task.isSuccessful()) {
                    Log.d(TAG, "signInWithCredential:success");
                    // After a successful signInWithCredential, getCurrentUser returns the user who
                    // just signed in, and its uid becomes the login id.
                    FirebaseUser user = mAuth.getCurrentUser();
                    LTLoginInfo login_data = new LTLoginInfo();
                    login_data.id = user.getUid();
                    // The name is fixed to "user" and the avatar to an empty string; only id and
                    // email come from the Firebase user.
                    login_data.name = "user";
                    login_data.email = user.getEmail();
                    // A user with no email gets an empty string, so the payload never carries null
                    // in that field.
                    if (login_data.email == null) {
                        login_data.email  = "";
                    }
                    login_data.avatar = "";
                    Log.w(TAG, "登录成功：" + login_data.toString());
                    LTTool.sendMessageToUnity("LoginIntentCallback_Successful", login_data.toString());
                } else {
                    Log.w(TAG, "登录失败:failed code=");
                    // String.valueOf turns a missing exception into the text "null" instead of
                    // throwing.
                    LTTool.sendMessageToUnity("LoginIntentCallback_Failed", String.valueOf(task.getException()));
                }
            }
        });
    }

    /**
     * 显式登录结果回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void signInIntent_Callback(int requestCode, int resultCode, Intent data){
        // Reads a GoogleSignIn result intent; requestCode and resultCode are not used, so the
        // task's own status decides the outcome.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult(ApiException.class) rethrows a failed task's ApiException, which sends
            // control to the outer catch.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            try {
                JSONObject obj =new JSONObject();
                obj.put("id",account.getId());
                // org.json removes a key whose value is null, so an account with no display name
                // produces JSON with no "name" key at all.
                obj.put("name",account.getDisplayName());
                // A missing photo URL or email becomes an empty string, so those two keys are
                // always present.
                if(account.getPhotoUrl()==null){
                    obj.put("avatar","");
                }else {
                    obj.put("avatar",account.getPhotoUrl().toString());
                }
                if(account.getEmail()==null){
                    obj.put("email","");
                }else {
                    obj.put("email",account.getEmail());
                }
                LTTool.log( "显式登录成功"+obj.toString());
                LTTool.sendMessageToUnity("LoginIntentCallback_Successful", obj.toString());
            } catch (JSONException e) {
                // A JSON error is only logged; no success or failure event goes out, so the host
                // gets no answer.
                LTTool.log("显式登录异常");
                e.printStackTrace();
            }
        } catch (ApiException e) {
            String message = e.getMessage();
            // Falls back to a localised string resource when the exception has no message, so the
            // failure event never has empty text.
            if (message == null || message.isEmpty()) {
                message = activity.getString(R.string.signin_other_error);
            }
            LTTool.log( "显式登录失败：Code = "+e.getStatusCode());
            LTTool.sendMessageToUnity("LoginIntentCallback_Failed", message);
        }
    }

    //支付相关
    private BillingClient.Builder builder;

    /**
     * Queue of actions waiting for IsReady; PerformAction takes them from the front.
     */
    private static ArrayList<PerformActionData> pendingActionList = new ArrayList<>();
    /**
     * Maps ticket id, read from each purchase's profile identifier, to its Purchase; filled by
     * QueryPurchases and PurchasesUpdatedCallBack.
     */
    private static Map<String, Purchase> purchaseMap = new HashMap<>();
    /**
     * SKU details from the most recent product query; GetProduct searches it.
     */
    private static ArrayList<SkuDetails> productMsgList = new ArrayList<>();

    /**
     * Activity passed to BillingClient.newBuilder and to launchBillingFlow.
     */
    private Activity mActivity;

    /**
     * Product ids separated by '|', split by GetProductMsg.
     */
    private String productIdList;


    //初始化
    @Override
    public void initPurchase(String productIdList,Activity activity){
        // If billing is already usable, pending purchases are restored at once; otherwise
        // BuildGoogle connects first, and the restore queued there runs later.
        try {
            mActivity=activity;
            this.productIdList=productIdList;
            if (IsReady()) {
                resumePurchase();
            }  else {
                BuildGoogle();
            }
        }catch (Exception e){
            // Any exception in either branch ends the flow with an EndPurchase event carrying its
            // message.
            LTTool.sendLogToUnity( "查询未完成交易失败，按没有处理："+e.getMessage());
            LTTool.sendMessageToUnity("EndPurchase","Failed to query uncompleted transactions, click not processed："+e.getMessage());
        }
    }

    private BillingClient billingClient;
    boolean isConsume = true;
    /**
     * Set by the setup callback on OK and cleared on disconnect; IsReady needs it true.
     */
    boolean mIsBillingClientSetup = false;
    /**
     * True from the start of BuildGoogle until the setup callback reports OK or a disconnect;
     * IsReady needs it false.
     */
    boolean mIsBillingClientSetuping = false;

    //商品信息加载过程中
    boolean mProductInformationGetting = false;
    //商品信息加载完成
    boolean mProductInformationGet = false;
    /**
     * Set by QueryPurchases when the purchased items produce an empty ticket string;
     * deleteAppointmentRewardTickets consumes it.
     */
    Purchase appointmentPurchase; //预约信息

    //构建JAVA端的支付
    public void BuildGoogle() {
        // A build runs when the client is neither connected nor connecting, or when product
        // details are neither loaded nor loading. For example, after a failed SKU query both
        // product flags are false, so the second clause lets a later call reconnect and query
        // again.
        if ((!mIsBillingClientSetup && !mIsBillingClientSetuping) || (!mProductInformationGet && !mProductInformationGetting))
        {
            LTTool.sendLogToUnity("开始BuildGoogle");
            try {
                mIsBillingClientSetuping = true;
                // Builder and client are created once; later builds only call startConnection on
                // the existing client again.
                if (builder == null) {
                    builder = BillingClient.newBuilder(mActivity);
                    // The billing library requires enablePendingPurchases before build; the
                    // listener set next receives every purchase result.
                    builder.enablePendingPurchases();
                    builder.setListener(PurchasesUpdatedCallBack);
                }
                try {
                    if (billingClient == null) {
                        billingClient = builder.build();
                    }
                    LinkGooglePlay();
                } catch (Exception e) {

                    LTTool.sendLogToUnity("构建 google 支付失败"+e.getMessage());
                    LTTool.sendMessageToUnity("EndPurchase","Build google pay Failed"+e.getMessage());

                }
            } catch (Exception ex) {
                LTTool.sendLogToUnity("构建BillingClient失败"+ ex.getMessage());
                LTTool.sendMessageToUnity("EndPurchase","Build BillingClient Failed"+ex.getMessage());
            }
        }
    }

    public void LinkGooglePlay() {
        // The outcome arrives in BillingClientStateCallBack, which starts the product query.
        billingClient.startConnection(BillingClientStateCallBack);
    }

    void GetProductMsg() {
        //加载进来
        String[] temp = productIdList.split("[|]");//正则匹配产品


        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        for (int i = 0; i < temp.length; i++) {
            skuList.add(temp[i]);
        }

        // Only in-app product details are requested, so GetProduct cannot find subscription SKUs.
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // Keeps IsReady false until SkuDetailsResponseCallBack clears this flag.
        mProductInformationGetting = true;
        billingClient.querySkuDetailsAsync(params.build(), SkuDetailsResponseCallBack);
    }

    //对玩家行为进行缓存流程
    private void PerformAction() {
        // Each call handles only the front action. A RestorePurchase calls resumePurchase, which
        // calls back here, so a queue of RestorePurchase then NormalPurchase drains both in one
        // pass.
        if (IsReady() && pendingActionList.size() > 0) {
            PerformActionData data = pendingActionList.get(0);
            pendingActionList.remove(0);
            LTTool.sendLogToUnity("处理用户当前的行为类型 PerformAction: " + data.actionName);

            try {
                if ("RestorePurchase".equals(data.actionName)) {
                    resumePurchase();
                }
            } catch (Exception e) {
                LTTool.sendLogToUnity("回复购买调用异常" + e.getMessage());
            }
            try {
                if ("NormalPurchase".equals(data.actionName)) {
                    // On a miss, GetProduct has already sent EndPurchase, so a null product just
                    // skips the billing flow.
                    SkuDetails product = GetProduct(data.productId);
                    String ticketId = data.ticketId;
                    if (product != null) {
                        BillingFlowParams.Builder myBuilder = BillingFlowParams.newBuilder().setSkuDetails(product);
                        // The user id and ticket id travel as the account and profile identifiers;
                        // the profile identifier later becomes the purchaseMap key and the order
                        // id sent for verification.
                        myBuilder.setObfuscatedAccountId(data.userId);
                        myBuilder.setObfuscatedProfileId(ticketId);
                        billingClient.launchBillingFlow(mActivity,myBuilder.build());
                    }
                }
            } catch (Exception ex) {
                LTTool.sendLogToUnity("IAB支付失败 正常支付出现异常" + ex.getMessage());
                try {
                    JSONObject obj=new JSONObject();
                    // A thrown exception is reported with Code -3 and the exception message
                    // instead of a billing response code.
                    obj.put("Code",-3);
                    obj.put("Msg",ex.getMessage());
                    LTTool.log("充值失败"+obj.toString());
                    LTTool.sendMessageToUnity("PurchaseFailed","充值失败"+obj.toString());
                } catch (JSONException e) {
                    ex.printStackTrace();
                }
            }
        }
    }


    //参数的准备
    public boolean IsReady() {
        // True only when the client exists, is connected, product details are loaded, and neither
        // connection nor product query is in progress.
        return (mProductInformationGet && mIsBillingClientSetup && !mIsBillingClientSetuping && !mProductInformationGetting && billingClient != null);
    }


    /**
     * Consumes a purchase asynchronously; the result is only logged with the purchase's profile
     * identifier, and purchaseMap is left unchanged.
     */
    public void ConsumeGoods(Purchase purchase) {
        if (billingClient == null) {
            // Callers wrap this in try/catch, so a missing client becomes a log line there instead
            // of a crash.
            throw new IllegalArgumentException("consumeAsync(); error . Please call InitPay(); first!");
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();

        // 异步去消耗商品
        billingClient.consumeAsync(consumeParams, (billingResult, purchaseToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                String orderId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                LTTool.sendLogToUnity("消耗商品成功，订单ID：" + orderId);
            } else {
                String orderId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                LTTool.sendLogToUnity("消耗商品失败，订单ID：" + orderId);
            }
        });
    }

    //商品购买
    @Override
    public void purchase(String userId, String ticketId,String productId) {
        // When ready, the flow launches right away; otherwise the request is queued and replayed
        // by PerformAction once connection and product loading finish.
        if (IsReady()) {
            SkuDetails product = GetProduct(productId);
            if (product != null) {
                BillingFlowParams.Builder myBuilder = BillingFlowParams.newBuilder().setSkuDetails(product);
                myBuilder.setObfuscatedAccountId(userId);
                myBuilder.setObfuscatedProfileId(ticketId);
                billingClient.launchBillingFlow(mActivity, myBuilder.build());
            }
        } else {
            // The static list is initialised at declaration, so this branch only matters if
            // another path sets it to null.
            if (pendingActionList == null) {
                pendingActionList = new ArrayList<>();
            }
            /**
             * 再都有人发起购买就会重复流程 需要清理pendingActionList
             */
            for (int i = 0; i < pendingActionList.size(); i++) {
                if ("NormalPurchase".equals(pendingActionList.get(i).actionName)){
                    pendingActionList.remove(i);
                    i--;
                }
            }
            pendingActionList.add(new PerformActionData("NormalPurchase", userId, productId, ticketId));
            BuildGoogle();
        }
    }

    //继续购买流程
    @Override
    public void continueTicket(String ticketId){
        // An unknown ticket id is ignored with no log or event; a known one has its verification
        // data sent again.
        if (purchaseMap.containsKey(ticketId))
        {
            LTTool.sendLogToUnity("继续订单 订单ticketId:：" + ticketId);
            VerifyOrder(purchaseMap.get(ticketId));
        }
    }

    @Override
    public void deleteAppointmentRewardTickets(){
        // Does nothing until QueryPurchases has stored a purchase here.
        if (appointmentPurchase != null)
        {
            try
            {
                ConsumeGoods(appointmentPurchase);
                // Logged when the asynchronous consume is issued, before its result is known.
                LTTool.sendLogToUnity( "完成了预约订单!:");
            }
            catch (Exception ex)
            {
                LTTool.sendLogToUnity("消耗订单异常 预约订单:");
            }
        }
    }

    @Override
    public void resumeTicket(String ticketId){

    }

    //删除订单
    @Override
    public void deleteTicket(String ticketId){
        if (purchaseMap.containsKey(ticketId))
        {
            LTTool.sendLogToUnity("删除订单 订单ticketId:：" + ticketId);
            Purchase purchase = purchaseMap.get(ticketId);
            // The stored purchase is consumed only if its profile identifier equals the ticket id;
            // the map entry is removed either way, even when consuming throws.
            if(purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(ticketId)){
                try
                {
                    ConsumeGoods(purchase);
                }
                catch (Exception ex)
                {
                    LTTool.sendLogToUnity( "删除订单异常  msg：" + ex.getMessage());
                }
            }
            // Removal happens before the asynchronous consume finishes, so later lookups of this
            // ticket fail even if the consume is rejected.
            purchaseMap.remove(ticketId);
        }
        else
        {
            LTTool.sendLogToUnity("删除订单时没有找到订单 TicketId:" + ticketId);
        }
    }

    //完成订单
    @Override
    public void finishTicket(String ticketId){
        if (purchaseMap.containsKey(ticketId))
        {
            LTTool.sendLogToUnity( "完成订单 TicketId:" + ticketId);
            Purchase purchase = purchaseMap.get(ticketId);
            // Same consume-then-remove sequence as deleteTicket; only the log texts differ.
            if(purchase.getAccountIdentifiers().getObfuscatedProfileId().equals(ticketId)){
                try
                {
                    ConsumeGoods(purchase);
                }
                catch (Exception ex)
                {
                    LTTool.sendLogToUnity( "消耗订单异常 TicketId:" + ticketId);
                }
            }
            purchaseMap.remove(ticketId);
        }
        else
        {
            LTTool.sendLogToUnity("完成订单时没有找到 TicketId:" + ticketId);
        }
    }
    //清除全部订单
    @Override
    public void clearAllTickets(){
        LTTool.sendLogToUnity("清除所有订单");
        // Iterates over a copy of the values; purchaseMap itself keeps its entries, and the first
        // thrown exception stops the remaining consumes.
        List<Purchase> list = new ArrayList<Purchase>(purchaseMap.values());
        try
        {
            for(int i = 0; i < list.size() ; i++)
            {
                ConsumeGoods(list.get(i));
            }
        }
        catch (Exception ex)
        {
            LTTool.sendLogToUnity( "清除所有订单时出现异常" + ex.getMessage());
        }
    }

    /**
     * Sends orderID (profile identifier), userId (account identifier) and receipt (purchase token)
     * as PurchaseVerifyOrder JSON, after a ShareSuccees event; a JSON error sends EndPurchase
     * instead.
     */
    private void VerifyOrder(Purchase purchase) {
        try {
            JSONObject obj=new JSONObject();
            LTTool.sendLogToUnity( "google反馈充值成功开启验证订单:" + purchase.getQuantity());
            obj.put("orderID",purchase.getAccountIdentifiers().getObfuscatedProfileId());
            obj.put("userId",purchase.getAccountIdentifiers().getObfuscatedAccountId());
            obj.put("receipt",purchase.getPurchaseToken());
            LTTool.sendLogToUnity( "google反馈充值成功开启验证订单:" + obj);
            LTTool.sendMessageToUnity("ShareSuccees",">>");
            LTTool.sendMessageToUnity("PurchaseVerifyOrder",obj.toString());
        } catch (JSONException e) {
            LTTool.sendMessageToUnity("EndPurchase","An exception occurred when requesting the server to verify the payment result");
            e.printStackTrace();
        }
    }

    @Override
    public void resumePurchase() {
        // When ready, the next queued action runs first, then purchaseMap is replaced with an
        // empty map and refilled by QueryPurchases, so tickets not returned by the query drop out.
        if (IsReady()) {
            PerformAction();
            purchaseMap = new HashMap<>();
            QueryPurchases("inapp");
        } else {
            // 再都有人发起购买就会重复流程 需要清理pendingActionList
            for (int i = 0; i < pendingActionList.size(); i++) {
                if ("RestorePurchase".equals(pendingActionList.get(i).actionName)){
                    pendingActionList.remove(i);
                    i--;
                }
            }
            pendingActionList.add(new PerformActionData("RestorePurchase", "userId", "productId", "ticketId"));
            BuildGoogle();
        }

    }

    public void QueryPurchases(String productType) {
        // The result comes back asynchronously; purchaseMap is the map resumePurchase created just
        // before this call.
        billingClient.queryPurchasesAsync(productType, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                List<Purchase> purchasedList = new ArrayList<>();
                for (Purchase purchase : list) {
                    // Pending and other non-purchased states are skipped, so they are neither
                    // stored nor reported.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchasedList.add(purchase);
                    }
                }
                StringBuilder ticketBuild = new StringBuilder();
                int sizeList = purchasedList.size();
                for (int i = 0; i < sizeList; i++) {
                    Purchase curChangePurchase = purchasedList.get(i);
                    String ticketId =  curChangePurchase.getAccountIdentifiers().getObfuscatedProfileId();
                    // Each ticket id is stored and joined with commas: purchases with profile ids
                    // "t1" and "t2" give "t1,t2".
                    purchaseMap.put(ticketId,curChangePurchase);
                    ticketBuild.append(ticketId);
                    if(i < sizeList - 1){
                        ticketBuild.append(",");
                    }
                }

                LTTool.sendLogToUnity("查询未完成交易成功，数量："+ sizeList);

                //有未完成订单时通知补单，否则通知没有未完成订单
                if(sizeList > 0){
                    //判定是预约订单
                    if(ticketBuild.length() == 0){
                        appointmentPurchase = purchasedList.get(0);
                        LTTool.sendMessageToUnity("PurchaseVerifyOrder_AppointmentReward",appointmentPurchase.getPurchaseToken());
                    }else{
                        LTTool.sendMessageToUnity("CheckUnFinishedTickets",ticketBuild.toString());
                    }
                }else{
                    LTTool.sendMessageToUnity("HasZeroUnFinishedPurchase","");
                }
            }
        });
    }

    /**
     * Linear search of productMsgList by SKU; a miss sends EndPurchase and returns null.
     */
    public SkuDetails GetProduct(String kind) {
        for (int i = 0; i < productMsgList.size(); i++) {
            if (productMsgList.get(i).getSku().equals(kind)) {
                LTTool.sendLogToUnity("存在此商品" + productMsgList.get(i).getSku());
                return productMsgList.get(i);
            }
        }
        LTTool.sendLogToUnity("不存在此商品" + kind);
        LTTool.sendMessageToUnity("EndPurchase","This product does not exist" + kind);
        return null;
    }

    //商品查询完成回调
    private SkuDetailsResponseListener SkuDetailsResponseCallBack = new SkuDetailsResponseListener() {
        @Override
        public void onSkuDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<SkuDetails> list) {
            // The list is cleared before the result is checked, so a failed query leaves no
            // products and GetProduct misses every SKU.
            productMsgList.clear();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (SkuDetails details : list) {
                    productMsgList.add(details);
                }
                LTTool.sendLogToUnity("查询可以购买的商品信息成功:" + productMsgList);
                mProductInformationGetting = false;
                mProductInformationGet = true;
                // Loading product details is the last readiness step, so the front queued action
                // runs as soon as it succeeds.
                PerformAction();
            } else {
                LTTool.sendLogToUnity("查询可以购买的商品信息失败");
                mProductInformationGetting = false;
                // With both product flags false, IsReady stays false and a later BuildGoogle
                // reconnects and retries the query.
                mProductInformationGet = false;
                LTTool.sendMessageToUnity("EndPurchase","Failed to query the product information that can be purchased");

            }
        }
    };

    //购买结果回调
    private PurchasesUpdatedListener PurchasesUpdatedCallBack =new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated( BillingResult billingResult,
               List<Purchase> list) {
            String debugString = "";
            boolean hasFailed = false;
            //充值返回
            PerformAction();
            // An OK code with a null list falls through to the final else and is reported as
            // "unknown error" with Code 0.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                        LTTool.sendLogToUnity("订单未完成支付，暂不处理" + purchase.getAccountIdentifiers().getObfuscatedProfileId());
                        continue;
                    }
                    int quantity = purchase.getQuantity();
                    LTTool.sendLogToUnity("这一笔购买了多少次" + quantity);
                    purchaseMap.put(purchase.getAccountIdentifiers().getObfuscatedProfileId(),purchase);
                    LTTool.sendLogToUnity("google有一笔成功的充值返回" + purchase.getAccountIdentifiers().getObfuscatedProfileId());
                    // Each purchased item is stored, sent for verification and then consumed, in
                    // that order.
                    VerifyOrder(purchase);
                    ConsumeGoods(purchase);
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // Handle an error caused by a user cancelling the purchase flow.
                hasFailed = true;
                // With an empty debug message the fallback label is used, so a cancel reports Code
                // 1 with Msg "cancel".
                if(billingResult.getDebugMessage().isEmpty())
                    debugString = "cancel";
                else
                    debugString = billingResult.getDebugMessage();
                LTTool.sendLogToUnity("cancel"+debugString);
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                // The item is already owned: restore the unfinished purchases.
                hasFailed = true;
                if(billingResult.getDebugMessage().isEmpty())
                    debugString = "already buy";
                else
                    debugString = billingResult.getDebugMessage();
                LTTool.sendLogToUnity("already buy"+debugString);
                // An already-owned item triggers resumePurchase, which re-queries purchases and
                // reports unfinished tickets.
                resumePurchase();
            } else {
                // Handle any other error codes.
                hasFailed = true;
                if(billingResult.getDebugMessage().isEmpty())
                    debugString = "unknown error";
                else
                    debugString = billingResult.getDebugMessage();
                LTTool.sendLogToUnity("unknown error"+debugString);
            }

            // Only the three non-success branches set hasFailed, so successful purchases never
            // send PurchaseFailed.
            if (hasFailed) {
                try {
                    JSONObject obj=new JSONObject();
                    obj.put("Code",billingResult.getResponseCode());
                    obj.put("Msg",debugString);
                    LTTool.log("充值失败"+obj.toString());
                    LTTool.sendMessageToUnity("PurchaseFailed",obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    //连接回调
    private BillingClientStateListener BillingClientStateCallBack = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            // On OK the client counts as connected and the product query starts; IsReady becomes
            // true only after that query succeeds.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mIsBillingClientSetuping = false;
                mIsBillingClientSetup = true;
                LTTool.sendLogToUnity("连接Google成功");
                // Set here and again in GetProductMsg, so readiness cannot be seen between
                // connection and query.
                mProductInformationGetting = true;
                GetProductMsg();
            } else {
                // A failed setup changes no flag and only sends EndPurchase.
                LTTool.log("连接Google失败");
                LTTool.sendMessageToUnity("EndPurchase","Failed to connect to Google");


            }
        }
        @Override
        public void onBillingServiceDisconnected() {
            // Clearing both connection flags makes the first clause of the BuildGoogle check true,
            // so the next purchase or restore reconnects.
            mIsBillingClientSetuping = false;
            mIsBillingClientSetup = false;
            LTTool.sendLogToUnity("绑定连接Google失败");
            LTTool.sendMessageToUnity("EndPurchase","Binding connection to Google failed");
        }
    };
    /////////////////////////////////////////////////////////////////////////////////////////////
    boolean isAdsInit = false;


    private String AdsTAG = "激励广告";

    //TODO 广告
    @Override
    public void loadAds() {

    }

    @Override
    public void playAds() {

    }

    @Override
    public boolean readyAds() {
        // Always reports no ad ready, so callers should not proceed to playAds.
        return false;
    }

    private void loadAds_Util() {
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    boolean getReward = false;
    //TODO 分享
    @Override
    public void share() {

    }
}
