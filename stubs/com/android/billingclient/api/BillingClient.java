/*
 * Stand-in for Play Billing's client: the real library (7.1.1) talks to the Play Store's billing
 * service, which this host lacks. Only the members the app calls. It answers unpaid: it connects,
 * finds no purchase and makes none. It lists the subscriptions it is asked for from a catalogue of
 * its own, so that the plans show, and a purchase flow ends as cancelled by the user.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** The subscriptions this stand-in knows: product id, price text, price in micros, period. */
    private static final String[][] CATALOGUE = {
            {"pro_update_sub", "$14.99", "14990000", "P1Y"},
            {"pro_update_sub_six_months", "$8.99", "8990000", "P6M"},
    };

    private final PurchasesUpdatedListener listener;
    private boolean ready = false;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (String[] product : CATALOGUE) {
                if (product[0].equals(sku) && SkuType.SUBS.equals(params.getSkuType())) {
                    found.add(new SkuDetails("{\"productId\":\"" + product[0] + "\",\"type\":\"subs\",\"price\":\""
                            + product[1] + "\",\"price_amount_micros\":" + product[2]
                            + ",\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"" + product[3] + "\"}"));
                }
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // No purchase is ever made here, so there is none to find.
        responseListener.onQueryPurchasesResponse(ready ? new BillingResult(BillingResponseCode.OK, "") : disconnected(),
                new ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // There is no Play Store to take the payment: the flow ends at once, without a purchase.
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED,
                "No billing service on this device: no purchase was made"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        // This client made no purchase, so it owns none to acknowledge.
        responseListener.onAcknowledgePurchaseResponse(ready
                ? new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token")
                : disconnected());
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing service not connected");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
