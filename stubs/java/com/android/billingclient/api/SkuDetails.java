// Stand-in for the Google Play Billing Library class SkuDetails: one store product, read by Gson
// from an entry of the catalogue resource /billing-catalogue.json.
package com.android.billingclient.api;

import com.google.gson.annotations.SerializedName;

public final class SkuDetails {
    private String sku;
    private String title;
    private String description;
    private String price;
    @SerializedName("price_currency_code")
    private String priceCurrencyCode;
    @SerializedName("price_amount_micros")
    private long priceAmountMicros;

    private SkuDetails() {
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The formatted price, e.g. "$4.99". */
    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }
}
