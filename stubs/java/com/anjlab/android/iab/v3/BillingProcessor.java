// Stand-in for the anjlab in-app billing library (com.anjlab.android.iab.v3, which needs Google
// Play Billing, not served here): billing is never available, so nothing is ever paid. Product
// look-ups and purchases fail, restores find nothing and the owned lists are empty.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingProcessor {
    /** Google Play's response code for billing being unavailable. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    private final IBillingHandler handler;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Connects at once; every later request answers as if billing were unavailable. */
    public void initialize() {
        if (handler != null) {
            handler.onBillingInitialized();
        }
    }

    public void release() {
    }

    public void getSubscriptionListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        listener.onSkuDetailsError("billing is not available");
    }

    public void getPurchaseListingDetailsAsync(String productId, ISkuDetailsResponseListener listener) {
        listener.onSkuDetailsError("billing is not available");
    }

    public boolean purchase(Activity activity, String productId) {
        return billingUnavailable();
    }

    public boolean subscribe(Activity activity, String productId) {
        return billingUnavailable();
    }

    public void loadOwnedPurchasesFromGoogleAsync(IPurchasesResponseListener listener) {
        listener.onPurchasesError();
    }

    public List<String> listOwnedProducts() {
        return new ArrayList<>();
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>();
    }

    private boolean billingUnavailable() {
        if (handler != null) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
        }
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    public interface ISkuDetailsResponseListener {
        void onSkuDetailsResponse(List<SkuDetails> products);

        void onSkuDetailsError(String error);
    }

    public interface IPurchasesResponseListener {
        void onPurchasesSuccess();

        void onPurchasesError();
    }
}
