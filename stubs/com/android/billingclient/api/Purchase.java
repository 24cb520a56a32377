/*
 * Stand-in for the billing library's purchase (billing is not served here). The stand-in billing
 * service owns no purchases; only a test's own call to setOwned gives it some.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Purchase {
    private static final Map<String, List<Purchase>> owned = new HashMap<>();

    private final JSONObject json;
    private boolean acknowledged;

    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
        this.acknowledged = this.json.optBoolean("acknowledged");
    }

    /** For tests only: the purchases of that type ("inapp" or "subs") that the service reports. */
    public static void setOwned(String type, Purchase... purchases) {
        owned.put(type, new ArrayList<>(Arrays.asList(purchases)));
    }

    /** The purchases of that type that the stand-in service reports. */
    public static List<Purchase> owned(String type) {
        List<Purchase> purchases = owned.get(type);
        return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
    }

    /** Marks the purchase with that token acknowledged. */
    public static void acknowledge(String purchaseToken) {
        for (List<Purchase> purchases : owned.values()) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    // Changes the flag on the stored objects, including those a query already
                    // returned. A real Purchase never changes once built, and an acknowledgement
                    // shows only in a later query.
                    purchase.acknowledged = true;
                }
            }
        }
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public int a() {
        return getPurchaseState();
    }

    public String b() {
        return getPurchaseToken();
    }

    public boolean c() {
        return isAcknowledged();
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    /** The purchases of one type, as a query answers them. */
    public static class PurchasesResult {
        public final List<Purchase> a;

        public PurchasesResult(List<Purchase> purchases) {
            this.a = purchases;
        }
    }

    public static final class a extends PurchasesResult {
        public a(List<Purchase> purchases) {
            super(purchases);
        }
    }
}
