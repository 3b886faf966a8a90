/*
 * Builds one attribute map per event from the app identity, the device kind and the language, then
 * sends it to each of Countly and App Center that is running. initialize must run first: until
 * then consent is false and every event is dropped.
 */
package analytics

import android.app.Application
import app.config2.CountlyEventHelper
import ly.count.android.sdk.Countly
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The SDK's analytics (PurpleSDK.countly): app events sent with the app's identity through Countly
 * and App Center, each once PSConfigRequest has started it, and only with the user's consent.
 */
class Analytics : KoinComponent {
    private val appInfo: CountlyEventHelper by inject()
    private var consent = false
    private var device = ""
    private var language = ""

    fun initialize(application: Application, isTv: Boolean, language: String, isUserConsent: Boolean) {
        consent = isUserConsent
        device = if (isTv) "TV" else "Mobile"
        this.language = language
    }

    /**
     * The map is rebuilt on each call, so a [value] from one event never carries into the next.
     * Each sink is checked on its own, so either one may receive an event alone.
     */
    fun recordEvent(event: String, value: String? = null) {
        if (!consent) return
        val events = HashMap<String, String>()
        appInfo.addAppInfo(events)
        events["device"] = device
        events["language"] = language
        if (value != null) events["value"] = value
        if (Countly.sharedInstance().isInitialized) Countly.sharedInstance().events().recordEvent(event, events as Map<String, Any>)
        if (appInfo.appCenterStarted) com.microsoft.appcenter.analytics.Analytics.trackEvent(event, events)
    }

    fun logEvent(event: String) = recordEvent(event)

    fun trackPurchase(purchased: Boolean, completed: Boolean, billingError: Boolean, plan: String, productId: String) =
        recordEvent("PURCHASE", "plan=$plan product=$productId purchased=$purchased completed=$completed error=$billingError")
}
