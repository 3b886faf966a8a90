package com.dorvobex.purplesdk.sdkcore

import android.annotation.SuppressLint
import android.content.Context
import app.ads.AdService
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject
import prefs.ConfigCache
import prefs.PSPreferenceKey

/**
 * Runs [block] on the main dispatcher.
 */
suspend fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {
    // Suspends the caller until block finishes on Main, then resumes on the caller's own
    // dispatcher.
    withContext(Dispatchers.Main, block)
}

/**
 * The members are public API for host apps, so "unused" warnings inside the SDK are suppressed.
 */
@Suppress("unused", "RedundantVisibilityModifier")
/**
 * Main SDK entry point
 * Provides unified access to authentication, streaming, cloud sync, and recording functionality
 */
class PurpleSDK {
    /**
     * All SDK state lives in this companion, so it is shared by the whole process. Calling
     * initialize again replaces the analytics, database and URL objects and overwrites the flags.
     */
    companion object {
        /**
         * Returns the saved app context
         * @return Application context or null if not initialized
         */
        @SuppressLint("StaticFieldLeak")
        var sdkContext: Context? = null
            private set

        /**
         * The context is held for the life of the process. initialize stores the Application, so
         * no Activity is retained.
         */
        internal fun getSdkContext(): Context? {
            return sdkContext
        }

        /**
         * Sets the SDK context
         * @param context Application context to be saved
         */
        internal fun setSdkContext(context: Context?) {
            // Setting null makes every method that calls ensureInitialization throw
            // IllegalStateException.
            sdkContext = context
        }

        /**
         * The database is resolved from Koin on first access, so Koin must already be started when
         * initialize reaches the download manager setup.
         */
        private val psDatabase: PSDatabase by lazy { getPSDatabase() }


        /**
         * KoinJavaComponent.getKoin() needs a started Koin context and a PSDatabase definition in
         * it.
         */
        internal fun getPSDatabase(): PSDatabase = KoinJavaComponent.getKoin().get()


        /**
         * Developer mode flag
         */
        private var appInDevMode: Boolean = false

        /**
         * Cloud synchronization feature flag
         */
        private var cloudSyncOn: Boolean = false

        /**
         * Cloud recording feature flag
         */
        private var isRecordingOn: Boolean = false


        /**
         * User API base URL for authentication and user management
         */
        internal var purpleUserBaseUrl: String = ""

        /**
         * MediaM API base URL for cloud sync and media operations
         */
        internal var userMediaDataBaseUrl: String = ""

        /**
         * Recording API base URL for cloud recording functionality
         */
        private var recordingBaseUrl: String = ""

        /**
         * Checks if developer mode is enabled
         */
        fun isDevModeOn(): Boolean = appInDevMode

        /**
         * Checks if cloud synchronization is enabled
         */
        fun isCloudSyncOn(): Boolean = cloudSyncOn

        /**
         * Checks if cloud recording is enabled
         */
        fun isRecordingOn(): Boolean = isRecordingOn

        fun setPurchasedStatus(purchased: Boolean) {
            // This write goes through ConfigCache without an initialization check.
            ConfigCache.putBoolean(PSPreferenceKey.PS_KEY_PURCHASED, purchased)
        }
        /**
         * Returns the stored purchase status
         */
        fun isPurchased(): Boolean = ConfigCache.getBoolean(PSPreferenceKey.PS_KEY_PURCHASED)

        // ========== USER SYNC ENDPOINTS ==========

        /**
         * Get user access token for user sync API requests
         * @return The user access token
         */
        fun getPurpleUserAccessToken(): String {
            // No initialization check is made here; the read is handled entirely by ConfigCache.
            return ConfigCache.getString(PSPreferenceKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN, "")
        }

        /**
         * Save user access token for user sync API requests
         * @param accessToken The token to save
         */
        fun savePurpleUserAccessToken(accessToken: String) {
            // Unlike most methods, this one does not call ensureInitialization. It depends on
            // ConfigCache.prefEditor having been assigned in initialize.
            ConfigCache.prefEditor.putString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", accessToken)
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored. The key is a string literal, not a PSPreferenceKey.
            ConfigCache.prefEditor.commit()
        }


        // ========== MEDIA M ENDPOINTS ==========

        /**
         * Get media access token for MediaM API requests
         * @return The media access token
         */
        fun getPurpleMediaAccessToken(): String {
            return ConfigCache.getString(PSPreferenceKey.PS_KEY_MEDIA_M_ACCESS_TOKEN, "")
        }

        /**
         * Save media access token for MediaM API requests
         * @param accessToken The token to save
         */
        fun savePurpleMediaAccessToken(accessToken: String) {
            // The key is a string literal. The write goes through the same shared editor as the
            // user token.
            ConfigCache.prefEditor.putString("PS_KEY_MEDIA_M_ACCESS_TOKEN", accessToken)
            ConfigCache.prefEditor.commit()
        }

        /**
         * Save countries data to cache
         * @param countries List of PSCountryModel to save
         */
        fun saveCountriesData(countries: List<PSCountryModel>) {
            // Gson stores the list as a JSON array string, and an empty list is stored as "[]".
            ConfigCache.prefEditor.putString("PS_KEY_COUNTRY", Gson().toJson(countries))
            ConfigCache.prefEditor.commit()
        }

        /**
         * Get saved user base URL
         */
        fun getPurpleUserBaseUrl(): String = purpleUserBaseUrl

        /**
         * Set user base URL
         */
        fun setPurpleUserBaseUrl(url: String) {
            // This setter ignores the cloud sync flag that initialize checks, so a URL can be set
            // while cloud sync is off.
            purpleUserBaseUrl = url
        }

        /**
         * Get saved MediaM base URL
         */
        fun getUserMediaDataBaseUrl(): String = userMediaDataBaseUrl

        /**
         * Set MediaM base URL
         */
        fun setUserMediaDataBaseUrl(url: String) {
            // This setter also ignores the cloud sync flag.
            userMediaDataBaseUrl = url
        }

        // ========== RECORDING ENDPOINTS ==========

        /**
         * Get saved recording base URL
         */
        fun getRecordingBaseUrl(): String = recordingBaseUrl

        /**
         * Set recording base URL
         */
        fun setRecordingBaseUrl(url: String) {
            recordingBaseUrl = url

            // The field above is assigned before the conversion. If url does not parse, toHttpUrl
            // throws, recordingBaseUrl keeps the new string, and AdService keeps its previous base
            // URL.
            val adService: AdService by inject(AdService::class.java)
            adService.baseUrl = recordingBaseUrl.toHttpUrl()
        }

        // ========== APPLICATION NAME ==========
        private var applicationName: String = ""
    }
}
