/*
 * Drives SDK login: each nested builder gathers the inputs for one login style, and its execute()
 * copies them into a fresh PSConfigurations, creates a new PSLoginRequest, hands over the success
 * and error listeners, then calls init. init picks a branch from loginType alone, checks the
 * required fields through CloudCredentialChecker or a null check, and either hands this request
 * and the configuration to a helper object or fires a network call whose answer goes to a handler
 * object. The shared PSConfigurations carries state between steps, as the internal methods below
 * read it and fill in fields such as the MAC address and device code. Listeners must be set before
 * execute(), because they are copied only once. Success ends in successListenerCall, which logs an
 * analytics event and then reports a numeric code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import app.api.ApiEndpoints
import app.api.CloudCredentialChecker
import app.api.JsonFields
import callback.SdkCallback
import callback.SdkCallback2
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.database.dao.ConnectionInfoDaoImpl
import app.playlist.PurpleSyncManager as AuthDataManager
import app.playlist.LoginFetchTask
import app.playlist.LoginResponseHandler
import app.playlist.QrLoginHandler
import app.remote.PlaylistPostCoroutine
import app.remote.PsApiRepository
import app.remote.SdkRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSLoginRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import okhttp3.MultipartBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// region Internal entry point

class PSLoginRequest : KoinComponent {

    /**
     * Injected lazily through Koin; only addCloudSyncUserPlaylist reads it, to reach the
     * connection-info DAO for a raw count query.
     */
    internal val psDatabase: PSDatabase by inject<PSDatabase>()
    /**
     * Carries every GET and multipart POST in this class except the cloud playlist add.
     */
    internal val psApiRepository: SdkRepository by inject()
    /**
     * Used only for the cloud playlist post, whose coroutine runs in this repository's own scope.
     */
    private val psCloudPlaylistApiRepository: PsApiRepository by inject()
    /**
     * Receives login and device answers for parsing; its scope also runs the response handlers
     * launched from the network callbacks.
     */
    internal val psAuthData: AuthDataManager by inject()

    /**
     * Receives the numeric outcome of a login. Within this class only addCloudSuccess feeds it,
     * with 2 or 1, and while it is null those outcomes are dropped.
     */
    internal var hSuccessListener:  ((Int) -> Unit)?   = null
    @JvmField internal var hErrorListener:    ((PSError) -> Unit)? = null
    /**
     * Supplies the configModel endpoints. Builders read it only after creating the request,
     * because it is injected on PSLoginRequest.
     */
    internal val psData: DeviceSession by inject()

    /**
     * Logs the login event just before success is reported.
     */
    internal val psCountlyEvent: CountlyEventHelper by inject()
    /**
     * A scope for IO work owned by each request; SupervisorJob keeps one failing child coroutine
     * from cancelling the others launched here. Nothing in this class cancels it.
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Dispatches on loginType only, not on which builder made the configuration, so a
     * MacKeyLoginBuilder given QR_CODE takes the QR_CODE branch. In the safeLet branches, a null
     * result from the checker leads to a PSError with code 6.
     */
    private fun init(builder: PSConfigurations) {
        when (builder.loginType) {

            // Checks baseUrl and playlistName; LoadPlaylistAction is built with this request and
            // the configuration.
            PSLoginType.M3U -> {
                CloudCredentialChecker.safeLet2(
                    builder.baseUrl,
                    builder.playlistName,
                    LoadPlaylistAction(this,builder)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // baseUrl is filled by QrCodeLoginBuilder or CodeLoginBuilder from
            // configModel.onlineLogin, so loginCode is the only value that comes from the caller.
            PSLoginType.CODELOGIN -> {
                CloudCredentialChecker.safeLet2(
                    builder.baseUrl,
                    builder.loginCode,
                    QrCodeLoginAction(this,builder)) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // No credential check here: playlistName goes to loginWithPlaylist as it is, even when
            // null, and LoginStatusHandler holds the configuration and this request.
            PSLoginType.XSTREAM,
            PSLoginType.ONESTREAM -> {
                psAuthData.loginWithPlaylist(builder.playlistName, LoginStatusHandler(builder,this))
            }

            // MacKeyLoginBuilder takes macKey in its constructor, so appName, set through
            // setAppName, is the value the caller still has to supply.
            PSLoginType.MAC_KEY -> {
                CloudCredentialChecker.safeLet2(
                    builder.macKey,
                    builder.appName,
                    IpCheckLoginCallback(this, builder)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // loginCode here is the device code that ActivateDeviceLoginBuilder takes in its
            // constructor; it is checked together with appName.
            PSLoginType.ACTIVATE_DEVICE -> {
                CloudCredentialChecker.safeLet2(
                    builder.loginCode,
                    builder.appName,
                    LoginDeviceCodeCallback(this,builder)) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))

            }
            // Registration by ID and PIN needs baseUrl, userId and userPin; for this type
            // UserIdPinBuilder takes baseUrl from onlineRegister.
            PSLoginType.USER_ID_PIN_REGISTER -> {
                CloudCredentialChecker.safeLet3(
                    builder.baseUrl,
                    builder.userId,
                    builder.userPin,
                    LoginApiRequest(this, builder)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Needs the same three fields as the register branch, but UserIdPinBuilder takes
            // baseUrl from onlineLogin; PerformLogin takes over from here.
            PSLoginType.USER_ID_PIN -> {
                CloudCredentialChecker.safeLet3(
                    builder.baseUrl,
                    builder.userId,
                    builder.userPin,
                    PerformLogin(this, builder)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // The code is appended to app_api_endpoint with no separator, so an endpoint ending in
            // "code/" plus the code "AB12" gives ".../code/AB12". A null loginCode yields error
            // code 6.
            PSLoginType.LOGIN_WITH_CODE -> {
                builder.loginCode?.let {
                    val onlineLoginCodeUrl = "${psData.configModel.app_api_endpoint}$it"
                    psApiRepository.fetchByUrl(object : SdkCallback {
                        // Transport failures are reported with code 1 and the original throwable.
                        override fun onSdkError(error: Throwable) {
                            hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(error, 1, listener) }
                        }
                        // A string answer is handled in a coroutine; any other answer, null
                        // included, yields code 2 with no cause.
                        override fun onSdkResponse(response: Any?) {
                            (response as? String)?.let { result ->
                                psAuthData.scope.launch {
                                    // Runs in psAuthData's scope rather than inside the callback;
                                    // LoginModeCheckHandler receives the outcome.
                                    LoginResponseHandler(result, builder, psAuthData, LoginModeCheckHandler(this@PSLoginRequest,builder)).run()
                                }
                            } ?: (hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(null, 2, listener) })
                        }
                    }, onlineLoginCodeUrl)
                } ?: (hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6)))

            }

            // All four values go to safeLet4; DnsLoginBuilder fills each of them, and its
            // dnsAuthType always has a default.
            PSLoginType.DNS_LOGIN -> {
                CloudCredentialChecker.safeLet4(
                    builder.username,
                    builder.password,
                    builder.reSellerCode,
                    builder.dnsAuthType,
                    DnsListBuilder(builder, this)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            // Needs only baseUrl, which QrCodeLoginBuilder sets from onlineRegister for this type;
            // a missing baseUrl yields code 6.
            PSLoginType.QR_CODE_REGISTER -> {
                builder.baseUrl?.let { baseUrl ->
                    psApiRepository.postRequest(baseUrl, ApiEndpoints.codeUrl(), null, object : SdkCallback {
                        override fun onSdkError(error: Throwable) {
                            hErrorListener?.let { listener -> SdkErrorDispatcher.notifyError(error, 1, listener) }
                        }

                        // Unlike the other branches, the raw response is passed on without a
                        // String check, so a null answer also reaches QrLoginHandler.
                        override fun onSdkResponse(response: Any?) {
                            psAuthData.scope.launch {
                                QrLoginHandler(response, psAuthData, LoginAuthStepFourListener(this@PSLoginRequest, builder)).run()
                            }
                        }
                    })
                } ?: (hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6)))
            }

            // Needs baseUrl and loginCode; LoginCodeSubmitter is built with this request and the
            // configuration.
            PSLoginType.QR_CODE -> {
                CloudCredentialChecker.safeLet2(
                    builder.baseUrl,
                    builder.loginCode,
                    LoginCodeSubmitter(this, builder)
                ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
            }

            else -> {
                // Reached for a null loginType or any type that has no branch of its own; reported
                // as code -1 with no cause.
                hErrorListener?.let { SdkErrorDispatcher.notifyError(null, -1, it) }
            }
        }
    }

    // endregion

    // region Shared result handlers

    internal fun mackeyLogin(builder: PSConfigurations, ipAddress: String, macKey: String, appName: String) {
        // The device id serves as the MAC address. It is stored on the configuration because
        // fetchMacKeyPlaylist later requires builder.macAddress, and it is sent as both
        // mac_address and mac_id.
        val macAddress = DeviceSession.getDeviceId()
        builder.macAddress = macAddress

        // Dev mode uses a fixed development endpoint; otherwise verifyDevice comes from the loaded
        // configModel.
        val loginApiUrl = if (PurpleSDK.isDevModeOn())
            "https://dev.login.example/api/verifyDeviceCode"
        else
            psData.configModel.verifyDevice

        val deviceType = DeviceSession.getDeviceInfo()
        val macType = DeviceSession.getNetworkType(PurpleSDK.sdkContext)
        // ipAddress, macKey and appName come from the caller, the platform is a fixed value, and
        // the other fields are read from DeviceSession.
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("mac_type",    macType)
            .addFormDataPart("mac_address", macAddress)
            .addFormDataPart("ip_address",  ipAddress)
            .addFormDataPart("device_type", deviceType)
            .addFormDataPart("platform",   "Android")
            .addFormDataPart("app_name",    appName)
            .addFormDataPart("mac_id", macAddress)
            .addFormDataPart("mac_key", macKey)
            .build()

        // A transport failure reports code 1 and a non-string answer reports code 2; in neither
        // case is the playlist flow started.
        psApiRepository.postRequest(loginApiUrl, formBody, null, object : SdkCallback {
            override fun onSdkError(error: Throwable) {
                hErrorListener?.let { SdkErrorDispatcher.notifyError(error, 1, it) }
            }

            override fun onSdkResponse(response: Any?) {
                (response as? String)?.let { result ->
                    // The device code this answer's playlists are filed under, for the playlist fetch that follows.
                    builder.loginCode = runCatching { JsonFields.readString(JSONObject(result).getJSONObject("data"), "device_code") }.getOrNull()
                    // A malformed body or a missing data object only leaves loginCode null, and
                    // parsing still goes on, with MacKeyPlaylistHandler holding the same
                    // configuration.
                    psAuthData.parseDeviceResponse(
                        result,
                        MacKeyPlaylistHandler(this@PSLoginRequest, builder)
                    )
                } ?: (hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 2, it) })
            }
        })
    }

    /**
     * Verifies a device code instead of a MAC key. It uses the same endpoint choice and
     * DeviceSession fields as mackeyLogin, adds device_code, and sends neither mac_id nor mac_key.
     * builder.macAddress is left unchanged.
     */
    internal fun activateDeviceLogin(
        builder: PSConfigurations,
        ipAddress: String,
        deviceCode: String,
        appName: String,
        macKey: String
    ) {
        val loginApiUrl = if (PurpleSDK.isDevModeOn())
            "https://dev.login.example/api/verifyDeviceCode"
        else
            psData.configModel.verifyDevice

        val macAddress = DeviceSession.getDeviceId()
        val deviceType = DeviceSession.getDeviceInfo()
        val macType = DeviceSession.getNetworkType(PurpleSDK.sdkContext)
        val formBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_code", deviceCode)
            .addFormDataPart("mac_type",    macType)
            .addFormDataPart("mac_address", macAddress)
            .addFormDataPart("ip_address",  ipAddress)
            .addFormDataPart("device_type", deviceType)
            .addFormDataPart("platform",   "Android")
            .addFormDataPart("app_name",    appName)
            .build()

        // Failures are passed to coroutines on dbScope instead of going straight to the error
        // listener. A transport error goes to ActivateDeviceCoroutine2 with the throwable, and a
        // non-string answer goes to ActivateDeviceLoginCoroutine.activate().
        psApiRepository.postRequest(loginApiUrl, formBody, null, object : SdkCallback {
            override fun onSdkError(error: Throwable) {
                dbScope.launch { ActivateDeviceCoroutine2(this@PSLoginRequest, error) }
            }

            override fun onSdkResponse(response: Any?) {
                (response as? String)?.let { result ->
                    psAuthData.parseDeviceResponse(result, ActivateDeviceListCallback(this@PSLoginRequest, builder))
                } ?: dbScope.launch { ActivateDeviceLoginCoroutine(this@PSLoginRequest).activate() }
            }
        })
    }

    // endregion

    // region Playlist / cloud sync

    internal fun updateLocalUserPlaylist(builder: PSConfigurations) {
        // SaveLoginPlaylistCoroutine is built inside the launched block, so its construction
        // happens on dbScope's IO dispatcher rather than on the caller's thread.
        dbScope.launch { SaveLoginPlaylistCoroutine(this@PSLoginRequest, builder) }
    }

    /**
     * Maps the login type to a success code: 2 for XSTREAM, ONESTREAM and DNS_LOGIN, and 1 for
     * every other type or a null one. It is also what a failed cloud playlist post falls back to.
     */
    fun addCloudSuccess(builder: PSConfigurations) {
        when (builder.loginType) {
            PSLoginType.XSTREAM,
            PSLoginType.ONESTREAM,
            PSLoginType.DNS_LOGIN -> {
                successListenerCall(2, builder)
            }
            else -> {
                successListenerCall(1, builder)
            }
        }
    }

    /**
     * Decides whether to post the playlist to the cloud; requestedParams become the parameters of
     * that post, and a "playlist_id" key among them lifts the count limit below.
     */
    internal fun addCloudSyncUserPlaylist(requestedParams: Map<String, String>, builder: PSConfigurations) {
        // Counts the stored playlists that are linked to a cloud user
        val dao = psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
            0
        )
        // Room's guard against running this blocking read inside a suspending transaction; the
        // query runs on the calling thread.
        dao.db.assertNotSuspendingTransaction()
        val cursor: Cursor = dbQuery(dao.db, query, false, null)
        // Gives 0 when no row comes back; the finally block closes the cursor and releases the
        // query back to Room even if reading throws.
        val playlistLimit = try {
            if (cursor.moveToFirst()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
            query.release()
        }
        // With 5 or more linked playlists and no playlist_id, nothing is posted and
        // LaunchMainLoginCoroutine runs instead. For example, 5 rows without playlist_id skip the
        // post, while 4 rows, or 5 rows with playlist_id, reach it.
        if (playlistLimit >= 5 && !requestedParams.containsKey("playlist_id")) {
            dbScope.launch { LaunchMainLoginCoroutine(this@PSLoginRequest, builder)() }
        } else {
            // The cloud endpoint is built from PurpleSDK.purpleUserBaseUrl, not from any field of
            // the login configuration.
            val addPlaylistUrl = ApiEndpoints.addPlaylistsUrl(PurpleSDK.purpleUserBaseUrl)
            val callback = object : SdkCallback2 {
                // A failed cloud post is not reported as an error; the login still ends in
                // addCloudSuccess.
                override fun onSdkError(error: Throwable) {
                    addCloudSuccess(builder)
                }

                override fun onSdkResponse(response: Any?) {
                    // Storing the answer moves to dbScope; CloudUserSaveCoroutine is called as a
                    // function once built.
                    dbScope.launch { CloudUserSaveCoroutine(response, this@PSLoginRequest, builder)() }
                }
            }
            // Runs in the cloud repository's scope, and that scope is handed to the post coroutine
            // when it is invoked.
            psCloudPlaylistApiRepository.scope.launch {
                PlaylistPostCoroutine(psCloudPlaylistApiRepository, addPlaylistUrl, requestedParams, callback)(this)
            }
        }
    }

    //endregion

    // region Device / code actions

    fun callDNSCodeModeApi(url: String, builder: PSConfigurations) {
        // Fetches a URL given by the caller. Errors use the same codes as the other fetches, 1 for
        // transport and 2 for a non-string answer, and a string answer goes to
        // LoginResponseHandler with LoginSuccessHandler2.
        psApiRepository.fetchByUrl(object : SdkCallback {
            override fun onSdkError(error: Throwable) {
                hErrorListener?.let { SdkErrorDispatcher.notifyError(error, 1, it) }
            }

            override fun onSdkResponse(response: Any?) {
                (response as? String)?.let { result ->
                    psAuthData.scope.launch {
                        LoginResponseHandler(result, builder, psAuthData, LoginSuccessHandler2(this@PSLoginRequest, builder)).run()
                    }
                } ?: (hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 2, it) })
            }
        }, url)
    }

    /**
     * The analytics event is logged first, so it is recorded even when no success listener is set;
     * a null loginType logs a null name.
     */
    internal fun successListenerCall(successCode: Int, builder: PSConfigurations) {
        psCountlyEvent.logLoginEvent(builder.loginType?.name)
        hSuccessListener?.invoke(successCode)
    }

    /**
     * Lists the playlists for the device code in builder.loginCode, which
     * ActivateDeviceLoginBuilder sets from its constructor and mackeyLogin sets from the verify
     * answer. A null code ends in error code 6.
     */
    internal fun fetchActivateDeviceList(builder: PSConfigurations) {
        val deviceCode = builder.loginCode
        if (deviceCode != null) {
            // The endpoint follows the same dev-mode rule as the verify calls, using
            // configModel.playlist outside dev mode.
            val listeningDeviceApiUrl = if (PurpleSDK.isDevModeOn())
                "https://dev.login.example/api/playlistByDevice"
            else
                psData.configModel.playlist

            // The device code is the only form field.
            val formBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("device_code", deviceCode)
                .build()

            psApiRepository.postRequest(listeningDeviceApiUrl, formBody, null, object : SdkCallback {
                override fun onSdkError(error: Throwable) {
                    hErrorListener?.let { SdkErrorDispatcher.notifyError(error, 1, it) }
                }

                override fun onSdkResponse(response: Any?) {
                    (response as? String)?.let { result ->
                        psAuthData.scope.launch {
                            // The task is always tagged ACTIVATE_DEVICE. It reads
                            // builder.loginCode again and falls back to an empty string if the
                            // code was cleared in the meantime.
                            LoginFetchTask(
                                result, PSLoginType.ACTIVATE_DEVICE,
                                builder.loginCode ?: "", psAuthData,
                                LoginResultHandler2(builder, this@PSLoginRequest) as (Any?) -> Unit
                            ).run()
                        }
                    } ?: (hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 2, it) })
                }
            })
        } else {
            hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
        }
    }

    /**
     * Needs builder.macAddress, which only mackeyLogin assigns in this class, together with
     * macKey, so it depends on mackeyLogin having run on the same configuration.
     */
    internal fun fetchMacKeyPlaylist(builder: PSConfigurations) {
        CloudCredentialChecker.safeLet2(
            builder.macAddress,
            builder.macKey,
            MacKeyPlaylistFetcher(this, builder)
        ) ?: hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
    }

    // endregion

    // region Public builders

    class ActivateDeviceLoginBuilder(
        deviceCode: String, psLoginType: PSLoginType, isLogin: Boolean
    ) : PSLoginRequestBuilder {
        /**
         * Becomes loginCode, the device code that the ACTIVATE_DEVICE branch checks.
         */
        private var hDeviceCode:    String?     = deviceCode
        /**
         * This field and the next three have no setters, so they reach the configuration as null.
         */
        private var hMacAddress:    String?     = null
        private var hIpAddress:     String?     = null
        private var hAppName:       String?     = null
        private var hDeviceType:    String?     = null
        private var hMacType:       String?     = null
        /**
         * A preset MAC key, used unless setMacKey replaces it.
         */
        private var hMacKey:        String?     = "1234"
        private var hIsLogin:       Boolean     = isLogin
        private var hPsLoginType:   PSLoginType? = psLoginType
        /**
         * Turned on by setAsDefaultProfile and copied to isDefaultLogin.
         */
        private var hIsCurrentLogin: Boolean    = false
        /**
         * Both listeners are copied onto the request in execute(), so setting them afterwards does
         * not affect a login that has already started.
         */
        internal var hSuccessListener: ((Int) -> Unit)?   = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setMacKey(macKey: String) = apply { this.hMacKey = macKey }
        /**
         * appName is one of the two values the ACTIVATE_DEVICE branch checks, so this setter is
         * needed for that login.
         */
        fun setAppName(appName: String) = apply { this.hAppName = appName }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        /**
         * Each call builds a new configuration and a new PSLoginRequest, so repeated calls start
         * separate logins that share only the listeners.
         */
        fun execute() {
            PSConfigurations().apply {
                requestType     = PSRequestType.LOGIN
                loginType       = hPsLoginType
                loginCode       = hDeviceCode
                macAddress      = hMacAddress
                ipAddress       = hIpAddress
                deviceType      = hDeviceType
                appName         = hAppName
                macType         = hMacType
                isLogin         = hIsLogin
                macKey          = hMacKey
                isDefaultLogin  = hIsCurrentLogin
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@ActivateDeviceLoginBuilder.hSuccessListener
                    hErrorListener   = this@ActivateDeviceLoginBuilder.hErrorListener
                    // init is private to PSLoginRequest but reachable here because this builder is
                    // nested inside it.
                    init(builder)
                }
            }
        }
    }

    class MacKeyLoginBuilder(
        macKey: String, psLoginType: PSLoginType, isLogin: Boolean
    ) : PSLoginRequestBuilder {
        /**
         * MAC address, IP, device type and MAC type have no setters and reach the configuration as
         * null; mackeyLogin later fills macAddress from the device id.
         */
        private var hMacAddress:     String?     = null
        private var hMacKey:         String?     = macKey
        private var hIpAddress:      String?     = null
        private var hAppName:        String?     = null
        private var hDeviceType:     String?     = null
        private var hMacType:        String?     = null
        private var hIsLogin:        Boolean     = isLogin
        private var hIsCurrentLogin: Boolean     = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null
        private var hPsLoginType:    PSLoginType? = psLoginType

        /**
         * The MAC_KEY branch checks appName together with macKey, so this setter is needed for
         * that login.
         */
        fun setAppName(appName: String) = apply { this.hAppName = appName }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        /**
         * Builds a fresh configuration and request for each call, like the other builders.
         */
        fun execute() {
            PSConfigurations().apply {
                requestType    = PSRequestType.LOGIN
                loginType      = hPsLoginType
                macAddress     = hMacAddress
                macKey         = hMacKey
                ipAddress      = hIpAddress
                deviceType     = hDeviceType
                appName        = hAppName
                macType        = hMacType
                isDefaultLogin = hIsCurrentLogin
                isLogin        = hIsLogin
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@MacKeyLoginBuilder.hSuccessListener
                    hErrorListener   = this@MacKeyLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Serves QR_CODE, CODELOGIN and QR_CODE_REGISTER; the chosen type decides which configModel
     * endpoint becomes baseUrl.
     */
    class QrCodeLoginBuilder(qrCode: String, loginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hQrCode:          String?     = qrCode
        private var hLoginType:       PSLoginType? = loginType
        private var hIsCurrentLogin:  Boolean     = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply {}
        fun execute() {
            PSConfigurations().apply {
                this.loginType      = hLoginType
                this.loginCode      = hQrCode
                this.isDefaultLogin = hIsCurrentLogin
            }.also { builder ->
                PSLoginRequest().apply {
                    // Set inside the request's apply block because psData exists only on
                    // PSLoginRequest. QR_CODE and CODELOGIN use onlineLogin, and any other type
                    // uses onlineRegister.
                    builder.baseUrl = if (hLoginType == PSLoginType.QR_CODE || hLoginType == PSLoginType.CODELOGIN)
                            psData.configModel.onlineLogin
                        else
                            psData.configModel.onlineRegister

                    hSuccessListener = this@QrCodeLoginBuilder.hSuccessListener
                    hErrorListener   = this@QrCodeLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Unlike QrCodeLoginBuilder, it always uses onlineLogin as baseUrl and lets the caller set
     * appName.
     */
    class CodeLoginBuilder(qrCode: String, loginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hLoginCode:       String?     = qrCode
        private var hLoginType:       PSLoginType? = loginType
        private var hIsCurrentLogin:  Boolean     = false
        private var hAppName:         String?     = null
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setAppName(appName: String) = apply { this.hAppName = appName }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply {}
        fun execute() {
            PSConfigurations().apply {
                loginType      = hLoginType
                loginCode      = hLoginCode
                isDefaultLogin = hIsCurrentLogin
                appName        = hAppName
            }.also { builder ->
                PSLoginRequest().apply {
                    // Always the login endpoint, whatever loginType was passed.
                    builder.baseUrl = psData.configModel.onlineLogin

                    hSuccessListener = this@CodeLoginBuilder.hSuccessListener
                    hErrorListener   = this@CodeLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Only loginType, loginCode and the default-profile flag reach the configuration;
     * LOGIN_WITH_CODE builds its URL from app_api_endpoint, so no baseUrl is set.
     */
    class LoginWithCodeBuilder(loginCode: String, loginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hLoginCode:      String?     = loginCode
        private var hLoginType:      PSLoginType? = loginType
        private var hIsDebugMode:    Boolean     = false
        private var hIsCurrentLogin: Boolean     = false
        private var hAppCode:        String?     = null
        private var hApplicationId:  String?     = null
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setAppCode(appCode: String)          = apply { this.hAppCode = appCode }
        fun setApplicationId(applicationId: String) = apply { this.hApplicationId = applicationId }
        fun setIsDebug(isDebug: Boolean)     = apply { this.hIsDebugMode = isDebug }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        /**
         * Turned on by setAsDefaultProfile and copied to isDefaultLogin.
         */
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        fun execute() {
            PSConfigurations().apply {
                loginType      = hLoginType
                loginCode      = hLoginCode
                isDefaultLogin = hIsCurrentLogin
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@LoginWithCodeBuilder.hSuccessListener
                    hErrorListener   = this@LoginWithCodeBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Carries the user ID and PIN for USER_ID_PIN or USER_ID_PIN_REGISTER; both branches also need
     * the baseUrl that execute() fills in.
     */
    class UserIdPinBuilder(
        userId: String, userPin: String, loginType: PSLoginType
    ) : PSLoginRequestBuilder {
        private var hLoginType:       PSLoginType? = loginType
        private var hUserId:          String?      = userId
        private var hUserPin:         String?      = userPin
        private var hIsCurrentLogin:  Boolean      = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply {}

        fun execute() {
            PSConfigurations().apply {
                loginType      = hLoginType
                userId         = hUserId
                userPin        = hUserPin
                isDefaultLogin = hIsCurrentLogin
            }.also { builder ->
                PSLoginRequest().apply {
                    // USER_ID_PIN uses onlineLogin; any other type, USER_ID_PIN_REGISTER included,
                    // goes to onlineRegister.
                    if (hLoginType == PSLoginType.USER_ID_PIN)
                        builder.baseUrl = psData.configModel.onlineLogin
                    else
                        builder.baseUrl = psData.configModel.onlineRegister

                    hSuccessListener = this@UserIdPinBuilder.hSuccessListener
                    hErrorListener   = this@UserIdPinBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Collects a server address, account and playlist name for ONESTREAM or XSTREAM. init sends
     * both types to loginWithPlaylist, where it reads only playlistName itself; the other fields
     * travel on the configuration.
     */
    class OneStreamLoginBuilder(baseUrl: String, psLoginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hBaseUrl:         String?      = baseUrl
        private var hUsername:        String?      = null
        private var hPassword:        String?      = null
        private var hPsLoginType:     PSLoginType? = psLoginType
        private var hUpdatePlaylist:  Boolean      = false
        private var hPlaylistId:      String?      = null
        private var hUid:             Long         = 0L
        private var hPlaylistName:    String?      = null
        private var hIsCurrentLogin:  Boolean      = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setUsername(username: String)    = apply { this.hUsername = username }
        fun setPassword(password: String)    = apply { this.hPassword = password }
        fun setPlaylistName(playlistName: String)    = apply { this.hPlaylistName = playlistName }
        /**
         * Sets the three update fields together; playlistId may be null, and uid stays 0 until
         * this is called.
         */
        fun updatePlayList(updatePlaylist: Boolean, playlistId: String?, uId: Long) = apply {
            hUpdatePlaylist = updatePlaylist
            hPlaylistId     = playlistId
            hUid            = uId
        }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        fun execute() {
            PSConfigurations().apply {
                requestType    = PSRequestType.LOGIN
                loginType      = hPsLoginType
                baseUrl        = hBaseUrl
                username       = hUsername
                password       = hPassword
                playlistName   = hPlaylistName
                isDefaultLogin = hIsCurrentLogin
                playlistId     = hPlaylistId
                uid            = hUid
                updatePlaylist = hUpdatePlaylist
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@OneStreamLoginBuilder.hSuccessListener
                    hErrorListener   = this@OneStreamLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Same fields and flow as OneStreamLoginBuilder; the loginType passed in selects the init
     * branch.
     */
    class XstreamLoginBuilder(baseUrl: String, psLoginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hBaseUrl:         String?      = baseUrl
        private var hUsername:        String?      = null
        private var hPassword:        String?      = null
        private var hPsLoginType:     PSLoginType? = psLoginType
        private var hUpdatePlaylist:  Boolean      = false
        private var hPlaylistId:      String?      = null
        private var hUid:             Long         = 0L
        private var hPlaylistName:    String?      = null
        private var hIsCurrentLogin:  Boolean      = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setUsername(username: String)    = apply { this.hUsername = username }
        fun setPassword(password: String)    = apply { this.hPassword = password }
        fun setPlaylistName(playlistName: String)    = apply { this.hPlaylistName = playlistName }
        /**
         * Sets the three update fields together, with no default for updatePlaylist.
         */
        fun updatePlayList(updatePlaylist: Boolean, playlistId: String?, uId: Long) = apply {
            hUpdatePlaylist = updatePlaylist
            hPlaylistId     = playlistId
            hUid            = uId
        }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        fun execute() {
            PSConfigurations().apply {
                requestType    = PSRequestType.LOGIN
                loginType      = hPsLoginType
                baseUrl        = hBaseUrl
                username       = hUsername
                password       = hPassword
                playlistName   = hPlaylistName
                isDefaultLogin = hIsCurrentLogin
                playlistId     = hPlaylistId
                uid            = hUid
                updatePlaylist = hUpdatePlaylist
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@XstreamLoginBuilder.hSuccessListener
                    hErrorListener   = this@XstreamLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * The M3U branch needs baseUrl and playlistName, so setPlaylistName must be called for that
     * login to pass its check.
     */
    class M3ULoginBuilder(baseUrl: String, psLoginType: PSLoginType)
        : PSLoginRequestBuilder {
        private var hBaseUrl:         String?      = baseUrl
        /**
         * Copied to epgUrl; not part of the M3U credential check.
         */
        private var hEpgUrl:          String?      = null
        private var hPsLoginType:     PSLoginType? = psLoginType
        private var hUpdatePlaylist:  Boolean      = false
        private var hPlaylistId:      String?      = null
        private var hUid:             Long         = 0L
        private var hPlaylistName:    String?      = null
        private var hIsCurrentLogin:  Boolean      = false
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setEpgUrl(epgUrl: String)       = apply { this.hEpgUrl = epgUrl }
        fun setPlaylistName(playlistName: String)   = apply { this.hPlaylistName = playlistName }
        /**
         * updatePlaylist defaults to true here, unlike in the Xstream and OneStream builders.
         */
        fun updatePlayList(updatePlaylist: Boolean = true, playlistId: String?, uId: Long) = apply {
            hUpdatePlaylist = updatePlaylist
            hPlaylistId     = playlistId
            hUid            = uId
        }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        fun execute() {
            PSConfigurations().apply {
                requestType       = PSRequestType.LOGIN
                loginType         = hPsLoginType
                baseUrl           = hBaseUrl
                epgUrl            = hEpgUrl
                playlistName      = hPlaylistName
                isDefaultLogin    = hIsCurrentLogin
                playlistId        = hPlaylistId
                uid               = hUid
                updatePlaylist    = hUpdatePlaylist
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@M3ULoginBuilder.hSuccessListener
                    hErrorListener   = this@M3ULoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    /**
     * Always a DNS_LOGIN request: the loginType is fixed below and no constructor argument can
     * change it.
     */
    class DnsLoginBuilder(
        username: String, password: String, resellerCode: String
    ) : PSLoginRequestBuilder {
        private var hUsername:       String?      = username
        private var hPassword:       String?      = password
        private var hResellerCode:   String?      = resellerCode
        private var hLoginType:      PSLoginType? = PSLoginType.DNS_LOGIN
        private var hUpdatePlaylist: Boolean      = false
        private var hPlaylistId:     String?      = null
        private var hUid:            Long         = 0L
        private var hPlaylistName:   String?      = null
        private var hIsCurrentLogin: Boolean      = false
        private var hDnsName:        String?      = null
        /**
         * Stays PSDnsAuthType.DNS_LOGIN unless setAuthDNSType changes it.
         */
        private var hDnsAuthType:    PSDnsAuthType = PSDnsAuthType.DNS_LOGIN
        internal var hSuccessListener: ((Int) -> Unit)?      = null
        internal var hErrorListener:   ((PSError) -> Unit)? = null

        fun setAuthDNSType(dnsAuthType: PSDnsAuthType)
            = apply { this.hDnsAuthType = dnsAuthType }
        /**
         * DeprecationLevel.ERROR makes any call to setDns fail to compile; setDnsName stores the
         * same field.
         */
        @Deprecated(
            "This method has been deprecated since version 2.0.0",
            ReplaceWith("setDnsName"), level = DeprecationLevel.ERROR
        )
        fun setDns(dnsName: String)   = apply { this.hDnsName = dnsName }
        fun setDnsName(dnsName: String) = apply { this.hDnsName = dnsName }
        fun setPlaylistName(playlistName: String) = apply { this.hPlaylistName = playlistName }

        fun updatePlayList(updatePlaylist: Boolean = true, playlistId: String?, uId: Long) = apply {
            hUpdatePlaylist = updatePlaylist
            hPlaylistId     = playlistId
            hUid            = uId
        }

        override fun onResponse(listener: (Int) -> Unit)
            = apply { hSuccessListener = listener }
        override fun onError(listener: (PSError) -> Unit)
            = apply { hErrorListener = listener }
        override fun setAsDefaultProfile() = apply { hIsCurrentLogin = true }

        fun execute() {
            PSConfigurations().apply {
                loginType      = hLoginType
                username       = hUsername
                password       = hPassword
                // "Media Hub" replaces only an empty name, and only when not updating. For
                // example, "" becomes "Media Hub", null stays null because null?.length is not 0,
                // and any name is kept when updatePlaylist is true.
                playlistName   = if (hUpdatePlaylist.not() && hPlaylistName?.length == 0)
                    "Media Hub"
                else
                    hPlaylistName
                dnsName        = hDnsName
                isDefaultLogin = hIsCurrentLogin
                // The reseller code fills both loginCode and reSellerCode; the DNS_LOGIN branch
                // checks reSellerCode.
                loginCode      = hResellerCode
                reSellerCode   = hResellerCode
                playlistId     = hPlaylistId
                uid            = hUid
                updatePlaylist = hUpdatePlaylist
                dnsAuthType    = hDnsAuthType
            }.also { builder ->
                PSLoginRequest().apply {
                    hSuccessListener = this@DnsLoginBuilder.hSuccessListener
                    hErrorListener   = this@DnsLoginBuilder.hErrorListener
                    init(builder)
                }
            }
        }
    }

    // endregion
}
