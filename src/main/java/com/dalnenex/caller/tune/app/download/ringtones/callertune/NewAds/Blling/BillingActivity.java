/*
 * Shows a subscription paywall, restores earlier purchases when it starts, and launches a purchase
 * for one fixed subscription product. onCreate applies the saved locale, builds the views,
 * installs purchasesListener and then connects billingClient, whose setup callback runs
 * restorePurchases. Every purchase found by a query or reported by the listener goes through
 * handlePurchase, which sets AppState.purchased, blanks the ad unit ids and acknowledges the
 * purchase when required. The buy button reads product data from the PurchaseManager singleton,
 * validates it, packs it into a Bundle and asks PurchaseManager's own client for a buy intent,
 * which is started through ProxyBillingActivity. AdsConfig.billingScreenMode is shared static
 * state that picks which close controls appear and whether back closes the screen.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.Blling;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.ANewBillingBinding;
import unnamed.AcknowledgeParams;
import unnamed.AdManager;
import unnamed.AdsConfig;
import unnamed.AppState;
import unnamed.BillingConnectionListener;
import unnamed.BillingLog;
import unnamed.BillingResult;
import unnamed.BillingResults;
import unnamed.BuyIntentCall;
import unnamed.BuyIntentExtraParamsCall;
import unnamed.PlayBillingClient;
import unnamed.ProductDetails;
import unnamed.PurchaseFlowParams;
import unnamed.PurchaseManager;
import unnamed.PurchaseQueryParams;
import unnamed.PurchasesQueryListener;
import unnamed.PurchasesUpdateListener;
import unnamed.LocaleHelper;

/**
 * Handles its own buy, close and restore views through onClick; the limited-version text and the
 * second close image use lambdas set up in onCreate instead.
 */
public class BillingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One instance is shared by every acknowledge call made from handlePurchase, and it only logs
     * the response code.
     */
    public AcknowledgeListener acknowledgeListener = new AcknowledgeListener();
    public ANewBillingBinding binding;
    /**
     * Starts at 2; onClick refuses to start a purchase only while this holds -1.
     */
    public int selectedPlan = 2;
    /**
     * Loaded from preferences in onCreate; openNextActivity uses it to decide whether the language
     * screen comes next.
     */
    public boolean languageChecked;

    /**
     * Built in onCreate before the first client is created; restorePurchases throws if it is still
     * null when it has to build a new client.
     */
    public PurchasesUpdateListener purchasesListener;
    /**
     * The activity's own client, used for restoring and acknowledging; the buy flow uses the
     * client held by PurchaseManager instead.
     */
    public PlayBillingClient billingClient;


    /**
     * Static so the anonymous listeners can pass the activity in. It is called once per purchase
     * from both restore queries and from the update listener, so the same purchase may pass
     * through here several times.
     */
    public static void handlePurchase(final BillingActivity activity, final Purchase purchase) {
        // Any result other than PURCHASED only logs; the flag and ad ids are left untouched, so a
        // purchase recorded earlier is never undone here.
        if (purchase.a() == Purchase.PurchaseState.PURCHASED) {
            Log.e("Billinggg", "handlePurchase: purchased ");
            // The purchased flag and the blanked ids are static, so they hold for the rest of the
            // process; code reading the ad ids afterwards gets empty strings.
            AppState.purchased = true;
            AdManager.bannerId="";
            AdManager.nativeAdId="";
            AdManager.interstitialId="";
            AdManager.appOpenResumeId="";
            AdsConfig.adIdRewarded="";
            AdManager.appOpenSplashId="";

            // Acknowledges only when c() returns false; when it returns true the method ends after
            // clearing the ad ids.
            if (!purchase.c()) {
                final String purchaseToken = purchase.b();
                // A null token throws here, before any acknowledge request is built or sent.
                if (purchaseToken == null) throw new IllegalArgumentException("Purchase token must be set");

                final AcknowledgeParams params =
                        new AcknowledgeParams();
                params.purchaseToken = purchaseToken;
                // Goes through the activity's own billingClient, so that field must be set before
                // handlePurchase runs; the answer arrives in acknowledgeListener, which only logs
                // it.
                activity.billingClient.acknowledgePurchase(params, activity.acknowledgeListener);
            }

        } else {
            Log.e("Billinggg", "handlePurchase: not purchased ");
        }
    }


    /**
     * When the client is ready it queries in-app and subscription purchases; otherwise it builds
     * and connects a new client and calls itself again from the setup callback.
     */
    public final void restorePurchases() {
        if (this.billingClient.isReady()) {
            PurchaseQueryParams.Builder inAppQuery = new PurchaseQueryParams.Builder();
            // Two separate queries are needed, one per product type; each listener feeds every
            // returned purchase to handlePurchase and ignores the result code.
            inAppQuery.productType = "inapp";
            this.billingClient.queryPurchases(inAppQuery.build(), new PurchasesQueryListener() {
                @Override
                public final void onPurchasesQueried(@NonNull final BillingResult result, @NonNull final List<Purchase> purchases) {
                    // A null or empty list does nothing, so a restore never resets
                    // AppState.purchased to false.
                    if (purchases != null && purchases.size() > 0) {
                        for (final Purchase purchase : purchases) {
                            handlePurchase(BillingActivity.this, purchase);
                        }
                    }

                }
            });
            PurchaseQueryParams.Builder subsQuery = new PurchaseQueryParams.Builder();
            subsQuery.productType = "subs";
            this.billingClient.queryPurchases(subsQuery.build(), new PurchasesQueryListener() {
                @Override
                public final void onPurchasesQueried(@NonNull final BillingResult result, @NonNull final List<Purchase> purchases) {
                    if (purchases != null && purchases.size() > 0) {
                        for (final Purchase purchase : purchases) {
                            handlePurchase(BillingActivity.this, purchase);
                        }
                    }

                }
            });

            // Reads AppState.purchased at the moment this line runs; a change made by the
            // listeners above only shows if they were called before queryPurchases returned.
            Toast.makeText(BillingActivity.this, AppState.purchased?"Already Purchase":"Not purchase yet ", Toast.LENGTH_SHORT).show();

        } else {
            // The new client is given purchasesListener, so a missing listener is rejected before
            // anything is constructed.
            if (this.purchasesListener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }

            // Replaces the field, so handlePurchase acknowledges through this new client from now
            // on.
            this.billingClient = new PlayBillingClient(true, this, this.purchasesListener);
            this.billingClient.startConnection(new BillingConnectionListener() {
                // Calls restorePurchases whatever the result code is; that method re-checks
                // isReady, so a ready client reaches the queries and a client that is still not
                // ready leads to yet another client and connection.
                @Override
                public final void onSetupFinished(@NonNull final BillingResult result) {
                    restorePurchases();
                }

                // Nothing is done on disconnect; recovery depends on the next restorePurchases
                // call finding the client not ready.
                @Override
                public final void onServiceDisconnected() {

                }
            });
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_buy:
                // A value of -1 only shows a toast and starts no purchase.
                if (selectedPlan == -1) {
                    Toast.makeText(this, "Please Select Plan", Toast.LENGTH_SHORT).show();

                } else {
                    PurchaseManager purchaseManager = PurchaseManager.getInstance();
                    // A null product list means PurchaseManager has no product data yet, and the
                    // tap then does nothing and gives no message.
                    List<ProductDetails> productDetailsList1 = purchaseManager.productDetailssss;
                    if (productDetailsList1 != null) {
                        // Only the fixed product id one_month_3days can be bought here; if the map
                        // has no entry for it, the tap also ends without a message.
                        ProductDetails productDetails = purchaseManager.productDetailsMap.get("one_month_3days");
                        if (productDetails != null) {
                            List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = purchaseManager.productDetailsMap.get("one_month_3days").subscriptionOfferDetails;
                            // Picks the last subscription offer. Example: with three offers,
                            // size() - 1 = 2 selects the third. At least one offer is required;
                            // with none the index is -1 and get throws.
                            String offerToken = subscriptionOfferDetails.get(subscriptionOfferDetails.size() - 1).offerToken;
                            PurchaseFlowParams.ProductDetailsParams.Builder
                                    productDetailsParamsList = new PurchaseFlowParams.ProductDetailsParams.Builder();
                            productDetailsParamsList.productDetails = productDetails;
                            if (productDetails.getOneTimeOfferDetails() != null) {
                                Objects.requireNonNull(productDetails.getOneTimeOfferDetails());
                                productDetailsParamsList.offerToken = productDetails.getOneTimeOfferDetails().offerToken;
                            }
                            // The subscription offer token set here replaces any one-time offer
                            // token assigned just above, so the last subscription offer is always
                            // the one sent.
                            productDetailsParamsList.offerToken = offerToken;
                            // Guava's checkNotNull throws a NullPointerException carrying the
                            // given message if either value is missing.
                            Preconditions.checkNotNull(productDetailsParamsList.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                            Preconditions.checkNotNull(productDetailsParamsList.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                            ImmutableList<PurchaseFlowParams.ProductDetailsParams>
                                    productDetailsParamsList1 = ImmutableList.of(new PurchaseFlowParams.ProductDetailsParams(productDetailsParamsList));

                            // A mutable copy of the one-element list; the checks below are written
                            // for any number of products.
                            ArrayList<PurchaseFlowParams.ProductDetailsParams> paramsList = new ArrayList<>(productDetailsParamsList1);
                            // With the single product added above, this list is never empty, so
                            // the throw cannot be reached from this caller.
                            boolean hasProducts = !paramsList.isEmpty();
                            if (!hasProducts) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            PurchaseFlowParams.ProductDetailsParams firstParams = paramsList.get(0);
                            for (int i = 0; i < paramsList.size(); i++) {
                                PurchaseFlowParams.ProductDetailsParams params = paramsList.get(i);
                                if (params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                                // Index 0 is the reference: a later product must share its
                                // productType unless it is play_pass_subs. Example: subs followed
                                // by inapp throws, while subs followed by play_pass_subs passes.
                                if (i != 0 && !params.productDetails.productType.equals(firstParams.productDetails.productType)
                                        && !params.productDetails.productType.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                            String packageName = firstParams.productDetails.getPackageName();
                            for (PurchaseFlowParams.ProductDetailsParams params : paramsList) {
                                // Package names must match the first product's, but the check is
                                // waived when either the first or the current product is
                                // play_pass_subs.
                                if (!firstParams.productDetails.productType.equals("play_pass_subs")
                                        && !params.productDetails.productType.equals("play_pass_subs")
                                        && !packageName.equals(params.productDetails.getPackageName())) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }

                            PurchaseFlowParams
                                    billingFlowParams = new PurchaseFlowParams();
                            // True whenever the first product has a non-empty package name; this
                            // flag alone can make the extra-params check below require
                            // extraParamsSupported.
                            billingFlowParams.hasPackageName = hasProducts && !paramsList.get(0).productDetails.getPackageName().isEmpty();
                            billingFlowParams.accountId = null;
                            billingFlowParams.profileId = null;
                            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && hasExternalTransactionId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // With no old purchase token and proration mode 0, neither
                            // prorationMode nor oldSkuPurchaseToken is written into the bundle
                            // later.
                            PurchaseFlowParams.SubscriptionUpdateParams updateParams = new PurchaseFlowParams.SubscriptionUpdateParams();
                            updateParams.oldPurchaseToken = null;
                            updateParams.prorationMode = 0;
                            billingFlowParams.subscriptionUpdateParams = updateParams;
                            // Kept empty so the bundle is built from productDetailsParamsList in
                            // the product-details branch below.
                            billingFlowParams.skuDetailsList = new ArrayList<>();
                            // False, so isOfferPersonalizedByDeveloper is never put into the
                            // bundle.
                            billingFlowParams.offerPersonalized = false;
                            billingFlowParams.productDetailsParamsList = ImmutableList.copyOf(paramsList);

                            // Launch the purchase flow for the selected offer
                            PlayBillingClient client = purchaseManager.billingClient;
                            BillingResult billingResult;
                            // Three nested labelled blocks route every outcome. break done skips
                            // the final delivery, on success or when an error was already
                            // delivered. break failed delivers whatever billingResult was set just
                            // before it. break disconnected, or falling out because the client is
                            // not ready, sets SERVICE_DISCONNECTED and then delivers that.
                            done:
                            {
                                failed:
                                {
                                    disconnected:
                                    {
                                        // A client that is not ready skips every step below and
                                        // ends as SERVICE_DISCONNECTED.
                                        if (client.isReady()) {
                                            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                                            skuDetailsList.addAll(billingFlowParams.skuDetailsList);
                                            ImmutableList productParamsList = billingFlowParams.productDetailsParamsList;
                                            Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
                                            SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
                                            UnmodifiableListIterator productIterator = (UnmodifiableListIterator) productParamsList.listIterator(0);
                                            // Only the first product supplies the productId and
                                            // productType passed to the buy call; any other
                                            // products travel in the bundle.
                                            PurchaseFlowParams.ProductDetailsParams firstProduct = (PurchaseFlowParams.ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
                                            // SkuDetails-based purchases are not supported
                                            if (skuDetails != null) {
                                                throw null;
                                            }
                                            ProductDetails firstDetails = firstProduct.productDetails;
                                            String productId = firstDetails.productId;
                                            String productType = firstDetails.productType;
                                            // Buying a subscription on a client without
                                            // subscription support stops here with
                                            // SUBSCRIPTIONS_NOT_SUPPORTED.
                                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                                BillingLog.logWarning("BillingClient", "Current client doesn't support subscriptions.");
                                                billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                                break failed;
                                            }
                                            // The ternary gives 1 when any extra setting is in
                                            // use. Example: accountId and profileId null,
                                            // proration 0 and offerPersonalized false, but
                                            // hasPackageName true, gives 1. On a client without
                                            // extraParamsSupported the purchase then fails with
                                            // EXTRA_PARAMS_NOT_SUPPORTED.
                                            if ((billingFlowParams.accountId == null && billingFlowParams.profileId == null
                                                    && billingFlowParams.subscriptionUpdateParams.prorationMode == 0
                                                    && !billingFlowParams.hasPackageName && !billingFlowParams.offerPersonalized ? 0 : 1)
                                                    != 0 && !client.extraParamsSupported) {
                                                BillingLog.logWarning("BillingClient",
                                                        "Current client doesn't support extra params for buy intent.");
                                                billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                                break failed;
                                            }
                                            if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                                BillingLog.logWarning("BillingClient",
                                                        "Current client doesn't support multi-item purchases.");
                                                billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                                break failed;
                                            }
                                            // The product list always holds one entry here, so
                                            // this fails whenever the client lacks
                                            // productDetailsSupported.
                                            if (!productParamsList.isEmpty() && !client.productDetailsSupported) {
                                                BillingLog.logWarning("BillingClient",
                                                        "Current client doesn't support purchases with ProductDetails.");
                                                billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                                break failed;
                                            }
                                            Callable callable;
                                            // With extra params the request is a bundle-based call
                                            // at a chosen API version. Without them, BuyIntentCall
                                            // receives only the first product's id and type, and
                                            // none of the bundle settings below are sent.
                                            if (client.extraParamsSupported) {
                                                boolean supportsApi9 = client.supportsApi9;
                                                boolean pendingPurchasesEnabled = client.pendingPurchasesEnabled;
                                                boolean alternativeBillingEnabled = client.alternativeBillingEnabled;
                                                String libraryVersion = client.libraryVersion;
                                                Bundle bundle = new Bundle();
                                                // The client's library version is always sent,
                                                // whatever else the bundle holds.
                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                int prorationMode = billingFlowParams.subscriptionUpdateParams.prorationMode;
                                                // Proration is written only when it is non-zero, so
                                                // new purchases carry no prorationMode key.
                                                if (prorationMode != 0) {
                                                    bundle.putInt("prorationMode", prorationMode);
                                                }
                                                if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                                    bundle.putString("accountId", billingFlowParams.accountId);
                                                }
                                                if (!TextUtils.isEmpty(billingFlowParams.profileId)) {
                                                    bundle.putString("obfuscatedProfileId", billingFlowParams.profileId);
                                                }
                                                if (billingFlowParams.offerPersonalized) {
                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putStringArrayList("skusToReplace",
                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                }
                                                if (!TextUtils.isEmpty(billingFlowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                                                    bundle.putString("oldSkuPurchaseToken", billingFlowParams.subscriptionUpdateParams.oldPurchaseToken);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("oldSkuPurchaseId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("originalExternalTransactionId", null);
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("paymentsPurchaseParams", null);
                                                }
                                                // Pending purchases are enabled only when both the
                                                // API 9 support flag and the client's
                                                // pendingPurchasesEnabled flag are true.
                                                if (supportsApi9 && pendingPurchasesEnabled) {
                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                }
                                                if (alternativeBillingEnabled) {
                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                }
                                                if (!skuDetailsList.isEmpty()) {
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    new ArrayList<>();
                                                    Iterator<SkuDetails> skuDetailsIterator = skuDetailsList.iterator();
                                                    if (skuDetailsIterator.hasNext()) {
                                                        Objects.requireNonNull(skuDetailsIterator.next());
                                                        throw null;
                                                    }
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (skuDetailsList.size() > 1) {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                        if (1 < skuDetailsList.size()) {
                                                            Objects.requireNonNull(skuDetailsList.get(1));
                                                            throw null;
                                                        }
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                } else {
                                                    // The capacity is the product count minus one
                                                    // because index 0 is sent as the main item; with one
                                                    // product both lists start empty.
                                                    ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                    ArrayList<String> offerTokens = new ArrayList<>();
                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                    // Example with products A and B: offerTokens becomes
                                                    // A's token then B's, while additionalSkus and
                                                    // additionalSkuTypes receive only B's id and type,
                                                    // because A is already the main item.
                                                    for (int index = 0; index < productParamsList.size(); index++) {
                                                        PurchaseFlowParams.ProductDetailsParams productParams = (PurchaseFlowParams.ProductDetailsParams) productParamsList.get(index);
                                                        ProductDetails paramsDetails = productParams.productDetails;
                                                        // Empty sku details tokens and empty serialized doc
                                                        // ids are left out, so those lists can be shorter
                                                        // than offerTokens.
                                                        if (!paramsDetails.skuDetailsToken.isEmpty()) {
                                                            skuDetailsTokens.add(paramsDetails.skuDetailsToken);
                                                        }
                                                        offerTokens.add(productParams.offerToken);
                                                        if (!TextUtils.isEmpty(paramsDetails.serializedDocId)) {
                                                            serializedDocIds.add(paramsDetails.serializedDocId);
                                                        }
                                                        if (index > 0) {
                                                            additionalSkus.add(((PurchaseFlowParams.ProductDetailsParams) productParamsList.get(index)).productDetails.productId);
                                                            additionalSkuTypes.add(((PurchaseFlowParams.ProductDetailsParams) productParamsList.get(index)).productDetails.productType);
                                                        }
                                                    }
                                                    // Always added in this branch, even for one product,
                                                    // so the offer-token check below depends only on the
                                                    // client flag.
                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                    if (!skuDetailsTokens.isEmpty()) {
                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                    }
                                                    if (!serializedDocIds.isEmpty()) {
                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                    }
                                                    if (!additionalSkus.isEmpty()) {
                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                    }
                                                }
                                                // Because the offer token list was added above, a
                                                // client without offerTokensSupported always fails
                                                // here with OFFER_TOKENS_NOT_SUPPORTED.
                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                    billingResult = BillingResults.OFFER_TOKENS_NOT_SUPPORTED;
                                                    break failed;
                                                }
                                                if (skuDetails != null) {
                                                    throw null;
                                                }
                                                int hasSkuPackageName;
                                                // A non-empty package name on the first product adds
                                                // skuPackageName and makes the API 15 choice below
                                                // possible.
                                                if (!TextUtils.isEmpty(firstProduct.productDetails.getPackageName())) {
                                                    bundle.putString("skuPackageName", firstProduct.productDetails.getPackageName());
                                                    hasSkuPackageName = 1;
                                                } else {
                                                    hasSkuPackageName = 0;
                                                }
                                                if (!TextUtils.isEmpty(null)) {
                                                    bundle.putString("accountName", null);
                                                }
                                                // The proxy package comes from the intent that
                                                // launched this activity, not from the product data.
                                                Intent activityIntent = getIntent();
                                                if (activityIntent == null) {
                                                    BillingLog.logWarning("BillingClient", "Activity's intent is null.");
                                                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                    String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                    bundle.putString("proxyPackage", proxyPackage);
                                                    // A proxy package that is not installed is still
                                                    // sent; its version is recorded as the text package
                                                    // not found and the purchase goes on.
                                                    try {
                                                        bundle.putString("proxyPackageVersion",
                                                                client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                    } catch (PackageManager.NameNotFoundException e) {
                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                    }
                                                }
                                                // Chooses the highest API version the client
                                                // supports. Example: productDetailsSupported with
                                                // one product gives 17. Without that support,
                                                // skuPackageNameSupported plus a package name gives
                                                // 15. Otherwise supportsApi9 gives 9, and anything
                                                // else gives 6.
                                                int apiVersion = client.productDetailsSupported && !productParamsList.isEmpty() ? 17
                                                        : client.skuPackageNameSupported && hasSkuPackageName != 0 ? 15
                                                        : client.supportsApi9 ? 9 : 6;
                                                callable = new BuyIntentExtraParamsCall(client, apiVersion, productId, productType, billingFlowParams, bundle);
                                            } else {
                                                callable = new BuyIntentCall(client, productId, productType);
                                            }
                                            // The call runs on client.handler with a 5000 ms
                                            // limit, and get waits the same 5000 ms, so a slow
                                            // service ends in the timeout path.
                                            Future future = client.runWithTimeout(callable, 5000L, null, client.handler);
                                            try {
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                // Any response code other than 0 is delivered here
                                                // together with its debug message, and break done
                                                // then skips a second delivery.
                                                int code = BillingLog.getResponseCode(response, "BillingClient");
                                                String debugMessage = BillingLog.getDebugMessage(response, "BillingClient");
                                                if (code != 0) {
                                                    BillingLog.logWarning("BillingClient", "Unable to buy item, Error response code: " + code);
                                                    billingResult = new BillingResult();
                                                    billingResult.responseCode = code;
                                                    billingResult.debugMessage = debugMessage;
                                                    client.deliverResult(billingResult);
                                                    break done;
                                                }
                                                // The PendingIntent from the response is passed
                                                // under BUY_INTENT to ProxyBillingActivity, which is
                                                // started from this activity.
                                                Intent buyIntent = new Intent(this, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT",
                                                        (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                startActivity(buyIntent);
                                            } catch (TimeoutException | CancellationException e) {
                                                BillingLog.logException("BillingClient",
                                                        "Time out while launching billing flow. Try to reconnect", e);
                                                billingResult = BillingResults.SERVICE_TIMEOUT;
                                                break failed;
                                            } catch (Exception e) {
                                                BillingLog.logException("BillingClient",
                                                        "Exception while launching billing flow. Try to reconnect", e);
                                                break disconnected;
                                            }
                                            // Success skips deliverResult, because break done
                                            // jumps past that call.
                                            billingResult = BillingResults.OK;
                                            break done;
                                        }
                                    }
                                    // Reached when the client was not ready or when an unexpected
                                    // exception occurred.
                                    billingResult = BillingResults.SERVICE_DISCONNECTED;
                                }
                                // Delivers every failure recorded with break failed, and the
                                // disconnect result that falls through from above.
                                client.deliverResult(billingResult);
                            }
                            int responseCode = billingResult.responseCode;
                        }
                    }
                }
                break;
            case R.id.img_close:
                // Goes through the override at the end of the class, so this button only closes
                // the screen when billingScreenMode is 1.
                onBackPressed();
                break;
            case R.id.txt_restore:
                // Restores through the activity's own client; this rebuilds and reconnects that
                // client if it is not ready.
                restorePurchases();
                break;

        }
    }

    /**
     * The locale is applied before super.onCreate and before inflation, so the views created below
     * use the saved language.
     */
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // language check
        SharedPreferences sharedPreferences = getSharedPreferences("language_change", MODE_PRIVATE);
        // If no language was saved, the empty default is passed straight to
        // LocaleHelper.setLocale.
        String selected_language = sharedPreferences.getString("check_language", "");
        Log.e("asasasa", "Splashhh: " + selected_language);
        // False until the preference is stored, which sends users to the language screen in
        // openNextActivity.
        languageChecked = sharedPreferences.getBoolean("checkkk", false);
        LocaleHelper.setLocale(selected_language, BillingActivity.this);
        languageChecked = sharedPreferences.getBoolean("checkkk", false);

        super.onCreate(savedInstanceState);
        binding = ANewBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Mode 10 shows the limited-version text and the second close image and hides the first
        // close image; every other mode does the reverse.
        if (AdsConfig.billingScreenMode == 10) {
            binding.txtLimitedVersion.setVisibility(View.VISIBLE);
            binding.imgClose1.setVisibility(View.VISIBLE);
            binding.imgClose.setVisibility(View.GONE);
        } else {
            binding.txtLimitedVersion.setVisibility(View.GONE);
            binding.imgClose.setVisibility(View.VISIBLE);
            binding.imgClose1.setVisibility(View.GONE);
        }


        // Both branches open the same next screen. Setting billingScreenMode to 1 first matters
        // because this activity is not finished and stays on the back stack, and with mode 1 a
        // later back press finishes it.
        binding.imgClose1.setOnClickListener(view -> {
            AdsConfig.billingScreenMode =1;
            if (AppState.purchased) {
                openNextActivity(BillingActivity.this);
            } else {
                openNextActivity(BillingActivity.this);
            }
        });

        // Behaves exactly like the second close image: sets mode 1, then moves on without
        // finishing this screen.
        binding.txtLimitedVersion.setOnClickListener(view -> {
            AdsConfig.billingScreenMode =1;
            if (AppState.purchased) {
                openNextActivity(BillingActivity.this);
            } else {
                openNextActivity(BillingActivity.this);
            }
        });


        // The span offsets below depend on this exact text: 31 to 36 covers Terms and 41 to 55
        // covers Privacy Policy, so changing the sentence means recounting them.
        SpannableString spannableString = new SpannableString("By continuing you agree to our Terms and Privacy Policy subscription will auto-renew. Cancel at any time.");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A device with no app to handle the view intent throws; the exception is printed
                // and the tap has no other effect.
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://www.app-publisher.example/terms.html")));
                } catch (final Exception e) {
                    // Printing is the only handling, so a failed open shows the user nothing.
                    e.printStackTrace();
                }
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://sites.google.com/view/app-publisher-privacy")));
                } catch (final Exception e) {
                    // As for the terms link, a failure to open the privacy page is only printed.
                    e.printStackTrace();
                }
            }
        };
        // The end offsets are exclusive, so 31 to 36 covers exactly the five letters of Terms.
        spannableString.setSpan(clickableSpan, 31, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 41, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = getResources().getColor(R.color.colorAds);
        // The colour spans reuse the clickable ranges, so exactly the two link phrases are tinted.
        spannableString.setSpan(new ForegroundColorSpan(color), 31, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color1 = getResources().getColor(R.color.colorAds);
        spannableString.setSpan(new ForegroundColorSpan(color1), 41, 55, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.txtPrivacy.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.txtPrivacy.setMovementMethod(LinkMovementMethod.getInstance());


        // Must exist before the client below is created, because the client receives it and
        // restorePurchases rejects a null listener.
        purchasesListener = new PurchasesUpdateListener() {
            @Override
            public final void onPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
                // Only response code 0 with a non-null list is handled; any other code is ignored
                // without a message.
                if (result.responseCode == 0 && purchases != null) {
                    for (final Purchase purchase : purchases) {
                        handlePurchase(BillingActivity.this, purchase);
                    }
                }
            }
        };


        // This client serves restore and acknowledge only; onClick buys through PurchaseManager's
        // client.
        billingClient = new PlayBillingClient(true, this, purchasesListener);
        billingClient.startConnection(new BillingConnectionListener() {
            @Override
            public final void onSetupFinished(@NonNull BillingResult result) {
                // Runs after every setup, whatever its result, so the restore toast appears each
                // time this screen opens.
                restorePurchases();
            }

            @Override
            public final void onServiceDisconnected() {
            }
        });


        String priceee = "";
        // The price string comes from PurchaseManager for the current billingScreenMode and is
        // followed by a localized suffix.
        binding.tTxtOnemonth.setText(priceee + PurchaseManager.getInstance().getPriceSub(AdsConfig.billingScreenMode) + " / " + getResources().getString(R.string._900_0_week_after_free_7_day_trial));


        // These three views share the onClick switch above, keyed by view id.
        binding.imgClose.setOnClickListener(this);
        binding.txtBuy.setOnClickListener(this);
        binding.txtRestore.setOnClickListener(this);
    }


    /**
     * Does not finish this activity, so it stays beneath the next screen.
     */
    public static void openNextActivity(BillingActivity activity) {
        Intent intent;
        // Users without a confirmed language see the language screen first, with
        // LocaleHelper.languageEntry set to 10; everyone else goes to DemoFirstPlayerActivity.
        if (!activity.languageChecked) {
            LocaleHelper.languageEntry = 10;
            intent = new Intent(activity, LanguageActivity.class);
        } else {
            intent = new Intent(activity, DemoFirstPlayerActivity.class);
        }
        activity.startActivity(intent);
    }

    /**
     * Back is ignored unless billingScreenMode is 1; super.onBackPressed is never called, so in
     * any other mode the user cannot leave this screen with back.
     */
    @Override
    public final void onBackPressed() {
        if (AdsConfig.billingScreenMode == 1) {
            finish();
        }
    }
}
