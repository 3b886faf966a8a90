// Stand-in for the anjlab in-app billing library (see BillingProcessor): a purchase's details; the
// stand-in never makes one.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
