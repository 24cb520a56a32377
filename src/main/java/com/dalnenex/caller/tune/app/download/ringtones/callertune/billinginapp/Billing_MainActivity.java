/*
 * Shows a plan-picker screen and drives Google Play Billing purchases, restores and
 * acknowledgements for it. onCreate binds the views, sends taps on rows, radios, buy, restore and
 * close through onClick, and starts a BillingClientImpl connection. Tapping a row or its radio
 * calls selectPlan, which copies one of the SkuDetails fields into selectedSku and redraws the
 * radios. The buy tap checks selectedSku, builds the buy-intent extras, waits up to 5000 ms for a
 * buy Bundle, and starts ProxyBillingActivity with the returned PendingIntent. Restore and
 * queryPurchases list "subs" and "inapp" purchases and pass each one to handlePurchase, which sets
 * AppState.purchased, blanks the ad ids and acknowledges the purchase if needed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RadioClickListener;
import unnamed.AdErrorFactory;
import unnamed.AcknowledgeParams;
import unnamed.AcknowledgeListener;
import unnamed.BillingLogger;
import unnamed.PurchasesUpdatedListener;
import unnamed.BuyIntentCallable;
import unnamed.BillingResults;
import unnamed.BuyParams;
import unnamed.BillingResult;
import unnamed.PrivacyClickListener;
import unnamed.PurchaseUpdateListener;
import unnamed.BillingSetupListener;
import unnamed.RestoreSetupListener;
import unnamed.ExtendedBuyIntentCallable;
import unnamed.AppState;

/**
 * Holds the billing client, the chosen plan and the views as public fields, so one instance owns a
 * single live client that onCreate, the restore tap and queryPurchases can each replace.
 */
public class Billing_MainActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView monthText;
    public RadioButton oneTimeRadio;
    public RadioButton monthRadio;
    public RadioButton sixMonthRadio;
    public RadioButton threeDayRadio;
    public ImageView closeButton;
    /**
     * oneTimeSku, monthSku and sixMonthSku are read only when selectPlan runs, so whatever they
     * hold at tap time becomes selectedSku.
     */
    public SkuDetails oneTimeSku;
    public SkuDetails monthSku;
    public SkuDetails sixMonthSku;
    /**
     * The buy tap purchases this SkuDetails; while it is null the tap returns without logging or
     * reporting anything.
     */
    public SkuDetails selectedSku;
    /**
     * Created in onCreate before any client, because every BillingClientImpl built here receives
     * it and both reconnect paths throw if it is null.
     */
    public PurchasesUpdatedListener purchaseListener;
    public BillingClient billingClient;
    /**
     * Plan codes used by onClick and selectPlan: 0 monthly, 1 six-month, 2 three-day, 3 one-time.
     * The buy tap treats -1 as "no plan".
     */
    public int selectedPlan = 2;
    /**
     * Only logs the acknowledge response code; a failed acknowledge leaves AppState exactly as
     * handlePurchase set it.
     */
    public AcknowledgeListener acknowledgeListener = new AcknowledgeListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            Log.e("aaaaas", "onAcknowledgePurchaseResponse: " + billingResult.responseCode);
        }
    };

    public TextView sixMonthText;
    public LinearLayout oneTimeLayout;
    public TextView oneTimeText;
    public TextView buyText;
    public TextView restoreText;


    /**
     * When the client is ready, lists purchases synchronously and hands every listed "subs" entry,
     * then every "inapp" entry, to handlePurchase. Otherwise it builds and connects a fresh client
     * instead, without listing anything.
     */
    public static void queryPurchases(Billing_MainActivity activity) {
        if (activity.billingClient.isReady()) {

            Purchase.PurchasesResult inappResult = activity.billingClient.queryPurchases("inapp");
            Purchase.PurchasesResult subsResult = activity.billingClient.queryPurchases("subs");
            if (subsResult != null) {
                // A null result, a null a, or an empty a skips that purchase type. For example, no
                // subscriptions and one owned in-app item gives exactly one handlePurchase call.
                if (subsResult.a != null && subsResult.a.size() > 0) {
                    for (Purchase purchase : subsResult.a) {

                        activity.handlePurchase(purchase);
                    }
                }
            }
            if (inappResult != null) {
                if (inappResult.a != null && inappResult.a.size() > 0) {
                    for (Purchase purchase : inappResult.a) {

                        activity.handlePurchase(purchase);
                    }
                }
            }
            boolean purchased = AppState.purchased;


        } else {
            // Checked before the new client is built, so a null listener throws and the old
            // billingClient field stays untouched.
            if (activity.purchaseListener == null) {
                throw new IllegalArgumentException(
                        "Please provide a valid listener for purchases updates.");
            }
            BillingClientImpl clientImpl = new BillingClientImpl(null, true, activity, activity.purchaseListener);
            // The field is replaced before startConnection, so later calls use the new client even
            // while it is still connecting.
            activity.billingClient = clientImpl;
            clientImpl.startConnection(new BillingSetupListener(activity));
        }
    }

    public LinearLayout threeDayLayout;
    public LinearLayout monthLayout;
    public LinearLayout sixMonthLayout;

    /**
     * Dispatches on the tapped view's id. A row and its radio map to the same plan code, so
     * tapping either selects the same plan.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.linear_3day_trail: {
                selectedPlan = 2;
                selectPlan(2);
                return;
            }
            case R.id.readio_3days: {
                selectedPlan = 2;
                selectPlan(2);
                return;
            }
            case R.id.linear_6monthly: {
                selectedPlan = 1;
                selectPlan(1);
                return;
            }
            case R.id.readio_6month: {
                selectedPlan = 1;
                selectPlan(1);
                return;
            }
            // Restore repeats the purchase listing from queryPurchases on the current client, then
            // reports through a Toast.
            case R.id.txt_restore: {
                if (billingClient.isReady()) {

                    Purchase.PurchasesResult inappResult = billingClient.queryPurchases("inapp");
                    Purchase.PurchasesResult subsResult = billingClient.queryPurchases("subs");
                    if (subsResult != null) {
                        if (subsResult.a != null && subsResult.a.size() > 0) {
                            for (Purchase purchase : subsResult.a) {

                                handlePurchase(purchase);
                            }
                        }
                    }
                    if (inappResult != null) {
                        if (inappResult.a != null && inappResult.a.size() > 0) {
                            for (Purchase purchase : inappResult.a) {

                                handlePurchase(purchase);
                            }
                        }
                    }
                    // handlePurchase only ever sets AppState.purchased to true, never false. A
                    // success toast can therefore also come from a purchase handled earlier in the
                    // process.
                    Toast.makeText(Billing_MainActivity.this, AppState.purchased == true ? "Already Purcess : Success" : "Can't Restore Expire : Fail", Toast.LENGTH_SHORT).show();
                } else {
                    // When not connected, restore swaps in a new client connected with
                    // RestoreSetupListener and returns with no toast.
                    if (purchaseListener == null) {
                        throw new IllegalArgumentException(
                                "Please provide a valid listener for purchases updates.");
                    }
                    BillingClientImpl clientImpl = new BillingClientImpl(null, true, this, purchaseListener);
                    billingClient = clientImpl;
                    clientImpl.startConnection(new RestoreSetupListener(this));
                    return;

                }
                return;
            }
            case R.id.txt_buy: {
                if (selectedPlan == -1) {
                    Toast.makeText(Billing_MainActivity.this, "Please Selectg Plan", Toast.LENGTH_SHORT).show();

                } else {
                    // Nothing is selected yet, for example before any row was tapped, so the
                    // purchase is silently skipped.
                    if (selectedSku == null) {
                        return;
                    }

                    // The list holds only the selected SkuDetails. Size is 1, so the multi-SKU
                    // type and package checks below are passed over and only the null check runs.
                    ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();

                    skuDetailsList.add(selectedSku);

                    if (skuDetailsList.isEmpty()) {
                        throw new IllegalArgumentException(
                                "SkuDetails must be provided.");
                    }
                    for (SkuDetails skuDetails : skuDetailsList) {
                        if (skuDetails == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    if (skuDetailsList.size() > 1) {
                        String firstSkuType = skuDetailsList.get(0).getType();
                        Iterator<SkuDetails> typeIterator = skuDetailsList.iterator();
                        while (typeIterator.hasNext()) {
                            SkuDetails skuDetails = typeIterator.next();


                            // Entries of type "play_pass_subs" are exempt from the same-type rule.
                            // Mixing "subs" with "play_pass_subs" passes, but "subs" with "inapp"
                            // throws.
                            if (!firstSkuType.equals("play_pass_subs") && !skuDetails.getType().equals("play_pass_subs") && !firstSkuType.equals(skuDetails.getType())) {
                                throw new IllegalArgumentException(
                                        "SKUs should have the same type.");
                            }
                        }
                        // Every entry's d() must equal the first entry's d(), with the same
                        // "play_pass_subs" exemption as the type check.
                        String packageName = skuDetailsList.get(0).d();
                        Iterator<SkuDetails> packageIterator = skuDetailsList.iterator();
                        while (packageIterator.hasNext()) {
                            SkuDetails skuDetails = packageIterator.next();


                            if (!firstSkuType.equals("play_pass_subs") && !skuDetails.getType().equals("play_pass_subs") && !packageName.equals(skuDetails.d())) {
                                throw new IllegalArgumentException(
                                        "All SKUs must have the same package name.");
                            }
                        }
                    }
                    BuyParams params = new BuyParams();
                    // Set from the first entry's d() being non-empty. Because every other field
                    // below keeps its default, this flag alone decides hasExtraParams.
                    params.hasSkuPackageName = !skuDetailsList.get(0).d().isEmpty();
                    params.accountId = null;
                    params.obfuscatedProfileId = null;
                    params.oldSkuPurchaseToken = null;
                    params.prorationMode = 0;
                    params.skuDetailsList = skuDetailsList;
                    params.vrPurchaseFlow = false;

                    // The cast holds because every assignment to billingClient in this class
                    // stores a BillingClientImpl.
                    BillingClientImpl clientImpl = (BillingClientImpl) billingClient;
                    // A disconnected client gets SERVICE_DISCONNECTED passed to g, and the tap
                    // ends; nothing here reconnects.
                    if (!clientImpl.isReady()) {
                        clientImpl.g(BillingResults.SERVICE_DISCONNECTED);
                        return;
                    }
                    ArrayList<SkuDetails> skuList = new ArrayList<>();
                    skuList.addAll(params.skuDetailsList);


                    // Get the type
                    String skuType = ((SkuDetails)skuList.get(0)).getType();

                    //  Check for subscription support
                    if (skuType.equals("subs") && !clientImpl.h) {
                        // A "subs" SkuDetails is refused unless the client's h flag is set. The
                        // warning is logged and SUBSCRIPTIONS_UNSUPPORTED is passed to g.
                        BillingLogger.warn(
                                "BillingClient", "Current client doesn't support subscriptions.");
                        clientImpl.g(BillingResults.SUBSCRIPTIONS_UNSUPPORTED);

                        return;
                    }

                    //  Check for extra params support
                    boolean hasExtraParams = params.vrPurchaseFlow || params.accountId != null
                            || params.obfuscatedProfileId != null || params.prorationMode != 0 || params.hasSkuPackageName;
                    if (hasExtraParams && !clientImpl.j) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support extra params for buy intent.");
                        clientImpl.g(BillingResults.EXTRA_PARAMS_UNSUPPORTED);
                        return;
                    }

                    //  Check for multi sku support
                    boolean isSkusSizeGreaterThanOne = skuList.size() > 1;
                    // Only reachable with more than one SkuDetails; the single-selection list here
                    // never triggers it.
                    if (isSkusSizeGreaterThanOne && !clientImpl.o) {
                        BillingLogger.warn("BillingClient", "Current client doesn't support multi-item purchases.");
                        clientImpl.g(BillingResults.MULTI_ITEM_UNSUPPORTED);

                        return;
                    }

                    // Joins the SkuDetails string forms with ", " between entries. For example,
                    // two entries give "A, B" and one entry gives just "A". The text is used only
                    // in log messages.
                    String skuIdsString = "";
                    for (int i = 0; i < skuList.size(); i++) {
                        skuIdsString = String.valueOf(skuIdsString)
                                + String.valueOf(skuList.get(i));
                        if (i < skuList.size() - 1) {
                            skuIdsString = String.valueOf(skuIdsString).concat(", ");
                        }
                    }
                    // The StringBuilder capacity is the joined text length plus 41 plus the type
                    // length, roughly matching the fixed message pieces.
                    BillingLogger.debug("BillingClient", AdErrorFactory.build(new StringBuilder(String.valueOf(skuIdsString).length() + 41 + String.valueOf(skuType).length()),
                            "Constructing buy intent for ",
                            skuIdsString,
                            ", item type: ",
                            skuType));
                    Callable buyIntentCallable;
                    Handler handler;
                    // With j set, a full extras Bundle is built and sent through
                    // ExtendedBuyIntentCallable. Otherwise a BuyIntentCallable gets only the first
                    // SKU and its type.
                    if (clientImpl.j) {
                        boolean enablePendingPurchase = clientImpl.k;
                        boolean enablePendingPurchasePrepaid = clientImpl.p;
                        String playBillingLibraryVersion = clientImpl.b;
                        Bundle extraParams = new Bundle();
                        extraParams.putString(
                                "playBillingLibraryVersion", playBillingLibraryVersion);
                        if (params.prorationMode != 0) {
                            extraParams.putInt("prorationMode", params.prorationMode);
                        }
                        if (!TextUtils.isEmpty(params.accountId)) {
                            extraParams.putString("accountId", params.accountId);
                        }
                        if (!TextUtils.isEmpty(params.obfuscatedProfileId)) {
                            extraParams.putString("obfuscatedProfileId", params.obfuscatedProfileId);
                        }
                        if (params.vrPurchaseFlow) {
                            extraParams.putBoolean("vr", true);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            ArrayList<String> oldSkusList = new ArrayList<>(Arrays.asList(new String[]{null}));
                            extraParams.putStringArrayList("skusToReplace", oldSkusList);
                        }
                        if (!TextUtils.isEmpty(params.oldSkuPurchaseToken)) {
                            extraParams.putString(
                                    "oldSkuPurchaseToken", params.oldSkuPurchaseToken);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString(
                                    "oldSkuPurchaseId", null);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString(
                                    "paymentsPurchaseParams", null);
                        }

                        // The "enablePendingPurchases" extra is added only when both k and p are
                        // true; if either is false, the key is left out entirely.
                        if (enablePendingPurchase && enablePendingPurchasePrepaid) {
                            extraParams.putBoolean("enablePendingPurchases", true);
                        }
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> serializedDocids = new ArrayList<>();
                        ArrayList<String> offerIdTokenList = new ArrayList<>();
                        ArrayList<String> offerIdList = new ArrayList<>();
                        ArrayList<Integer> offerTypeList = new ArrayList<>();
                        boolean hasDocid = false;
                        boolean hasOfferIdToken = false;
                        boolean hasOfferId = false;
                        boolean hasOfferType = false;
                        // Builds parallel lists in which index i always belongs to SKU i, even
                        // when its value is empty. Each has* flag records whether any entry is
                        // non-empty, and a list is attached only when its flag is set. For
                        // example, two SKUs where only the second has an offer_id give
                        // SKU_OFFER_ID_LIST ["", "x"].
                        Iterator<SkuDetails> skuIterator = skuList.iterator();
                        while (skuIterator.hasNext()) {
                            SkuDetails details = skuIterator.next();
                            // skuDetailsTokens is not parallel: a SKU with an empty token adds no
                            // entry, so its indices can drift from the other lists.
                            if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                            }
                            String offerIdToken = "";
                            try {
                                offerIdToken = new JSONObject(details.a).optString("offer_id_token");
                            } catch (JSONException e) {
                                // unparsable JSON leaves the offer id token empty
                            }


                            String offerId = details.b.optString("offer_id");
                            // optInt yields 0 for a missing offer_type, and 0 does not set
                            // hasOfferType.
                            int offerType = details.b.optInt("offer_type");
                            String serializedDocid = details.b.optString("serializedDocid");
                            offerIdTokenList.add(offerIdToken);
                            hasOfferIdToken = hasOfferIdToken | (!TextUtils.isEmpty(offerIdToken));
                            offerIdList.add(offerId);
                            hasOfferId = hasOfferId | (!TextUtils.isEmpty(offerId));
                            offerTypeList.add(Integer.valueOf(offerType));
                            hasOfferType = hasOfferType | (offerType != 0);
                            hasDocid = hasDocid | (!TextUtils.isEmpty(serializedDocid));
                            serializedDocids.add(serializedDocid);
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            extraParams.putStringArrayList(
                                    "skuDetailsTokens", skuDetailsTokens);
                        }
                        if (hasOfferIdToken) {
                            // Any non-empty offer id token requires the client's m flag. Otherwise
                            // OFFER_ID_TOKEN_UNSUPPORTED is passed to g and no intent is
                            // requested.
                            if (!clientImpl.m) {
                                clientImpl.g(BillingResults.OFFER_ID_TOKEN_UNSUPPORTED);
                                return;
                            }
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokenList);
                        }
                        if (hasOfferId) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                        }
                        if (hasOfferType) {
                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypeList);
                        }
                        if (hasDocid) {
                            extraParams.putStringArrayList(
                                    "SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                        }
                        //  Set package name if it exists
                        boolean hasPackageName = false;
                        // hasPackageName is recomputed from the same d() as hasSkuPackageName and
                        // feeds the billingType choice below.
                        if (!TextUtils.isEmpty(skuDetailsList.get(0).d())) {
                            hasPackageName = true;
                            extraParams.putString(
                                    "skuPackageName", skuDetailsList.get(0).d());
                        }
                        if (!TextUtils.isEmpty(null)) {
                            extraParams.putString(
                                    "accountName", null);
                        }
                        //  Add the remaining SKUs of a multi-item purchase.
                        if (skuList.size() > 1) {
                            // The first SKU goes to the callable directly, and only the rest are
                            // listed here. For example, three SKUs give two entries in both
                            // additionalSkus and additionalSkuTypes.
                            ArrayList<String> skuIds = new ArrayList<>(skuList.size() - 1);
                            ArrayList<String> skuTypes = new ArrayList<>(skuList.size() - 1);
                            for (int i2 = 1; i2 < skuList.size(); i2++) {
                                skuIds.add(((SkuDetails)skuList.get(i2)).getSku());
                                skuTypes.add(((SkuDetails)skuList.get(i2)).getType());
                            }
                            extraParams.putStringArrayList("additionalSkus", skuIds);
                            extraParams.putStringArrayList("additionalSkuTypes", skuTypes);
                        }
                        //  Set proxy app and version
                        if (!TextUtils.isEmpty(getIntent().getStringExtra("PROXY_PACKAGE"))) {
                            String proxyPackageName = getIntent().getStringExtra("PROXY_PACKAGE");
                            extraParams.putString("proxyPackage", proxyPackageName);

                            try {
                                extraParams.putString("proxyPackageVersion", clientImpl.e.getPackageManager().getPackageInfo(proxyPackageName, 0).versionName);
                            } catch (PackageManager.NameNotFoundException e) {
                                // An uninstalled proxy package still sends the extra, with the
                                // literal "package not found" as its version.
                                extraParams.putString("proxyPackageVersion", "package not found");
                            }
                        }
                        //  Choose the buy intent variant from what the client supports
                        int billingType;
                        // billingType is 15 only when n is set and the first SKU has a non-empty
                        // d(). Otherwise it is 9 when k is set, 7 for the VR flow, and 6 in every
                        // other case. For example, n true with an empty d() and k false gives 6.
                        if (!clientImpl.n || !hasPackageName) {
                            if (clientImpl.k) {
                                billingType = 9;
                            } else if (params.vrPurchaseFlow) {
                                billingType = 7;
                            } else {
                                billingType = 6;
                            }
                        } else {
                            billingType = 15;
                        }

                        buyIntentCallable = new ExtendedBuyIntentCallable(clientImpl, billingType, skuList.get(0), skuType, params, extraParams);
                        // Both branches pass clientImpl.c as the handler, so the two callables
                        // differ only in the callable built.
                        handler = clientImpl.c;
                    } else {
                        Handler clientHandler = clientImpl.c;


                        BuyIntentCallable plainCallable = new BuyIntentCallable(clientImpl, skuList.get(0), skuType);
                        buyIntentCallable = plainCallable;
                        handler = clientHandler;
                    }


                    // The callable goes through i with a 5000 ms value; the returned Future is
                    // then awaited below on the click-handling thread.
                    Future submit = clientImpl.i(buyIntentCallable, 5000L, null, handler);


                    try {
                        // get blocks for up to 5000 ms. A TimeoutException or
                        // CancellationException goes to the TIMEOUT branch, and any other
                        // exception goes to the SERVICE_DISCONNECTED branch.
                        Bundle buyIntentBundle = (Bundle) submit.get(5000L, TimeUnit.MILLISECONDS);
                        // A non-zero response code from the Bundle is wrapped in a new
                        // BillingResult, passed to g, and no activity is started.
                        int responseCode = BillingLogger.getResponseCode(buyIntentBundle, "BillingClient");
                        BillingLogger.logBundle(buyIntentBundle, "BillingClient");
                        if (responseCode != 0) {
                            BillingLogger.warn("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                            BillingResult billingResult = new BillingResult();
                            billingResult.responseCode = responseCode;
                            clientImpl.g(billingResult);
                            return;
                        }
                        // On code 0, the Bundle's "BUY_INTENT" PendingIntent is wrapped in an
                        // Intent for ProxyBillingActivity, which is then started from this
                        // activity.
                        Intent proxyActivity = new Intent(this, ProxyBillingActivity.class);
                        proxyActivity.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                        startActivity(proxyActivity);

                    } catch (TimeoutException | CancellationException e) {
                        // The StringBuilder capacity adds 68 to the joined SKU text length to
                        // cover the fixed message parts; the next message uses 69 for its slightly
                        // longer prefix.
                        BillingLogger.warn("BillingClient", new StringBuilder(String.valueOf(skuIdsString).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skuIdsString).append("; try to reconnect").toString());
                        clientImpl.g(BillingResults.TIMEOUT);
                        return;

                    } catch (Exception e) {

                        BillingLogger.warn("BillingClient", new StringBuilder(String.valueOf(skuIdsString).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skuIdsString).append("; try to reconnect").toString());
                        clientImpl.g(BillingResults.SERVICE_DISCONNECTED);
                        return;

                    }
                    BillingResult okResult = BillingResults.OK;
                    return;


                }

                return;

            }
            // Closing only finishes this activity; the billing client and AppState are left as
            // they are.
            case R.id.img_close: {
                finish();
                return;
            }
            case R.id.linear_monthly: {
                selectedPlan = 0;
                selectPlan(0);
                return;
            }
            case R.id.readio_month: {
                selectedPlan = 0;
                selectPlan(0);
                return;
            }
            case R.id.linear_onetime: {
                selectedPlan = 3;
                selectPlan(3);
                return;
            }
            case R.id.readio_onetime: {
                selectedPlan = 3;
                selectPlan(3);
                return;
            }
            default: {
                return;
            }
        }

    }

    /**
     * setContentView must run before the findViewById calls, or every lookup returns null and the
     * setOnClickListener calls fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_billing);
        closeButton = findViewById(R.id.img_close);

        oneTimeRadio = findViewById(R.id.readio_onetime);
        monthRadio = findViewById(R.id.readio_month);
        threeDayRadio = findViewById(R.id.readio_3days);
        sixMonthRadio = findViewById(R.id.readio_6month);

        oneTimeLayout = findViewById(R.id.linear_onetime);
        threeDayLayout = findViewById(R.id.linear_3day_trail);
        monthLayout = findViewById(R.id.linear_monthly);
        sixMonthLayout = findViewById(R.id.linear_6monthly);

        monthText = findViewById(R.id.txt_month);
        TextView threeDayDes = findViewById(R.id.txt_trail);
        oneTimeText = findViewById(R.id.txt_one_time);
        buyText = findViewById(R.id.txt_buy);
        restoreText = findViewById(R.id.txt_restore);
        sixMonthText = findViewById(R.id.txt_6month);
        TextView trailText = findViewById(R.id.txt_text_trail);


        closeButton.setOnClickListener(this::onClick);


        monthLayout.setOnClickListener(this::onClick);
        sixMonthLayout.setOnClickListener(this::onClick);
        threeDayLayout.setOnClickListener(this::onClick);
        oneTimeLayout.setOnClickListener(this::onClick);

        monthRadio.setOnClickListener(this::onClick);
        sixMonthRadio.setOnClickListener(this::onClick);
        threeDayRadio.setOnClickListener(this::onClick);
        oneTimeRadio.setOnClickListener(new RadioClickListener(this, 1));
        buyText.setOnClickListener(this::onClick);
        restoreText.setOnClickListener(this::onClick);
        findViewById(R.id.txtprivecy).setOnClickListener(new PrivacyClickListener(this));

        // The listener is created before the client, because BillingClientImpl receives it here
        // and the reconnect paths throw if it is null.
        purchaseListener = new PurchaseUpdateListener(this);
        BillingClientImpl clientImpl = new BillingClientImpl(null, true, this, purchaseListener);
        billingClient = clientImpl;
        // onCreate never calls selectPlan, so selectedSku stays null and the radios keep their
        // layout state until a row or radio is tapped, despite selectedPlan starting at 2.
        clientImpl.startConnection(new BillingSetupListener(this));
    }

    /**
     * Acts only on purchase state 1; any other state returns without changing AppState. Repeated
     * calls for the same purchase just rewrite the same values.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != 1) {
            return;
        }
        // Setting purchased and blanking every ad id string, plus nulling nativeAd, happens before
        // acknowledging, so AppState changes even if the acknowledge later fails.
        AppState.purchased = true;
        Log.e("aaaaa", "" + AppState.purchased);
        AppState.nativeAdId = "";
        AppState.bannerId = "";
        AppState.appOpenSplashId = "";
        AppState.interstitialId = "";
        AppState.interstitialSplashId = "";
        int adCount = AppState.adClickCount;
        AppState.nativeBannerId = "";
        AppState.appOpenId = "";
        AppState.mediumRectangleId = "";
        AppState.interstitialFail1Id = "";
        AppState.interstitialFailId = "";
        AppState.nativeFailId = "";
        AppState.nativeFail1Id = "";
        AppState.nativeAd = null;

        // Already-acknowledged purchases skip this block. A null token throws
        // IllegalArgumentException, which escapes the purchase loops in queryPurchases and onClick
        // and stops later purchases from being handled, though AppState was already updated for
        // this one.
        if (!purchase.isAcknowledged()) {
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams acknowledgePurchaseParams = new AcknowledgeParams();
            acknowledgePurchaseParams.purchaseToken = purchaseToken;
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
        }
    }


    /**
     * Each of positions 0 to 3 checks exactly one radio with the check drawable and unchecks the
     * other three. Any other value changes nothing.
     */
    public void selectPlan(int position) {


        if (position == 0) {
            selectedSku = monthSku;
            monthRadio.setChecked(true);
            sixMonthRadio.setChecked(false);
            threeDayRadio.setChecked(false);
            oneTimeRadio.setChecked(false);
            monthRadio.setButtonDrawable(R.drawable.check);
            sixMonthRadio.setButtonDrawable(R.drawable.uncheck);
            threeDayRadio.setButtonDrawable(R.drawable.uncheck);
            oneTimeRadio.setButtonDrawable(R.drawable.uncheck);

        }
        if (position == 1) {
            selectedSku = sixMonthSku;
            monthRadio.setChecked(false);
            sixMonthRadio.setChecked(true);
            threeDayRadio.setChecked(false);
            oneTimeRadio.setChecked(false);
            monthRadio.setButtonDrawable(R.drawable.uncheck);
            sixMonthRadio.setButtonDrawable(R.drawable.check);
            threeDayRadio.setButtonDrawable(R.drawable.uncheck);
            oneTimeRadio.setButtonDrawable(R.drawable.uncheck);
        }
        // Position 2 updates only the radios; selectedSku keeps whatever the previous selection
        // assigned, or null if nothing was picked yet.
        if (position == 2) {
            monthRadio.setChecked(false);
            sixMonthRadio.setChecked(false);
            threeDayRadio.setChecked(true);
            oneTimeRadio.setChecked(false);
            monthRadio.setButtonDrawable(R.drawable.uncheck);
            sixMonthRadio.setButtonDrawable(R.drawable.uncheck);
            threeDayRadio.setButtonDrawable(R.drawable.check);
            oneTimeRadio.setButtonDrawable(R.drawable.uncheck);
        }
        if (position == 3) {
            selectedSku = oneTimeSku;
            monthRadio.setChecked(false);
            sixMonthRadio.setChecked(false);
            threeDayRadio.setChecked(false);
            oneTimeRadio.setChecked(true);
            monthRadio.setButtonDrawable(R.drawable.uncheck);
            sixMonthRadio.setButtonDrawable(R.drawable.uncheck);
            threeDayRadio.setButtonDrawable(R.drawable.uncheck);
            oneTimeRadio.setButtonDrawable(R.drawable.check);
        }
    }
}
