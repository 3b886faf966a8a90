/*
 * Sets up process-wide services when the app starts and exposes them through static accessors.
 * onCreate runs in a fixed order: WebView data directory, preferences, a one-time preference wipe,
 * crash reporting, the ad and player SDKs, the config URL, Koin, PurpleSDK, device activation, and
 * finally a shared Picasso loader. Companion accessors that use !! throw until onCreate has set
 * their values.
 */
package com.alletec.player.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import androidx.annotation.Keep
import app.settings.PreferenceKey
import settings.isAndroidTv
import di.appModule
import com.bugsnag.android.Bugsnag
import com.evlador.ads.vsdk.BluePlayer
import com.google.android.gms.ads.MobileAds
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.purpleSdkKoinModule
import com.alletec.player.common.DeviceChecker
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeoutException
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

@Keep
class MyApplication : Application() {

    /**
     * Finds this process in the running-process list by pid and returns its name with the pid
     * appended. For example, name "app" with pid 4321 gives "app4321". It returns null when no
     * entry matches or the lookup throws.
     */
    private fun getAppProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager: ActivityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        try {
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo != null && processInfo.pid == pid) {
                    return processInfo.processName + pid
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
        return null
    }

    private fun setupWebView() {
        // setDataDirectorySuffix exists only from API 28 and must run before any WebView is
        // created in the process, hence the call early in onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getAppProcessName()
            if (!processName.isNullOrEmpty()) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    override fun onCreate() {
        super.onCreate()
        instance = this
        setupWebView()
        AppPreferences2.init(applicationContext)
        databaseList().firstOrNull { it == "AlleTecDatabase" }?.let {
            deleteDatabase(it)
        }

        // While KEY_IS_SDK reads false, every stored preference is wiped and the flag is then set,
        // so the wipe happens only once.
        if (!AppPreferences2.getBoolean(PreferenceKey.KEY_IS_SDK)) {
            AppPreferences2.clearAll()
            AppPreferences2.putValue(PreferenceKey.KEY_IS_SDK, true)
        }

        try {
            Bugsnag.start(this)
        } catch (error: TimeoutException) {
            val cause = error.cause
            val message = error.localizedMessage
            "TimeoutException: CATCH_ERROR1: $cause, $message"
        } catch (error: Exception) {
            val cause = error.cause
            val message = error.localizedMessage
            "Exception: CATCH_ERROR1: $cause, $message"
        }

        BluePlayer(this, "YOUR_PARTNER_ID", AppConfig.platformFlavor)
        // The system property iptv.config.url points runs at another config server (e.g. the stub
        // backend); without it the app's own address stands.
        instanceUrl = System.getProperty(CONFIG_URL_PROPERTY, DEFAULT_CONFIG_URL)

        MobileAds.initialize(this) {}

        // Koin starts after AppPreferences2 is ready and before PurpleSDK.initialize, with the SDK
        // module and appModule registered together.
        startKoin {
            androidContext(this@MyApplication)
            androidLogger()
            modules(purpleSdkKoinModule, appModule)
        }

        // Maps the stored language code (default "en") to its Language name. An unmatched code
        // such as "xx" falls back to the English name.
        val languageCodeX = AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en")
        val current = AppConfig.Language.entries.firstOrNull { it.languageCode == languageCodeX }?.languageName
            ?: AppConfig.Language.LANGUAGE_ENGLISH.languageName
        "onCreate: languageCodeX: $languageCodeX, current: $current"

        // The device counts as TV only when the stored type equals "TV", which is also the
        // default; user consent defaults to true.
        PurpleSDK.initialize(
            this@MyApplication,
            AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE, "TV") == "TV",
            current,
            AppPreferences2.getBoolean(PreferenceKey.KEY_USER_CONSENT, true),
            isAndroidTv(),
            "",
            "",
            false,
            "",
            false,
            resources.getString(R.string.app_name),
        )
        // Copies the connection and config PurpleSDK holds after initialize into AppPreferences; a
        // null value skips its save.
        val cPrefs = AppPreferences.getInstance()
        PurpleSDK.connection?.let { cPrefs.saveConnection(it) }
        PurpleSDK.config?.let { cPrefs.saveConfig(it) }

        // Activation runs only on devices DeviceChecker accepts. The stored activated flag becomes
        // true only for response status 1, and false for any other status or an error.
        if (DeviceChecker.isSupportedDevice(this)) {
            PurpleSDK.macKeyLogin("1234")
                .setAppName(resources.getString(R.string.app_name))
                .onResponse { status -> AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_ACTIVATED, status == 1) }
                .onError { AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_ACTIVATED, false) }.execute()
        }

        initPicasso()
    }

    companion object {

        private const val TAG = "MyApplication"
        const val CONFIG_URL_PROPERTY = "iptv.config.url"
        const val DEFAULT_CONFIG_URL = "https://endpoint.iptvapp.example/player_duplex/v1/main.json"
        @get:Synchronized
        var instance: MyApplication? = null
            private set

        fun getAppContextOrNull(): Context? = instance

        @JvmStatic
        fun getAppContexts(): Context = getApplication()

        fun getAppUrl(): String = instanceUrl!!

        fun getApplication(): Context = instance!!

        @Keep
        @JvmStatic
        @JvmName("fjaoiigjeusirgn")
        fun fjaoiigjeusirgn(): String {
            // Reads the same system property as the config URL, but with its own fallback address.
            return System.getProperty(CONFIG_URL_PROPERTY, "https://endpoint.iptvapp.example/lite/android/rb/v1.1.json")
        }

        @Synchronized
        fun getPicasso(): Picasso? {
            return picasso
        }

        fun setPicasso(picasso: Picasso?) {
            MyApplication.picasso = picasso
        }

        /**
         * Builds a Picasso backed by a new OkHttpClient only when none is stored, so repeated
         * calls keep the first one. It needs instance to be set already, because getApplication
         * throws otherwise.
         */
        fun initPicasso() {
            if (getPicasso() == null) {
                setPicasso(
                    Picasso.Builder(getApplication()).downloader(OkHttp3Downloader(OkHttpClient())).listener { picasso, uri, exception ->
                        MyApplication.onPicassoError(picasso, uri, exception)
                    }.build()
                )
            }
        }

        // Image load failures are ignored.
        private fun onPicassoError(picasso: Picasso, uri: Uri, exception: Exception) {
        }

        /**
         * Returns the application context, or the Application itself when that context is null; it
         * throws if instance is unset.
         */
        val applicationContextSafe: Context
            get() = if (instance!!.applicationContext != null) {
                instance!!.applicationContext
            } else {
                instance!!
            }

        @get:Synchronized
        var instanceUrl: String? = null
            private set
        private var picasso: Picasso? = null
    }
}
