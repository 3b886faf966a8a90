package billing

import com.anjlab.android.iab.v3.PurchaseInfo

/**
 * Stand-in for the app's billing manager: no billing service is reachable here, so nothing is
 * ever bought. It answers unpaid and never grants a purchase; its listener is only ever told of
 * errors, never of a purchased product.
 */
class BillingManager {

    /** What a screen hears back from billing: an error code, or a purchased product. */
    interface BillingListener {
        fun onError(code: Int, error: Throwable?)

        fun onProductPurchased(productId: String, result: PurchaseInfo?)
    }
}
