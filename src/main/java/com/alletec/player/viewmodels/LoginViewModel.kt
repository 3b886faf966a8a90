/*
 * Turns each supported way of signing in or registering (M3U URL, DNS credentials, Xtream and
 * OneStream servers, device and MAC activation, login codes, user id with PIN, QR codes and cloud
 * accounts) into a PurpleSDK request builder, and publishes the outcome through LiveData for the
 * UI to observe. Each public method configures a builder, attaches a success and an error
 * callback, then calls execute. The callbacks write into a MutableLiveData whose read-only view is
 * exposed beside it. Success and failure objects land in the same LiveData, so observers must
 * check the type of each value. Playlist logins either add a connection or update the one
 * identified by uId, and some callbacks also store activation state in AppPreferences2.
 */
package com.alletec.player.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.isNullOrBlank
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.AppResources
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils.AppPreferences2
import com.alletec.player.utils.Logger
import com.alletec.player.utils.MyApplication
import com.alletec.player.utils_base.BaseViewModel

/**
 * Holds no request state between calls; each method starts an independent SDK request, and each
 * LiveData keeps only the latest value written to it.
 */
class LoginViewModel : BaseViewModel() {
    /**
     * Receives the activateDevice response on success or the error object on failure.
     */
    private var deviceCodeResult = MutableLiveData<Any?>()
    val deviceCodeResultLive: LiveData<Any?> get() = deviceCodeResult

    /**
     * Receives the macKeyLogin response or error.
     */
    var macKeyResult = MutableLiveData<Any?>()
    // Keeps the instance created here, even if macKeyResult is replaced later
    val macKeyResultLive: LiveData<Any?> = macKeyResult

    private val userIdPinLoginResult = MutableLiveData<Any?>()
    val userIdPinLoginResultLive: LiveData<Any?> get() = userIdPinLoginResult

    /**
     * Shared by oneStreamLogin and xstreamLogin, so an observer sees the latest result of either
     * without knowing which call produced it.
     */
    private val streamLoginResult = MutableLiveData<Any?>()
    val streamLoginResultLive: LiveData<Any?> get() = streamLoginResult

    /**
     * With isUpdate the SDK updates the playlist identified by id and uId, and success becomes
     * UpdateConnection(true, uId, response); a new playlist becomes UpdateConnection(false, 0L,
     * response). If isUpdate is true but uId is null, no request is sent and m3uLoginResult
     * receives nothing.
     */
    fun m3uLogin(url: String, epgUrl: String, playlistName: String, isUpdate: Boolean, id: String?, uId: Long?) {
        Log.d(TAG, "purpleXStreamLogin: isUpdate: $isUpdate, id: $id")
        if (isUpdate) {
            if (uId != null) {
                PurpleSDK.m3uLogin(url)
                    .setEpgUrl(epgUrl)
                    .setPlaylistName(playlistName)
                    .updatePlayList(true, id, uId)
                    .onResponse { m3uLoginResult.value = UpdateConnection(true, uId, it) }
                    .onError { m3uLoginResult.postValue(it) }
                    .execute()
            }
        } else {
            PurpleSDK.m3uLogin(url)
                .setEpgUrl(epgUrl)
                .setPlaylistName(playlistName)
                .onResponse { m3uLoginResult.value = UpdateConnection(false, 0L, it) }
                .onError { m3uLoginResult.postValue(it) }
                .execute()
        }
    }

    /**
     * Declared below m3uLogin but initialized with the other properties during construction, so it
     * exists before any call can reach the callbacks.
     */
    private val m3uLoginResult = MutableLiveData<Any?>()
    val m3uLoginResultLive: LiveData<Any?> get() = m3uLoginResult


    private val registerResult = MutableLiveData<Any?>()
    val registerResultLive: LiveData<Any?> get() = registerResult
    /**
     * Both outcomes are set directly with value into registerResult.
     */
    fun userIdPinRegister(id: String, pin: String) {
        PurpleSDK.userIdPinRegister(id, pin)
            .onResponse { registerResult.value = it }
            .onError { registerResult.value = it }
            .execute()
    }


    private val qrRegisterResult = MutableLiveData<Any?>()
    val qrRegisterResultLive: LiveData<Any?> get() = qrRegisterResult
    /**
     * Takes no input; the response or error goes to qrRegisterResult.
     */
    fun qrCodeRegister() {
        PurpleSDK.qrCodeRegister()
            .onResponse { qrRegisterResult.value = it }
            .onError { qrRegisterResult.postValue(it) }
            .execute()
    }

    /**
     * Public and mutable; every branch of loginWithCode writes its response or error here.
     */
    val codeLoginResult = MutableLiveData<Any?>()
    val codeLoginResultLive: LiveData<Any?> get() = codeLoginResult


    val playlistLoginResult = MutableLiveData<Any?>()
    val playlistLoginResultLive: LiveData<Any?> get() = playlistLoginResult


    val qrCodeLoginResult = MutableLiveData<Any?>()
    val qrCodeLoginResultLive: LiveData<Any?> get() = qrCodeLoginResult

    /**
     * Filled only by countLiveTvChannels.
     */
    private val liveTvCount = MutableLiveData<Long?>()
    val liveTvCountLive: LiveData<Long?> get() = liveTvCount

    val signInState = MutableLiveData<Boolean?>()
    val signInStateLive: LiveData<Boolean?> get() = signInState

    val progressState = MutableLiveData<Boolean?>()
    val progressStateLive: LiveData<Boolean?> get() = progressState

    var statusFlag = MutableLiveData<Boolean?>()
    val codeAndMessage = MutableLiveData<Pair<Int, String>>()
    /**
     * On success the device code is saved under KEY_ACTIVATION_CODE before the response is
     * published; on error that key is overwritten with an empty string, so a failed attempt also
     * discards a code stored by an earlier success.
     */
    fun activateDevice(deviceCode: String, appName: String) {
        PurpleSDK.activateDeviceLogin(deviceCode)
            .setAppName(appName)
            .onResponse {
                Log.d(TAG, "verifyDeviceCode: success : code = $it")
                AppPreferences2.putValue(PreferenceKey.KEY_ACTIVATION_CODE, deviceCode)
                deviceCodeResult.value = it
            }.onError {
                Log.d(TAG, "verifyDeviceCode: error : ${it.errorCode}")
                AppPreferences2.putValue(PreferenceKey.KEY_ACTIVATION_CODE, "")
                deviceCodeResult.postValue(it)
            }.execute()
    }

    /**
     * Stores KEY_DEVICE_ACTIVATED as true on success and false on error before publishing, so the
     * stored flag follows the latest attempt.
     */
    fun macKeyLogin(macKey: String, appName: String, appCode: String ?= null) {
        PurpleSDK.macKeyLogin(macKey)
            .setAppName(appName)
            .onResponse {
                AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_ACTIVATED, true)
                macKeyResult.value = it
            }.onError {
                Logger.logErrorWithTag(TAG, "verifyMacKeyCode - API request ERROR = $it")
                AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_ACTIVATED, false)
                macKeyResult.postValue(it)
            }.execute()
    }

    /**
     * Chooses between three request shapes. With isPlayStore, codeLogin is sent with an app name
     * read from a string resource. Otherwise, when the fixed app code is not blank, loginWithCode
     * carries that code, the package name as application id and debug off, posting both outcomes;
     * the last branch sends only the login code and sets both outcomes with value.
     */
    fun loginWithCode(isPlayStore: Boolean, loginCode: String) {
        Logger.logErrorWithTag("REBRAND", "Login CodeX: $loginCode, $isPlayStore")
        if (isPlayStore) {
            PurpleSDK.codeLogin(loginCode)
                .setAppName(MyApplication.getAppContexts().getString(AppResources.StringRes.logoImageResId))
                .onResponse { codeLoginResult.value = it }
                .onError { codeLoginResult.postValue(it) }
                .execute()
        } else {
            if(!isNullOrBlank("IB8C6L") ) {
                PurpleSDK.loginWithCode(loginCode)
                    .setAppCode("IB8C6L")
                    .setApplicationId(MyApplication.getAppContexts().packageName)
                    .setIsDebug(false)
                    .onResponse { codeLoginResult.postValue(it) }
                    .onError { codeLoginResult.postValue(it) }
                    .execute()
            } else {
                PurpleSDK.loginWithCode(loginCode)
                    .onResponse { codeLoginResult.value = it }
                    .onError { codeLoginResult.value = it }
                    .execute()
            }
        }

    }

    /**
     * Update mode needs uId; when it is null no request is sent and dnsLoginResult is left as it
     * was. The raw response is published without an UpdateConnection wrapper, so observers cannot
     * tell an update from a new connection by the value alone.
     */
    fun dnsLogin(userName: String,
                 password: String,
                 loginCode: String?,
                 playlistName: String,
                 appName: String?,
                 isUpdate: Boolean,
                 playId: String?,
                 uId: Long?
    ) {
        Logger.logWithTag(TAG, "purpleXstreamLogin: userName: $userName, loginCode: $loginCode, playId: $playId, uId :$uId")
        if (isUpdate) {
            if (uId != null)
                // A null loginCode (no code outside TV devices) is sent as an empty string.
                PurpleSDK.dnsLogin(userName, password, loginCode ?: "")
                    .setPlaylistName(playlistName.ifEmpty { "" })
                    .updatePlayList(true, playId, uId)
                    .onResponse { dnsLoginResult.value = it }
                    .onError { dnsLoginResult.value = it }
                    .execute()
        } else {
                PurpleSDK.dnsLogin(userName, password, loginCode ?: "")
                    .setPlaylistName(playlistName.ifEmpty { "" })
                    .onResponse { dnsLoginResult.value = it }
                    .onError { dnsLoginResult.value = it }
                    .execute()
        }
    }

    /**
     * Public and mutable; dnsLogin sets both outcomes here with value.
     */
    val dnsLoginResult = MutableLiveData<Any?>()
    val dnsLoginResultLive: LiveData<Any?> get() = dnsLoginResult

    /**
     * uId is non-null here, so update mode always sends updatePlayList; success is wrapped as in
     * m3uLogin, e.g. updating uId 7 yields UpdateConnection(true, 7, response).
     */
    fun oneStreamLogin(url: String,
                 playListName: String,
                 userName: String,
                 password: String,
                 isUpdate: Boolean,
                 id: String?,
                 uId: Long
    ) {
        Log.d(TAG, "purpleOneStreamLogin: isUpdate: $isUpdate, id: $id")
        if (isUpdate) {
            PurpleSDK.oneStreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .updatePlayList(true, id, uId)
                .onResponse { streamLoginResult.value = UpdateConnection(true, uId, it) }
                .onError { streamLoginResult.postValue(it) }
                .execute()
        } else {
            PurpleSDK.oneStreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .onResponse { streamLoginResult.value = UpdateConnection(false, 0L, it) }
                .onError { streamLoginResult.postValue(it) }
                .execute()
        }
    }

    /**
     * Same shape as oneStreamLogin but built on the Xtream request and writing into the same
     * streamLoginResult; errors here are set with value instead of posted.
     */
    fun xstreamLogin(
        url: String,
        playListName: String,
        userName: String,
        password: String,
        isUpdate: Boolean,
        id: String?,
        uId: Long
    ) {
        Log.d(TAG, "purpleXstreamLogin: isUpdate: $isUpdate, id: $id")
        if (isUpdate) {
            PurpleSDK.xstreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .updatePlayList(true, id, uId)
                .onResponse { streamLoginResult.value = UpdateConnection(true, uId, it) }
                .onError { streamLoginResult.value = it }
                .execute()
        } else {
            PurpleSDK.xstreamLogin(url)
                .setPlaylistName(playListName)
                .setUsername(userName)
                .setPassword(password)
                .onResponse { streamLoginResult.value = UpdateConnection(false, 0L, it) }
                .onError { streamLoginResult.value = it }
                .execute()
        }
    }


    /**
     * Both outcomes go straight into userIdPinLoginResult.
     */
    fun userIdPinLogin(id: String, pin: String) {
        PurpleSDK.userIdPinLogin(id, pin)
            .onResponse { userIdPinLoginResult.value = it }
            .onError { userIdPinLoginResult.value = it }
            .execute()
    }


    /**
     * Runs the database's live TV count query and stores the number its callback delivers in
     * liveTvCount.
     */
    fun countLiveTvChannels() {
        PurpleSDK.getDb().liveTv().searchAndSortCount { liveTvCount.value = it }
    }

    /**
     * Response is set with value and errors are posted, both into qrCodeLoginResult.
     */
    fun qrCodeLogin(qrCode: String) {
        PurpleSDK.qrCodeLogin(qrCode)
            .onResponse { qrCodeLoginResult.value = it }
            .onError { qrCodeLoginResult.postValue(it) }
            .execute()
    }

    private val cloudLoginResult = MutableLiveData<Any?>()
    val cloudLoginResultLive: LiveData<Any?> get() = cloudLoginResult

    /**
     * Declared with a non-null Any type, unlike the Any? results above.
     */
    private val cloudRegisterResult = MutableLiveData<Any>()
    val cloudRegisterResultLive: LiveData<Any> get() = cloudRegisterResult

    private val forgetPasswordResult = MutableLiveData<Any>()
    val forgetPasswordResultLive: LiveData<Any> get() = forgetPasswordResult


    /**
     * The success callback supplies two values and only the second is published; both outcomes are
     * posted into cloudLoginResult.
     */
    fun loginCloudUser(email: String, password: String) {
        PurpleSDK.loginCloudUser()
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse { _, s ->
                cloudLoginResult.postValue(s)
            }.onErrorResponse {
                cloudLoginResult.postValue(it)
            }.execute()
    }

    /**
     * Success publishes the second callback value; both outcomes are posted into
     * forgetPasswordResult.
     */
    fun forgetPassword(email: String) {
        PurpleSDK.forgetPasswordCloudUser()
            .setEmail(email)
            .onSuccessResponse { _, s ->
                forgetPasswordResult.postValue(s)
            }.onErrorResponse {
                forgetPasswordResult.postValue(it)
            }
            .execute()
    }



    /**
     * All four fields are set on the builder before execute; the second success value or the error
     * is posted into cloudRegisterResult.
     */
    fun registerCloudUser(firstName: String, lastName: String, email: String, password: String) {
        PurpleSDK.registerCloudUser()
            .setFirstName(firstName)
            .setLastName(lastName)
            .setEmail(email)
            .setPassword(password)
            .onSuccessResponse { _, s ->
                cloudRegisterResult.postValue(s)
            }.onErrorResponse {
                cloudRegisterResult.postValue(it)
            }
            .execute()
    }

    private val cloudUploadResult = MutableLiveData<Any>()
    val cloudUploadResultLive: LiveData<Any> get() = cloudUploadResult

    /**
     * Uploads the given connection; unlike the other cloud calls it sets value rather than
     * posting.
     */
    fun uploadPlaylistToCloud(model: ConnectionInfoModel) {
        PurpleSDK.uploadPlaylistToCloud()
            .setConnectionInfoModel(model)
            .onSuccessResponse { _, s ->
                cloudUploadResult.value = s
            }.onErrorResponse {
                cloudUploadResult.value = it
            }.execute()
    }
}
