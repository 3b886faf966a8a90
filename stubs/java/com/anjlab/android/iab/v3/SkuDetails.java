// Stand-in for the anjlab in-app billing library (see BillingProcessor): a product listing, with the
// fields the app reads; the stand-in never returns one.
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public String productId;
    public String title;
    public String description;
    public boolean isSubscription;
    public String currency;
    public Double priceValue;
    public String subscriptionPeriod;
    public String subscriptionFreeTrialPeriod;
    public boolean haveTrialPeriod;
    public long priceLong;
    public String priceText;
}
