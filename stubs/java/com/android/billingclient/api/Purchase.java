// Stand-in for the Google Play Billing Library class Purchase. The stand-in BillingClient never
// hands one out and there is no public way to make one: nothing is ever bought or owned here.
package com.android.billingclient.api;

public final class Purchase {
    private int purchaseState;
    private boolean acknowledged;
    private String purchaseToken;

    private Purchase() {
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;

        private PurchaseState() {
        }
    }
}
