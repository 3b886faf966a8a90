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
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject
import prefs.ConfigCache
import prefs.PSPreferenceKey
import app.config2.StreamUrlBuilder
import analytics.Analytics
import util.isNullOrEmptyString
import android.app.Activity
import com.dorvobex.imdbscrapper.PScrapper
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannelForSc
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.requests.PSCodeModeConfigurationsRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSConfigRequest.ConfigRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSVpnRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.ActivateDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.AddDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.DeleteDeviceCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.FetchDevicesListCUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUDeviceRequest.FetchPlanListCloudBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ChangePasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.DeleteAccountCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ForgetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.LoginCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.RegisterCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PULoginRequest.ResetPasswordCloudUserBuilder
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMMParentalControlRequest.UpdateParentalControlToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.AccessProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileImageMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfileParentalPinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.ChangeProfilePinMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateDefaultProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetAllAvatarBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetAllProfilesMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.GetProfileByProfileIdMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.LoginMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RegisterMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSAuthRequest.AuthBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest.FetchRequestBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.ActivateDeviceLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.CodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.DnsLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.LoginWithCodeBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.M3ULoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.MacKeyLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.OneStreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.QrCodeLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.UserIdPinBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSLoginRequest.XstreamLoginBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSParseDataRequest.ParseDataBuilder
import android.app.Application
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkcore.manager.RecordingManager
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.DeletePlaylistCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.GetPlaylistCloudUserBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests.PUPlaylistRequest.UploadPlaylistCloudUserBuilder
import android.net.Uri
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.DeleteHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllFavFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.FetchAllHistoryFromCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateBulkFavouriteToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests.PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder
import com.dorvobex.purplesdk.sdkrequest.requests.PSSwitchPlaylistRequest.SwitchPlaylistBuilder
import java.io.File
import com.dorvobex.purplesdk.sdkcore.manager.AIContentManager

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

            // As in initialize, a url that does not parse as http or https leaves AdService
            // without a base URL.
            val adService: AdService by inject(AdService::class.java)
            adService.baseUrl = recordingBaseUrl.toHttpUrlOrNull()
        }

        // ========== APPLICATION NAME ==========
        private var applicationName: String = ""

        /**
         * These three lateinit fields are assigned only in initialize, and ensureInitialization
         * checks each of them before use.
         */
        private lateinit var dbRequest: PSDbRequest
        private lateinit var urlRequest: StreamUrlBuilder
        private lateinit var countlyRequest: Analytics

        /**
         * Verifies SDK is properly initialized
         * @throws IllegalStateException if SDK is not initialized
         */
        fun ensureInitialization() {
            // All four conditions must hold. Assigning the context and the three lateinit fields
            // in initialize is enough to pass, even if a later step of initialize threw.
            if (getSdkContext() == null || !::dbRequest.isInitialized || !::urlRequest.isInitialized || !::countlyRequest.isInitialized) {
                throw IllegalStateException("Make sure to initialize PurpleSDK in Application class")
            }
        }

        /**
         * Clears all data from SharedPreferences
         */
        fun clearPref() {
            ensureInitialization()
            dbRequest.clearPref()
        }

        /**
         * Clears specific preference by key
         * @param key preference key
         */
        fun clearPrefWithKey(key: PSPreferenceKey) {
            ensureInitialization()
            dbRequest.clearPrefWithKey(key)
        }

        /**
         * Retrieves the current connection model
         * @return ConnectionInfoModel or null if not set
         */
        fun getConnection(): ConnectionInfoModel? {
            ensureInitialization()
            return dbRequest.getCurrentConnectionModel()
        }

        /**
         * Stores connection information
         * @param connectionModel Connection details to store
         */
        fun setConnection(connectionModel: ConnectionInfoModel) {
            ensureInitialization()
            dbRequest.setCurrentConnectionModel(connectionModel)
        }

        /**
         * Retrieves the active user profile
         * @return UserProfileModel or null
         */
        fun getActivateProfile(): UserProfileModel? {
            ensureInitialization()
            return dbRequest.getActivateProfile()
        }

        /**
         * Returns the analytics request instance
         */
        fun getCountly(): Analytics {
            ensureInitialization()
            return countlyRequest
        }

        /**
         * Returns the database request instance
         */
        fun getDb(): PSDbRequest {
            ensureInitialization()
            return dbRequest
        }

        /**
         * Property forms of the getters and setters above, as the app reads them (PurpleSDK.db,
         * PurpleSDK.connection = ...). Each goes through the matching get/set function.
         */
        @get:JvmName("db") val db: PSDbRequest get() = getDb()
        @get:JvmName("countly") val countly: Analytics get() = getCountly()
        @get:JvmName("config") val config: ConfigModel? get() = getConfig()
        @get:JvmName("codeModeConfigurations") val codeModeConfigurations: PSCodeModeConfigurations get() = getCodeModeConfigurations()
        @get:JvmName("purpleUserAccessToken") val purpleUserAccessToken: String get() = getPurpleUserAccessToken()
        var connection: ConnectionInfoModel?
            @JvmName("connection") get() = getConnection()
            @JvmName("connection") set(value) = setConnection(value!!)
        var activateProfile: UserProfileModel?
            @JvmName("activateProfile") get() = getActivateProfile()
            @JvmName("activateProfile") set(value) = setActivateProfile(value)

        /**
         * Gets the current device MAC address
         * @return MAC address string
         */
        fun getMacAddress(): String {
            ensureInitialization()
            // The value returned as the MAC address is the device id from the URL builder's
            // settings.
            val macAddress = app.config2.DeviceSession.getDeviceId()
            return macAddress
        }

        /**
         * Sets a new user profile
         * @param userProfileModel Profile to activate
         */
        fun setActivateProfile(userProfileModel: UserProfileModel?) {
            ensureInitialization()
            dbRequest.setActivateProfile(userProfileModel)
        }

        // ========== SCRAPER ==========
        fun scrapMovie(movieName: String) {
            // The result callback is empty, so the outcome is discarded, and no initialization
            // check is made.
            PScrapper.findOrUploadMovie(movieName, true, null) { }
        }

        fun scapSeries(context: Activity, seriesName: String) {
        }

        /**
         * Builds the catchup url of a catchup show
         */
        fun getCatchupUrl(catchupShowModel: CatchupShowModel?, isXstreamServer: Boolean): String? {
            ensureInitialization()
            // A null model returns null without touching the URL builder.
            return if (catchupShowModel == null) {
                null
            } else urlRequest.buildCatchupUrl(catchupShowModel, isXstreamServer)
        }

        fun getLiveTvUrl(streamId: String?, extension: String?): String? {
            ensureInitialization()
            // Both the id and the extension must be non-empty, and the !! below depends on this
            // check.
            return if (isNullOrEmptyString(streamId) || isNullOrEmptyString(extension)) {
                null
            } else urlRequest.buildStreamUrl(PSStreamType.LIVE, streamId!!, extension!!, null)
        }

        fun getEpgCatchupUrl(epgModelDescription: EPGModelDescription?, streamId: String?, isXstreamServer: Boolean): String? {
            ensureInitialization()
            // The description must be non-null and streamId non-empty. The !! below depends on
            // this check.
            return if (epgModelDescription == null || isNullOrEmptyString(streamId)) {
                null
            } else urlRequest.buildEpgUrl(epgModelDescription, streamId!!, isXstreamServer)
        }

        fun getEpgCatchupUrl(liveChannelForSc: LiveChannelForSc?, isXstreamServer: Boolean): String? {
            ensureInitialization()
            // Only a null streamId is rejected here, so an empty streamId still reaches the
            // builder.
            return if (liveChannelForSc == null || liveChannelForSc.streamId == null) {
                null
            } else urlRequest.buildLiveChannelUrl(liveChannelForSc, isXstreamServer)
        }

        /**
         * Get config file
         */
        fun getConfig(): ConfigModel? {
            ensureInitialization()
            // Returns null when nothing is cached, rather than reading the cache anyway.
            return if (ConfigCache.isConfigCached()) ConfigCache.configModel else null

        }

        /**
         * Get config file from API
         * @param url Config url
         */

        fun getConfigFromAPI(url: String): ConfigRequestBuilder {
            ensureInitialization()
            // The config builder is an inner class of a newly created PSConfigRequest.
            return PSConfigRequest().ConfigRequestBuilder(url)
        }

        /**
         * To get code mode configuration data useful for disguise mode
         */

        fun getCodeModeConfigurations(): PSCodeModeConfigurations {
            ensureInitialization()
            // Each call runs init() on a new request object, so the result is never cached here.
            return PSCodeModeConfigurationsRequest().init()
        }

        /**
         * Builds the stream url of a series episode
         */
        fun getSeriesEpisodeUrl(episodeId: String?, extension: String?, episodes: Episodes? = null): String? {
            ensureInitialization()
            // Only episodeId is checked. A null extension is passed through to the URL builder.
            return if (isNullOrEmptyString(episodeId)) {
                null
            } else urlRequest.buildStreamUrl(PSStreamType.SERIES, episodeId!!, extension, episodes)
        }

        /**
         * Builds the stream url of a movie
         */
        fun getMovieUrl(streamId: String?, extension: String?, mediaInfoModel: MediaInfoModel? = null): String? {
            ensureInitialization()
            // Only streamId is checked. A null extension and a null mediaInfoModel are passed
            // through.
            return if (isNullOrEmptyString(streamId)) {
                null
            } else urlRequest.buildMediaStreamUrl(PSStreamType.VOD, streamId!!, extension, mediaInfoModel, null)
        }

        // ========== VPN FUNCTIONALITY ==========

        /**
         * Fetch VPN list
         */
        fun getVpnList(url: String): PSVpnRequest.VpnBuilder {
            ensureInitialization()
            return PSVpnRequest.VpnBuilder(url)
        }

        // ========== CLOUD USER MANAGEMENT ==========

        /**
         * Cloud user login
         */
        fun loginCloudUser(): LoginCloudUserBuilder {
            ensureInitialization()
            return LoginCloudUserBuilder()
        }

        /**
         * Cloud user registration
         */
        fun registerCloudUser(): RegisterCloudUserBuilder {
            ensureInitialization()
            return RegisterCloudUserBuilder()
        }

        /**
         * Change user password
         */
        fun changePasswordCloudUser(): ChangePasswordCloudUserBuilder {
            ensureInitialization()
            return ChangePasswordCloudUserBuilder()
        }

        /**
         * Reset user password
         */
        fun resetPasswordCloudUser(): ResetPasswordCloudUserBuilder {
            ensureInitialization()
            return ResetPasswordCloudUserBuilder()
        }

        /**
         * Forget password flow
         */
        fun forgetPasswordCloudUser(): ForgetPasswordCloudUserBuilder {
            ensureInitialization()
            return ForgetPasswordCloudUserBuilder()
        }

        /**
         * Delete user account
         */
        fun deleteAccountCloudUser(): DeleteAccountCloudUserBuilder {
            ensureInitialization()
            return DeleteAccountCloudUserBuilder()
        }

        // ========== DEVICE MANAGEMENT ==========

        /**
         * Activate device for cloud user
         */
        fun activateDeviceCUser(): ActivateDeviceCUserBuilder {
            ensureInitialization()
            return ActivateDeviceCUserBuilder()
        }

        /**
         * Add device to user account
         */
        fun addDeviceCUser(): AddDeviceCUserBuilder {
            ensureInitialization()
            return AddDeviceCUserBuilder()
        }

        /**
         * Delete device from user account
         */

        fun deleteDeviceCUser(): DeleteDeviceCUserBuilder {
            ensureInitialization()
            return DeleteDeviceCUserBuilder()
        }

        /**
         * Fetch user's device list
         */
        fun fetchDeviceListCUser(): FetchDevicesListCUserBuilder {
            ensureInitialization()
            return FetchDevicesListCUserBuilder()
        }
        /**
         * Fetch plan list
         */
        fun fetchPlanListCloud(): FetchPlanListCloudBuilder {
            ensureInitialization()
            return FetchPlanListCloudBuilder()
        }

        /**
         * Cancels all pending API operations
         */
        fun cancelPendingAPICall() {
            ensureInitialization()
            // Cancellation goes through a newly created request object, after the initialization
            // check.
            PSFetchDataRequest().cancelPendingOperations()
        }

        /**
         * One builder is shared by every fetch method for the whole process. lazy creates it on
         * first use, with synchronized initialization.
         */
        private val fetchDataBuilder: FetchRequestBuilder by lazy { PSFetchDataRequest().FetchRequestBuilder() }

        // ========== AUTHENTICATION METHODS ==========

        /**
         * Initiates authentication flow
         * @return AuthBuilder for fluent API
         */
        fun authLogin(): AuthBuilder {
            ensureInitialization()
            return AuthBuilder()
        }

        // ========== LOGIN METHODS ==========

        /**
         * DNS-based login
         */
        fun dnsLogin(
            username: String,
            password: String,
            resellerCode: String
        ): DnsLoginBuilder {
            ensureInitialization()
            return DnsLoginBuilder(username, password, resellerCode)
        }

        fun loginWithCode(loginCode: String): LoginWithCodeBuilder {
            ensureInitialization()
            return LoginWithCodeBuilder(loginCode, PSLoginType.LOGIN_WITH_CODE)
        }

        /**
         * Xstream compatible login
         */
        fun xstreamLogin(url: String): XstreamLoginBuilder {
            ensureInitialization()
            return XstreamLoginBuilder(url, PSLoginType.XSTREAM)
        }

        /**
         * OneStream compatible login
         */
        fun oneStreamLogin(url: String): OneStreamLoginBuilder {
            ensureInitialization()
            return OneStreamLoginBuilder(url, PSLoginType.ONESTREAM)
        }

        /**
         * QR code login
         */
        fun qrCodeLogin(qrcode: String): QrCodeLoginBuilder {
            ensureInitialization()
            return QrCodeLoginBuilder(qrcode, PSLoginType.QR_CODE)
        }

        /**
         * QR code registration
         */
        fun qrCodeRegister(): QrCodeLoginBuilder {
            ensureInitialization()
            // Registration starts with an empty code, and only the login type tells it apart from
            // qrCodeLogin.
            return QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER)
        }

        /**
         * Code-based login
         */
        fun codeLogin(loginCode: String): CodeLoginBuilder {
            ensureInitialization()
            return CodeLoginBuilder(loginCode, PSLoginType.CODELOGIN)
        }

        /**
         * M3U playlist login
         */
        fun m3uLogin(url: String): M3ULoginBuilder {
            ensureInitialization()
            return M3ULoginBuilder(url, PSLoginType.M3U)
        }

        /**
         * MAC key authentication
         */
        fun macKeyLogin(
            macKey: String,
            isLogin: Boolean = false
        ): MacKeyLoginBuilder {
            ensureInitialization()
            // isLogin defaults to false, and the login type is fixed to MAC_KEY.
            return MacKeyLoginBuilder(macKey, PSLoginType.MAC_KEY, isLogin)
        }

        /**
         * Device activation login
         */
        fun activateDeviceLogin(
            deviceCode: String,
            isLogin: Boolean = false
        ): ActivateDeviceLoginBuilder {
            ensureInitialization()
            // isLogin defaults to false, and the login type is fixed to ACTIVATE_DEVICE.
            return ActivateDeviceLoginBuilder(deviceCode, PSLoginType.ACTIVATE_DEVICE, isLogin)
        }

        fun userIdPinRegister(userId: String, userPin: String): UserIdPinBuilder {
            ensureInitialization()
            // Uses the same builder as userIdPinLogin; only the login type differs.
            return UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN_REGISTER)
        }

        fun userIdPinLogin(userId: String, userPin: String): UserIdPinBuilder {
            ensureInitialization()
            return UserIdPinBuilder(userId, userPin, PSLoginType.USER_ID_PIN)
        }

        // ========== PLAYLIST PARSING ==========

        /**
         * Parses a playlist response in the first supported format
         */
        fun parseFisnikPlaylist(response: String): ParseDataBuilder {
            ensureInitialization()
            // The integer passed to the builder is the only difference from parseFusionPlaylist.
            return ParseDataBuilder(response, 0)
        }

        /**
         * Parses a playlist response in the second supported format
         */
        fun parseFusionPlaylist(response: String): ParseDataBuilder {
            ensureInitialization()
            // The format selector is 1 here and 0 in parseFisnikPlaylist.
            return ParseDataBuilder(response, 1)
        }

        // ========== MEDIAM FUNCTIONALITY ==========

        /**
         * Login to MediaM service
         */
        fun loginMMUser(): LoginMediaMUserBuilder {
            ensureInitialization()
            return LoginMediaMUserBuilder()
        }

        /**
         * Register MediaM user
         */
        fun registerMMUser(): RegisterMediaMUserBuilder {
            ensureInitialization()
            return RegisterMediaMUserBuilder()
        }

        /**
         * Access MediaM profile
         */
        fun accessProfileMMUser(): AccessProfileMediaMUserBuilder {
            ensureInitialization()
            return AccessProfileMediaMUserBuilder()
        }

        /**
         * Create default MediaM profile
         */
        fun createDefaultProfileMMUser(): CreateDefaultProfileMediaMUserBuilder {
            ensureInitialization()
            return CreateDefaultProfileMediaMUserBuilder()
        }

        /**
         * Get all MediaM profiles
         */
        fun getAllProfilesMMUser(): GetAllProfilesMediaMUserBuilder {
            ensureInitialization()
            return GetAllProfilesMediaMUserBuilder()
        }

        /**
         * Create new MediaM profile
         */
        fun createProfileMMUser(): CreateProfileMediaMUserBuilder {
            ensureInitialization()
            return CreateProfileMediaMUserBuilder()
        }

        /**
         * Get MediaM profile by ID
         */
        fun getProfileByProfileIdMMUser(): GetProfileByProfileIdMediaMUserBuilder {
            ensureInitialization()
            return GetProfileByProfileIdMediaMUserBuilder()
        }

        fun getAllAvatarList(url: String): GetAllAvatarBuilder {
            ensureInitialization()
            return GetAllAvatarBuilder(url)
        }

        fun changeProfileImageMMUser(): ChangeProfileImageMediaMUserBuilder {
            ensureInitialization()
            return ChangeProfileImageMediaMUserBuilder()
        }

        fun changeProfileParentalPinMMUser(): ChangeProfileParentalPinMediaMUserBuilder {
            ensureInitialization()
            return ChangeProfileParentalPinMediaMUserBuilder()
        }

        /**
         * Rename MediaM profile
         */
        fun renameProfileMMUser(): RenameProfileMediaMUserBuilder {
            ensureInitialization()
            return RenameProfileMediaMUserBuilder()
        }

        /**
         * Delete MediaM profile
         */
        fun deleteProfileMMUser(): DeleteProfileMediaMUserBuilder {
            ensureInitialization()
            return DeleteProfileMediaMUserBuilder()
        }

        /**
         * Update MediaM profile PIN
         */
        fun changeProfilePinMMUser(): ChangeProfilePinMediaMUserBuilder {
            ensureInitialization()
            return ChangeProfilePinMediaMUserBuilder()
        }

        /**
         * Get parental control content
         */
        fun fetchParentalControlFromCloud(): FetchAllParentalControlFromCloudMediaMBuilder {
            ensureInitialization()
            return FetchAllParentalControlFromCloudMediaMBuilder()
        }

        /**
         * updates parentalControl to cloud
         */
        fun updateParentalControl(): UpdateParentalControlToCloudMediaMBuilder {
            ensureInitialization()
            // Each call creates a new outer request for the inner builder, so no state carries
            // over between calls.
            return PMMParentalControlRequest().UpdateParentalControlToCloudMediaMBuilder()
        }

        /**
         * Searches TMDB actors
         */
        fun tmdbActorSearch(apiKey: String, searchText: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.tmdbActorSearch(apiKey, searchText)
        }

        /**
         * Get tmdb vod details
         */
        fun getVodTMDBDetails(apiKey: String, tmdbId: String, movieName: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getTmdb(PSStreamType.VOD, apiKey, tmdbId, movieName)
        }

        /**
         * Get tmdb series details
         */
        fun getSeriesTMDBDetails(apiKey: String, tmdbId: String, seriesName: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getTmdb(PSStreamType.SERIES, apiKey, tmdbId, seriesName)
        }

        /**
         * Search omdb details
         */
        fun searchOMDBDetails(
            context: Activity,
            psStreamType: PSStreamType,
            omdbApiKey: String = "YOUR_OMDB_API_KEY",
            movieTitle: String? = null,
            seriesTile: String? = null,
            season: String? = null,
            episode: String? = null
        ): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.searchOMDB(
                psStreamType,
                omdbApiKey,
                movieTitle,
                seriesTile,
                season,
                episode
            )
        }

        /**
         * Get vod details
         */
        fun getVodDetails(streamId: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getDetails(PSStreamType.VOD, streamId)
        }

        /**
         * Get series details
         */
        fun getSeriesDetails(streamId: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getDetails(PSStreamType.SERIES, streamId)
        }

        /**
         * Get movies or series of an actor
         */
        fun fetchActorsMoviesOrSeries(
            psStreamType: PSStreamType,
            actorName: String,
            page: Int = 1,
            perPage: Int = 100
        ): FetchRequestBuilder {
            ensureInitialization()
            // Defaults request page 1 with up to 100 results per page.
            return fetchDataBuilder.getActorsMovieOrSeries(psStreamType, actorName, page, perPage)
        }

        /**
         * Get catchup
         */

        fun getCatchup(streamId: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.getDetails(PSStreamType.CATCHUP, streamId)
        }

        /**
         * live epg
         */
        fun fetchEpg(): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.EPG)
        }

        /**
         * Fetch M3U data
         */
        fun fetchM3UData(): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.M3U)
        }

        /**
         * Fetch live tv data
         */
        fun fetchLiveTv(): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.LIVE)
        }

        /**
         * Fetch series data
         */
        fun fetchSeries(): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.SERIES)
        }

        /**
         * Fetch vod data
         */
        fun fetchVod(): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.fetchData(PSStreamType.VOD)
        }

        /**
         * For search of movie or series details
         * @param apiKey tmdb api key
         */

        fun searchTMDBDetails(streamId: PSStreamType, apiKey: String, searchText: String): FetchRequestBuilder {
            ensureInitialization()
            return fetchDataBuilder.searchTmdb(streamId, apiKey, searchText)
        }

        /**
         * Initializes the SDK with required configuration
         * Must be called *before* using any SDK functionality
         * @param application Application instance
         * @param isTv Whether running on Android TV
         * @param language Language code for localization
         * @param isUserConsent User consent for analytics (default: true)
         * @param cloudSync Enable cloud synchronization
         * @param purpleUserBaseUrlLink User API base URL
         * @param userMediaDataBaseUrlLink MediaM API base URL
         * @param isCloudRecordingOn Enable cloud recording feature
         * @param recordingBaseUrlLink Recording API base URL
         * @param devMode Enable developer mode
         * @param appName Application name for identification
         */
        fun initialize(
            application: Application,
            isTv: Boolean,
            language: String,
            isUserConsent: Boolean = true,
            cloudSync: Boolean,
            purpleUserBaseUrlLink: String,
            userMediaDataBaseUrlLink: String,
            isCloudRecordingOn: Boolean,
            recordingBaseUrlLink: String,
            devMode: Boolean,
            appName: String
        ) {
            // Save app context for later use
            setSdkContext(application)

            // Initialize analytics and data layers
            countlyRequest = Analytics()
            // Preferences must be set before any ConfigCache read or write. The file is private to
            // the app.
            ConfigCache.pref = application.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
            // One editor is shared for the process. The save methods below put into it and commit,
            // so any edits still pending on it are committed at the same time.
            ConfigCache.prefEditor = ConfigCache.pref.edit()

            dbRequest = PSDbRequest()
            urlRequest = StreamUrlBuilder()

            // Store feature flags
            cloudSyncOn = cloudSync
            // The qualifier selects the stored flag, which has the same name as isRecordingOn().
            Companion.isRecordingOn = isCloudRecordingOn
            appInDevMode = devMode
            applicationName = appName

            // The base URLs are kept only when cloud sync is on. Otherwise they keep their
            // previous values, which are empty on the first call, until the setters below change
            // them.
            if (cloudSyncOn) {
                purpleUserBaseUrl = purpleUserBaseUrlLink
                userMediaDataBaseUrl = userMediaDataBaseUrlLink
            }

            // Store recording base URL if recording is enabled
            if (Companion.isRecordingOn) {
                // The recording URL is stored only when recording is on. AdService still receives
                // the link below either way.
                recordingBaseUrl = recordingBaseUrlLink
            }

            // Initialize analytics with provided settings
            countlyRequest.initialize(
                application,
                isTv,
                language,
                isUserConsent
            )

            // The inject delegate is lazy, so AdService is resolved from Koin only when the next
            // line reads it.
            val adService: AdService by inject(AdService::class.java)
            // The recording URL is applied here even when isCloudRecordingOn is false. Anything
            // that is not an http or https URL, an empty string included (as MyApplication passes
            // it), leaves AdService without a base URL, so its requests go out unchanged.
            adService.baseUrl = recordingBaseUrlLink.toHttpUrlOrNull()

            // Initialize Cloud Recording Download Manager
            getSdkContext()?.let { context ->
                CloudRecordingDownloadManager.initialize(
                    context,
                    psDatabase.cloudRecordDao(),
                    appName
                )
            }
        }

        /**
         * Get cloud recording download manager (download management)
         * @return CloudRecordingDownloadManager instance
         */
        fun cloudRecordingDownloadManager(): CloudRecordingDownloadManager {
            // This is the object that initialize sets up with the context, recording DAO and app
            // name. It is returned here without a check.
            return CloudRecordingDownloadManager
        }

        /**
         * Upload playlist to cloud
         */
        fun uploadPlaylistToCloud(): UploadPlaylistCloudUserBuilder {
            ensureInitialization()
            return UploadPlaylistCloudUserBuilder()
        }

        /**
         * Get all local and cloud playlists
         */
        fun getAllLocalAndCloudPlayList(): GetPlaylistCloudUserBuilder {
            ensureInitialization()
            return GetPlaylistCloudUserBuilder()
        }

        /**
         * Delete playlist
         */
        fun deletePlayList(playlistId: String?, uId: Long): DeletePlaylistCloudUserBuilder {
            ensureInitialization()
            return DeletePlaylistCloudUserBuilder(playlistId, uId)
        }

        // ========== SERVICE ACCESS METHODS ==========

        /**
         * Get recording service instance (database management)
         * @return RecordingManager instance
         */
        fun getRecordingManager(): RecordingManager {
            // No initialization check is made, so the object is returned even before initialize.
            return RecordingManager
        }

        // ========== PLAYLIST MANAGEMENT ==========

        /**
         * Switch active playlist
         */
        fun switchPlaylist(uid: Long): SwitchPlaylistBuilder {
            ensureInitialization()
            return SwitchPlaylistBuilder(uid)
        }

        /**
         * Get fav content
         */
        fun fetchFavouritesFromCloud(): FetchAllFavFromCloudMediaMBuilder {
            ensureInitialization()
            return FetchAllFavFromCloudMediaMBuilder()
        }

        /**
         * Get history content
         */
        fun fetchHistoryFromCloud(): FetchAllHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            return FetchAllHistoryFromCloudMediaMBuilder()
        }
        /**
         * updates favourite to cloud
         */
        fun updateFavourite(): UpdateFavouriteToCloudMediaMBuilder {
            ensureInitialization()
            return UpdateFavouriteToCloudMediaMBuilder()
        }
        /**
         * updates bulk favourites to cloud
         */
        fun updateBulkFavourite(): UpdateBulkFavouriteToCloudMediaMBuilder {
            ensureInitialization()
            return UpdateBulkFavouriteToCloudMediaMBuilder()
        }
        /**
         * updates history to cloud
         */
        fun updateHistory(): UpdateHistoryToCloudMediaBuilder {
            ensureInitialization()
            // The builder is an inner class, so each call creates a new outer request object to
            // own it.
            return PMediaMCloudPlaylistRequest().UpdateHistoryToCloudMediaBuilder()
        }
        /**
         * Delete history from cloud
         */
        fun deleteHistory(): DeleteHistoryFromCloudMediaMBuilder {
            ensureInitialization()
            // Each call builds a separate outer request object.
            return PMediaMCloudPlaylistRequest().DeleteHistoryFromCloudMediaMBuilder()
        }

        /**
         * For search subtitle
         * @param omdbApiKey
         */

        fun searchSubtitle(
            context: Activity,
            openSubtitlesUrl: OpenSubtitlesUrl,
            omdbApiKey: String = "YOUR_OMDB_API_KEY",
            hSuccessListener: (Int, List<OpenSubtitleItem>) -> Unit,
            hErrorListener: (PSCloudError) -> Unit
        ) {
            ensureInitialization()
            PMediaMCloudPlaylistRequest().searchSubtitle(
                context,
                openSubtitlesUrl,
                omdbApiKey,
                { code, list -> hSuccessListener(code, list.orEmpty()) },
                hErrorListener
            )
        }

        /**
         * For download subtitle
         * @param openSubtitleItem
         * @param streamId
         */

        fun downloadSubtitle(
            openSubtitleItem: OpenSubtitleItem,
            streamId: String,
            resultSuccess: (String) -> Unit,
            resultFailed: (Throwable) -> Unit,
        ) {
            ensureInitialization()
            // The context is non-null after ensureInitialization, so subtitles go under the app's
            // private files directory.
            val subtitleDir = getSdkContext()?.filesDir
            // The file name is built from two item fields, so "English" and "movie.srt" give
            // filesDir/English-movie.srt. Either field can contain path segments, which is why the
            // result is checked before use.
            val subtitleFile = File(
                subtitleDir,
                "${openSubtitleItem.languageName}-${openSubtitleItem.subFileName}",
            )
            // A name that escapes filesDir is reported through resultFailed, not thrown, and no
            // download starts.
            if (!isInsideDirectory(subtitleFile, subtitleDir)) {
                resultFailed(IllegalArgumentException("Invalid subtitle file name"))
                return
            }
            val outputSubtitleUri = Uri.fromFile(subtitleFile)
            return PMediaMCloudPlaylistRequest().downloadSubtitleInternal(
                getSdkContext(),
                openSubtitleItem,
                streamId,
                outputSubtitleUri,
                resultSuccess,
                resultFailed
            )
        }

        /**
         * Checks that a file resolves inside a base directory, after ".." and symlinks are
         * resolved. When baseDir is null, File("") resolves to the process working directory, so
         * the check is made against that instead.
         */
        private fun isInsideDirectory(file: File, baseDir: File?): Boolean {
            val base = (baseDir ?: File("")).canonicalFile
            val target = file.canonicalFile
            // The trailing separator is trimmed and then added back, so "/data/files2/x" does not
            // match base "/data/files". The base directory itself also fails, because a path must
            // continue past "/data/files/". Example: "/data/files/../x" becomes "/data/x" and is
            // rejected.
            return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
        }

        /**
         * Returns the manager object directly, with no initialization check, so it works before
         * initialize.
         */
        fun aiSearch(): AIContentManager {
            return AIContentManager
        }
    }
}
