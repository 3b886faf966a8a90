package extensions

import android.app.Activity
import android.content.Intent

private const val PURCHASE_ACTIVITY = "com.alletec.player.activities.PurchaseActivity"

/**
 * Opens the purchase screen; [block] adds the extras (e.g. PurchaseActivity.LAYOUT_NAME_EXTRA).
 * The screen is named by class name, as the manifest declares it.
 */
fun Activity.launchPurchaseActivity(block: Intent.() -> Unit) {
    startActivity(Intent().setClassName(this, PURCHASE_ACTIVITY).apply(block))
}

@JvmName("launchPurchaseActivityFor")
fun launchPurchaseActivity(activity: Activity, block: Intent.() -> Unit) = activity.launchPurchaseActivity(block)
