/*
 * Fetches the SDK's remote configuration in up to two network stages, stores the result in the
 * injected DeviceSession and in ConfigCache, starts analytics, and then hands the model to the
 * caller. A ConfigRequestBuilder collects the URL and app settings, and its execute() packs them
 * into a RemoteConfiguration for init. init requests configUrl and parses the body; if
 * main_config_url is not blank, it fetches that URL too and merges the result into the parsed
 * model. Each failure goes to fetchRemoteConfigFromCache, which either reuses the cached model or
 * reports an error code. The listeners are fields of the outer object, so they must be set through
 * the builder before execute is called.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.app.Application
import android.content.pm.PackageManager
import android.util.Base64
import app.api.CloudCredentialChecker
import app.api.ConfigParser
import app.api.TextUtils2
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.config2.RemoteConfiguration
import app.remote.DnsInfoModel
import app.remote.FlowForwardingRunner
import app.remote.SdkRepository
import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkrequest.builders.PSConfigRequestBuilder
import com.dorvobex.purplesdk.sdknums.PSErrorCode
import com.microsoft.appcenter.AppCenter
import prefs.ConfigCache
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import callback.SdkCallback
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.HashMap

class PSConfigRequest : KoinComponent {

    /**
     * Set by the builder's onError and invoked when configUrl is null or when a failure finds no
     * cached config; because it lives on the outer object, every builder from one PSConfigRequest
     * shares it and the last one set wins.
     */
    private var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * Invoked at the end of sendConfigToApp with psData.configModel, whichever success or cache
     * path led there.
     */
    private var hConfigListener: ((ConfigModel) -> Unit)? = null

    private val TAG = "PSConfigRequest"

    private val psData: DeviceSession by inject()
    private val psCountlyEvent: CountlyEventHelper by inject()
    private val psApiRepository: SdkRepository by inject()

    /**
     * Declared inner so onResponse and onError can write the outer listener fields; each setter
     * returns this so calls can be chained.
     */
    inner class ConfigRequestBuilder : PSConfigRequestBuilder {
        private var hConfigUrl: String? = null
        private var hAppName: String? = null
        private var hAppCode: String? = null
        private var hApplicationId: String? = null
        private var hIsDebugMode = false

        // With this constructor hConfigUrl stays null, since nothing in this class sets it later,
        // so execute ends in ERROR_INSUFFICIENT_DATA.
        constructor() {}
        constructor(configUrl: String) {
            hConfigUrl = configUrl
        }

        override fun setIsDebug(isDebug: Boolean): ConfigRequestBuilder {
            hIsDebugMode = isDebug
            return this
        }

        override fun setFirebaseAppName(firebaseAppName: String): ConfigRequestBuilder {
            hAppName = firebaseAppName
            return this
        }

        override fun setAppCode(appCode: String): ConfigRequestBuilder {
            hAppCode = appCode
            return this
        }

        override fun setApplicationId(applicationId: String): ConfigRequestBuilder {
            hApplicationId = applicationId
            return this
        }

        override fun onResponse(listener: ((ConfigModel) -> Unit)): ConfigRequestBuilder {
            hConfigListener = listener
            return this
        }

        override fun onError(listener: (PSError) -> Unit): ConfigRequestBuilder {
            hErrorListener = listener
            return this
        }

        // Copies the builder fields into a new RemoteConfiguration that is later passed to
        // ConfigParser; init checks only configUrl.
        fun execute() {
            val c = RemoteConfiguration().apply {
                configUrl = hConfigUrl
                appName = hAppName
                appCode = hAppCode
                applicationId = hApplicationId
                debug = hIsDebugMode
            }
            init(c)
        }
    }

    private fun init(config: RemoteConfiguration) {
        // The run block returns from init itself, so no request is sent when configUrl is null; an
        // empty string is not rejected here and goes on to the request.
        val a1: String = config.configUrl ?: run {
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), PSErrorCode.ERROR_INSUFFICIENT_DATA))
            return
        }

        // The result arrives through this SdkCallback; only onSdkResponse and onSdkError act, and
        // the other callbacks are empty.
        psApiRepository.getRequest(object : SdkCallback {
                override fun onSdkToken(token: String) {}
                override fun onSdkResponse(response: Any?) {
                    (response as? String)?.let { s1 ->
                        if (s1.isNotEmpty()) {
                            // A JSONException from JSONObject or the parser skips the session and
                            // cache writes and falls back with code 2; because let is inline, the
                            // return leaves onSdkResponse.
                            psData.configModel = try {
                                ConfigParser.parseConfig(JSONObject(s1), config)
                            } catch (e: JSONException) {
                                fetchRemoteConfigFromCache(2)
                                return
                            }
                            // The first-stage model is cached before the second fetch, so a later
                            // failure of the main config can fall back to this model through
                            // fetchRemoteConfigFromCache.
                            ConfigCache.configModel = psData.configModel
                            // A blank main_config_url ends the flow here, and the first-stage
                            // model is sent as it is.
                            if (!TextUtils2.isBlank(psData.configModel.main_config_url)) {
                                psApiRepository.apply {
                                    val url = psData.configModel.main_config_url
                                    // The second fetch runs in a coroutine on the repository's
                                    // scope, so onSdkResponse returns at once and sendConfigToApp
                                    // is called later from that coroutine.
                                    scope.launch {
                                        FlowForwardingRunner(object : SdkCallback {
                                            override fun onSdkToken(token: String) {}
                                            override fun onSdkResponse(response: Any?) {
                                                (response as? String)?.let { x ->
                                                    var s2 = x
                                                    // The main config payload is Base64-encoded four times
                                                    val json = try {
                                                        // Each pass decodes the previous pass's UTF-8 text;
                                                        // a decode failure or a JSON failure on any pass
                                                        // lands in the catch and falls back with code 2.
                                                        for (i in 1..4) {
                                                            s2 = Base64.decode(s2, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                                                        }
                                                        // An empty result after decoding gives null, which
                                                        // skips the merge and sends the first-stage model
                                                        // unchanged.
                                                        if (s2.isNotEmpty()) JSONObject(s2) else null
                                                    } catch (e: Exception) {
                                                        fetchRemoteConfigFromCache(2)
                                                        return
                                                    }
                                                    if (json != null) {
                                                        // The merged model replaces both the session copy
                                                        // and the cached copy before it is sent, so both
                                                        // hold the same data.
                                                        psData.configModel = ConfigParser.mergeConfig(json, psData.configModel, config)
                                                        ConfigCache.configModel = psData.configModel
                                                        sendConfigToApp()
                                                    } else sendConfigToApp()
                                                } ?: sendConfigToApp()
                                            }
                                            override fun onSdkVpnResponse(vpn: VpnModel) {}
                                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
                                            // A transport error in the second stage falls back
                                            // with code 1, just as a first-stage error does.
                                            override fun onSdkError(t: Throwable) = fetchRemoteConfigFromCache(1)
                                            override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                                            override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                                        }, this@apply,url).run()
                                    }
                                }
                            } else {
                                sendConfigToApp()
                            }
                        } else {
                            // An empty first-stage body is handled like a body that cannot be
                            // parsed: code 2.
                            fetchRemoteConfigFromCache(2)
                        }
                    } ?: fetchRemoteConfigFromCache(2)
                }
                override fun onSdkVpnResponse(vpn: VpnModel) {}
                override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

                // Across init, code 1 marks a request error, and code 2 marks a missing, empty or
                // unparseable body.
                override fun onSdkError(t: Throwable) = fetchRemoteConfigFromCache(1)
                override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
                override fun onSdkResponseInInputStream(inputStream: InputStream) {}
            },getUrl= a1)
    }

    /**
     * Restores the cached model into the session and carries on as if the fetch had worked; only
     * when nothing is cached does the caller get a PSError carrying errorCode. For example, a
     * network failure with no cache gives code 1.
     */
    private fun fetchRemoteConfigFromCache(errorCode: Int) {
        if (ConfigCache.isConfigCached()) {
            psData.configModel = ConfigCache.configModel
            sendConfigToApp()
        } else {
            hErrorListener?.invoke(PSError(IllegalStateException("Something went wrong"), errorCode))
        }
    }

    /**
     * Runs on every success path, including the cache fallback; without psCountlyEvent.context all
     * analytics work is skipped and only the listener call at the end runs.
     */
    private fun sendConfigToApp() {
        // Analytics settings are read from the cache, not the session.
        val b = ConfigCache.configModel
        if (psCountlyEvent.context != null) {
            // Setup runs only while Countly.sharedInstance().isInitialized() is false and both
            // analytics key and server are set.
            if (!(Countly.sharedInstance().isInitialized()) && b.analyt_key.isNotEmpty() && b.analyt_server.isNotEmpty()) {
                // setRequiresConsent(true) means Countly tracks a feature only after consent for
                // it is given, and this code gives that consent only when debugMode is true.
                val config = CountlyConfig(psCountlyEvent.context, b.analyt_key, b.analyt_server)
                config.setLoggingEnabled(psCountlyEvent.debugMode)
                config.setViewTracking(true)
                config.setHttpPostForced(true)
                config.setTrackOrientationChanges(true)
                config.setRequiresConsent(true)
                config.enableCrashReporting()
                config.setRecordAllThreadsWithCrash()
                // The feature names passed to giveConsent when debugMode is true.
                val features = arrayOf(
                    "sessions",
                    "events",
                    "views",
                    "clicks",
                    "location",
                    "crashes",
                    "attribution",
                    "users",
                    "push",
                    "star-rating",
                    "apm",
                    "feedback",
                    "remote-config"
                )

                Countly.sharedInstance().init(config)
                Countly.sharedInstance().crashes()
                Countly.sharedInstance().events()
                Countly.sharedInstance().views()
                Countly.sharedInstance().views().recordView("")

                if (psCountlyEvent.debugMode)
                    Countly.sharedInstance().consent().giveConsent(features)

                Countly.applicationOnCreate()

            }

            // appCenterStarted is set before AppCenter.start so later calls skip the start; the
            // context must be an Application, or the cast throws ClassCastException.
            if (!psCountlyEvent.appCenterStarted && b.appcenter.isNotEmpty()) {
                psCountlyEvent.appCenterStarted = true
                AppCenter.start(
                    psCountlyEvent.context as Application, b.appcenter, Analytics::class.java, Crashes::class.java
                )
            }

            // Only NameNotFoundException is caught; in that case the package and app names are
            // cleared, while versionName and versionCode keep their earlier values.
            try {
                psCountlyEvent.packageName = psCountlyEvent.context!!.packageName
                // If packageManager is null, the version and label lookups are skipped and the
                // earlier values stay.
                psCountlyEvent.context!!.packageManager?.let { manager ->
                    psCountlyEvent.versionName = CloudCredentialChecker.getPackageInfo(manager,psCountlyEvent.packageName).versionName.toString()
                    psCountlyEvent.versionCode = CloudCredentialChecker.getVersionCode(manager,psCountlyEvent.packageName).toString()
                    psCountlyEvent.appName = manager.getApplicationLabel(CloudCredentialChecker.getApplicationInfo(manager,psCountlyEvent.packageName)).toString()
                }
            } catch (e1: PackageManager.NameNotFoundException) {
                e1.printStackTrace()
                psCountlyEvent.packageName = ""
                psCountlyEvent.appName = ""
            }

            // The same event map goes to Countly and to AppCenter after addAppInfo fills it.
            val events = HashMap<String, String>()
            psCountlyEvent.addAppInfo(events)
            // The APP event goes to Countly only when Countly.sharedInstance().isInitialized()
            // reports true, the same check that skips setup above.
            if (Countly.sharedInstance().isInitialized()) {
                Countly.sharedInstance().events().recordEvent("APP", events as Map<String, Any>)
            }
            // Depends only on the flag, so the AppCenter event is sent whenever AppCenter was
            // started in this call or an earlier one.
            if (psCountlyEvent.appCenterStarted) Analytics.trackEvent("APP",events)
        }

        // Runs even when analytics is skipped and passes the session model, which matches what was
        // just stored or restored.
        hConfigListener?.invoke(psData.configModel)
    }
}
