/*
 * Runs media-cloud account and profile requests. Each nested builder gathers values and listeners,
 * and its execute creates a new request, copies the listeners onto it, packs the values into a
 * MediaCloudConfiguration and calls one private operation. That operation checks the values it
 * needs and reports error code 6 when the check fails; otherwise it hands the call to
 * ApiRepository with a callback from this package. The callbacks either notify the listeners
 * directly or call the internal local-store methods, which write the profile table on dbScope and
 * then notify. The session userId in psData stamps stored profiles and is overwritten when a
 * profile is accessed.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import callback.SdkResponseCallback
import app.config2.DeviceSession
import app.config2.MediaCloudConfiguration
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMLoginRequestBuilder
import app.database.dao.CloudDaoImpl
import app.database.dao.UserProfileSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.remote.ApiRepository
import app.remote.UserProfileResponseCollector
import app.api.ApiEndpoints
import app.api.CloudCredentialChecker
import com.dorvobex.purplesdk.sdkmodels.PMediaDataLoginCModel
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import com.google.gson.Gson
import prefs.ConfigCache
import app.api.TextUtils2 as TextUtils

/**
 * Holds the listeners and the lazily fetched dependencies for one request. Builders create one
 * instance per execute call, so listeners and dbScope are not shared between requests they start.
 */
class PMediaMCloudLoginRequest : KoinComponent {

    /**
     * Receives a code and a payload. A builder copies its listener here once, inside execute, so a
     * listener given to the builder after execute is not seen.
     */
    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null

    /**
     * When this is null, errors are simply dropped, because every report in this class and its
     * callbacks goes through ?.invoke.
     */
    @JvmField
    internal var hErrorListener: ((PSCloudError) -> Unit)? = null

    /**
     * Resolved from Koin on first access, not at construction. Its connectionInfoModel.userId is
     * read to stamp stored profiles and is overwritten by updateLocalUserProfile.
     */
    internal val psData: DeviceSession by lazy { get() }

    /**
     * Resolved from Koin on first use; every local-store method reaches the table through its
     * userProfileDao().
     */
    internal val psDatabase: PSDatabase by lazy { get() }

    /**
     * Resolved from Koin on first use; every network operation in this class goes through this
     * repository.
     */
    internal val pSMediaManagementCloudApiRepository: ApiRepository by lazy {
        get<ApiRepository>()
    }


    /**
     * IO-dispatched scope for the local-store writes. The SupervisorJob keeps one failed launch
     * from cancelling the others started on this scope.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    /**
     * Fetches avatar data by passing baseUrl itself, with no endpoint added here.
     * GetAllAvatarBuilder fills baseUrl from its constructor argument, and the reply is forwarded
     * to the success listener unparsed.
     */
    private fun getAllAvatar(config: MediaCloudConfiguration) {

        config.run {

            // baseUrl is a config property, so the null check cannot smart-cast it; that is why it
            // is read again with !! below.
            if (baseUrl != null) {
                pSMediaManagementCloudApiRepository.obtainCloudSyncProfileData(
                    baseUrl!!,
                    object : SdkResponseCallback {
                        override fun onSdkToken(token: String) {

                        }

                        // The response is passed on with no cast, so its type is whatever the
                        // repository delivers.
                        override fun onSdkResponse(response: Any?) {

                            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, response)

                        }

                        // Uses the same mapping as AccessProfileResponseCallback,
                        // ProfileByIdCallback and RegisterCallback: a CustomException gives code
                        // 27 with its message, and anything else gives code 1.
                        override fun onSdkError(t: Throwable) {


                            if (t is CustomException) {
                                hErrorListener?.invoke(
                                    PSCloudError(
                                        t,
                                        27,
                                        t.message
                                    )
                                )
                            } else {
                                hErrorListener?.invoke(PSCloudError(t, 1))
                            }

                        }
                    }
                )

            } else {
                // Reached only when baseUrl is null; code 6 is the same missing-value report the
                // other operations send.
                hErrorListener?.invoke(
                    PSCloudError(
                        t = IllegalStateException("Do not forget to pass required credential"),
                        errorCode = 6,
                        errorMsg = "Do not forget to pass required credential"
                    )
                )
            }

        }
    }


    /**
     * Logs in with baseUrl, userName and password. The credentials are written to ConfigCache
     * before the network call starts, so they stay saved even when the login fails. LoginCallback
     * turns the reply into listener calls.
     */
    private fun loginMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            // with makes letAllNotNull and letNotNull callable without a qualifier. The lambda's
            // parameters, not the config properties, are what the request uses.
            with(CloudCredentialChecker) {
                // When letAllNotNull returns null, error code 6 is reported; the request itself is
                // only started from inside the lambda.
                if (letAllNotNull(baseUrl, userName, password) { url, name, pass ->
                        // The login LoginTokenRefresher signs in with again when a token is refused
                        ConfigCache.prefEditor.putString("PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl", Gson().toJson(PMediaDataLoginCModel(name, pass))).commit()
                        // LoginCallback holds this request, so its replies reach the listeners
                        // copied here by execute.
                        pSMediaManagementCloudApiRepository.loginUser(
                            url,
                            name,
                            pass,
                            LoginCallback(this@PMediaMCloudLoginRequest)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }


    /**
     * Registers a user with the same three checked values as login. Unlike login, it stores
     * nothing in ConfigCache. RegisterCallback reports SUCCESS_REGISTER or an error code.
     */
    private fun registerMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letAllNotNull(
                        baseUrl,
                        userName,
                        password
                    ) { url, name, pass ->
                        pSMediaManagementCloudApiRepository.registerUser(
                            url,
                            name,
                            pass,
                            RegisterCallback(this@PMediaMCloudLoginRequest)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }


    /**
     * Opens a profile. baseUrl and profileId are checked, but pin is not and is sent as the config
     * holds it. On success, AccessProfileResponseCallback stores the returned profile and makes
     * its user_id the session userId.
     */
    private fun accessProfileMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letNotNull(
                        baseUrl,
                        profileId
                    ) { url, id ->
                        pSMediaManagementCloudApiRepository.accessProfile(
                            url,
                            id,
                            pin,
                            AccessProfileResponseCallback(this@PMediaMCloudLoginRequest)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }


    /**
     * Creates a profile on the server. Only baseUrl and profileName are checked, and createProfile
     * reads the profile fields from config itself, which is why the name argument is ignored.
     * ProfileCreateCallback keeps config so it can build a local profile if the server call fails.
     */
    private fun createProfileMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letNotNull(
                        baseUrl,
                        profileName
                    ) { url, _ ->
                        pSMediaManagementCloudApiRepository.createProfile(
                            url,
                            config,
                            ProfileCreateCallback(this@PMediaMCloudLoginRequest, config)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }


    /**
     * Creates a default profile for playlistId; deviceId is not checked and may be null. On error,
     * DefaultProfileCreateCallback inserts a local profile holding just playlistId and the session
     * userId.
     */
    private fun createDefaultProfileMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letNotNull(
                        baseUrl,
                        playlistId
                    ) { url, id ->
                        pSMediaManagementCloudApiRepository.createDefaultProfile(
                            url,
                            id,
                            deviceId,
                            DefaultProfileCreateCallback(this@PMediaMCloudLoginRequest, config)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        }
    }


    /**
     * Lists profiles and merges them into the local table. With cloud sync off, no network call is
     * made. With it on, a failed fetch still ends in fetchLocalAndCloudUserProfile with an empty
     * list, so the local rows are delivered either way. Within this method, only a null baseUrl is
     * reported as an error.
     */
    private fun getAllProfilesMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        if (PurpleSDK.isCloudSyncOn()) {
            config.run {
                if (baseUrl != null) {
                    // orEmpty only satisfies the type, since the null check above does not
                    // smart-cast a config property.
                    val allProfileApiUrl = ApiEndpoints.profileListUrl(baseUrl.orEmpty())
                    pSMediaManagementCloudApiRepository.obtainCloudSyncProfilesData(allProfileApiUrl, object : SdkResponseCallback {

                        override fun onSdkToken(token: String) {}

                        override fun onSdkResponse(response: Any?) {

                            // Keeps only UserProfileModel elements, and a null or non-List
                            // response becomes an empty list. Example: a list of a model, a String
                            // and another model yields two profiles.
                            val userProfiles = (response as? List<*>)?.filterIsInstance<UserProfileModel>().orEmpty()

                            fetchLocalAndCloudUserProfile(
                                userProfiles
                            )


                        }

                        // A fetch error is not reported; it is treated as zero cloud profiles, so
                        // only the local rows come back.
                        override fun onSdkError(t: Throwable) {
                            fetchLocalAndCloudUserProfile(emptyList())
                        }

                    })
                } else {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }
        } else {
            // With cloud sync off, the local rows for the session userId are delivered without a
            // network call.
            fetchLocalAndCloudUserProfile(emptyList())
        }

    }


    /**
     * Changes a profile image. baseUrl, uId and newProfileImage are checked, but profileId is not:
     * the server call gets it as it stands, and the local update gets profileId.orEmpty().
     * ProfileImageUpdateCallback runs the local update after the server replies, on success and on
     * error alike.
     */
    private fun changeProfileImageMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letAllNotNull(
                        baseUrl,
                        uId,
                        newProfileImage
                    ) { url, userUid, image ->
                        pSMediaManagementCloudApiRepository.changeProfileImage(
                            url,
                            userUid,
                            profileId,
                            image,
                            ProfileImageUpdateCallback { message ->
                                changeProfileImageLocalUserProfile(image, profileId.orEmpty(), userUid, message)
                            })
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Same flow as the image change, for newPin. baseUrl, uId and newPin are checked and profileId
     * is passed unchecked. PinUpdateCallback writes the pin locally whether or not the server call
     * succeeds.
     */
    private fun changeProfilePinMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letAllNotNull(
                        baseUrl,
                        uId,
                        newPin
                    ) { url, userUid, pinValue ->
                        pSMediaManagementCloudApiRepository.changeProfilePin(
                            url,
                            userUid,
                            profileId,
                            pinValue,
                            PinUpdateCallback { message ->
                                changeProfilePinLocalUserProfile(pinValue, profileId.orEmpty(), userUid, message)
                            })
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Same flow again, for newParentalPin. The lambda given to ParentalPinUpdateCallback writes
     * the parental pin locally with whatever message it is handed.
     */
    private fun changeProfileParentalPinMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letAllNotNull(
                        baseUrl,
                        uId,
                        newParentalPin
                    ) { url, userUid, parentalPinValue ->
                        pSMediaManagementCloudApiRepository.changeProfileParentalPin(
                            url,
                            userUid,
                            profileId,
                            parentalPinValue,
                            ParentalPinUpdateCallback { message ->
                                changeProfileParentalPinLocalUserProfile(
                                    parentalPinValue,
                                    profileId.orEmpty(),
                                    userUid,
                                    message
                                )
                            })
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Renames a profile, where profileName is the new name. ProfileRenameCallback runs the local
     * rename with the server message, or with an empty message when the call fails.
     */
    private fun renameProfileMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letAllNotNull(
                        baseUrl,
                        uId,
                        profileName
                    ) { url, userUid, name ->
                        pSMediaManagementCloudApiRepository.renameProfile(
                            url,
                            userUid,
                            profileId,
                            name,
                            ProfileRenameCallback { message ->
                                renameLocalUserProfile(name, profileId.orEmpty(), userUid, message)
                            })
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Deletes a profile. baseUrl and uId are checked and profileId is sent unchecked.
     * ProfileDeleteCallback removes the local row on both success and error.
     */
    private fun deleteProfileMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letNotNull(
                        baseUrl,
                        uId
                    ) { url, userUid ->
                        pSMediaManagementCloudApiRepository.deleteProfile(
                            url,
                            userUid,
                            profileId,
                            ProfileDeleteCallback(this@PMediaMCloudLoginRequest, profileId.orEmpty(), userUid)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Fetches one profile by id after baseUrl and profileId pass the check. ProfileByIdCallback
     * reports the parsed or raw reply, and nothing is written locally.
     */
    private fun getProfileByProfileIdMediaMUser(config: MediaCloudConfiguration) {
        // Must have to go for internet call
        config.run {
            with(CloudCredentialChecker) {
                if (letNotNull(
                        baseUrl,
                        profileId
                    ) { url, id ->
                        pSMediaManagementCloudApiRepository.getProfileByProfileId(
                            url,
                            id,
                            ProfileByIdCallback(this@PMediaMCloudLoginRequest)
                        )
                    } == null
                ) {
                    hErrorListener?.invoke(
                        PSCloudError(
                            t = IllegalStateException("Do not forget to pass required credential"),
                            errorCode = 6,
                            errorMsg = "Do not forget to pass required credential"
                        )
                    )
                }
            }

        }
    }


    /**
     * Stamps every cloud profile with the session userId, syncs them by id (UserProfileSync: each
     * stands once, the active mark kept), then reports all stored rows for that userId, not just
     * the fetched ones. An empty input therefore yields the existing local profiles, untouched.
     * The sync must come before the select so new rows are included.
     */
    private fun fetchLocalAndCloudUserProfile(mediaUserProfileModels: List<UserProfileModel>) {
        // Runs on the IO dispatcher because it reads and writes the database, so this method
        // returns before the work is done.
        dbScope.launch {

            psDatabase.userProfileDao().let { dao ->

                mediaUserProfileModels.onEach { profile ->
                    profile.userId = psData.connectionInfoModel.userId
                }

                if (mediaUserProfileModels.isNotEmpty()) UserProfileSync.syncUserProfiles(dao, mediaUserProfileModels)

                val profiles = dao.selectUserProfilesByUserId(psData.connectionInfoModel.userId)
                // The rows are handed to LoginListSuccessCoroutine through launchOnMain rather
                // than from this IO coroutine.
                launchOnMain { LoginListSuccessCoroutine(this@PMediaMCloudLoginRequest, profiles, null).invoke(this, null) }
            }
        }
    }

    /**
     * Replaces any connectionId on the model with the session userId before inserting, then reports
     * the stored profile with 200 on the main thread.
     */
    internal fun insertLocalUserProfile(mediaUserProfileModel: UserProfileModel) {
        dbScope.launch {
            // Only userId is set here; connectionId stays as the model holds it, and
            // createProfileFillLocalUserProfileInfo fills it from the session uid.
            mediaUserProfileModel.userId = psData.connectionInfoModel.userId
            psDatabase.userProfileDao().insertUserProfile(
                mediaUserProfileModel
            )
            // The insert and this notification run in order inside one coroutine, so the
            // notification comes after the row is written. NotifyLoginSuccess gets the same model
            // object that was inserted.
            launchOnMain { NotifyLoginSuccess(this@PMediaMCloudLoginRequest, mediaUserProfileModel, null).invoke(this, null) }
        }
    }

    /**
     * Writes an accessed profile into the local table and makes its user_id the session userId.
     * Nothing is reported here; AccessProfileResponseCallback calls the success listener itself.
     */
    internal fun updateLocalUserProfile(mediaUserProfileModel: AccessProfileModel) {
        dbScope.launch {
            psDatabase.userProfileDao().run {
                val profile = mediaUserProfileModel.profile
                // This changes shared session state: later inserts and profile listings use this
                // userId. A null profile sets it to null.
                psData.connectionInfoModel.userId = profile?.user_id
                // Copies the reply's snake_case fields into a UserProfileModel. With a null
                // profile, every field is null except _id, which orEmpty turns into an empty
                // string.
                updateUserProfile(
                    UserProfileModel(
                        _id = profile?._id.orEmpty(), profileName = profile?.profile_name, pin = profile?.pin,
                        profileId = profile?.profile_id, profileImage = profile?.profile_image, parentalPin = profile?.parental_pin,
                        playlistId = profile?.playlist_id,
                        userId = profile?.user_id
                    )
                )
            }
        }
    }

    /**
     * Writes the new image URL for the row matched by profileId, with uId passed as connectionId,
     * then reports the message. The success listener is called from this IO coroutine rather than
     * through launchOnMain, and it is called even when a failed server call left the message
     * empty.
     */
    internal fun changeProfileImageLocalUserProfile(
        imageUrl: String,
        profileId: String,
        uId: Long,
        message: String,
    ) {
        dbScope.launch {
            psDatabase.userProfileDao().updateUserProfileImageUrl(
                profileImageUrl = imageUrl,
                profileId = profileId,
                connectionId = uId
            )
            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
        }
    }

    /**
     * Pin counterpart of the image update: the row is matched by profileId and connectionId = uId,
     * and the listener is called from the IO coroutine.
     */
    internal fun changeProfilePinLocalUserProfile(
        pin: String,
        profileId: String,
        uId: Long,
        message: String,
    ) {
        dbScope.launch {
            psDatabase.userProfileDao().updateUserProfilePin(pin = pin, profileId = profileId, connectionId = uId)
            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
        }

    }

    /**
     * Parental-pin counterpart of the pin update, with the same row matching and the same listener
     * thread.
     */
    internal fun changeProfileParentalPinLocalUserProfile(
        parentalPin: String,
        profileId: String,
        uId: Long,
        message: String,
    ) {
        dbScope.launch {
            psDatabase.userProfileDao().updateUserProfileParentalPin(
                parentalPin = parentalPin,
                profileId = profileId,
                connectionId = uId
            )
            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
        }
    }

    /**
     * Stores the new name for the row matched by profileId and connectionId = uId. It then reports
     * the message from ProfileRenameCallback from the IO coroutine.
     */
    internal fun renameLocalUserProfile(
        profileName: String,
        profileId: String,
        uId: Long,
        message: String,
    ) {
        dbScope.launch {
            psDatabase.userProfileDao().updateUserProfileName(
                profileName = profileName,
                profileId = profileId,
                connectionId = uId
            )
            hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
        }
    }

    /**
     * Unlike the other local-store methods, this runs on the caller's thread without dbScope, so
     * the delete finishes before the listener is called. The cast throws ClassCastException if
     * userProfileDao() returns a DAO that is not a CloudDaoImpl.
     */
    internal fun deleteLocalUserProfile(profileId: String, uId: Long, message: String) {
        (psDatabase.userProfileDao() as CloudDaoImpl).deleteProfileByKey(uId, profileId)
        // Called even after a failed server delete, in which case ProfileDeleteCallback passes an
        // empty message.
        hSuccessListener?.invoke(PSSuccessCode.SUCCESS_OK, message)
    }

    /**
     * Collects login credentials and runs loginMediaMUser. Listeners and values must be set before
     * execute, which copies them once into a new request.
     */
    @Suppress("unused")
    class LoginMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Read from PurpleSDK when the builder is created, so a base URL changed afterwards is not
         * picked up by this builder.
         */
        private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()
        /**
         * Stays null unless setUserName receives a value for which TextUtils.isNullOrEmpty is
         * false.
         */
        private var userName: String? = null
        /**
         * Starts at a built-in default, so the password is never null, and an empty value passed
         * to setPassword keeps the default.
         */
        private var password: String = "DEFAULT_PASSWORD_PLACEHOLDER"


        /**
         * Set custom user name for posting form data
         */
        fun setUserName(userName: String) = apply {
            // A value for which TextUtils.isNullOrEmpty is true is ignored, and the previous name
            // is kept.
            if (!TextUtils.isNullOrEmpty(userName)) {
                this.userName = userName
            }
        }

        /**
         * Set custom password for posting form data
         * Defaults to a built-in value
         */
        fun setPassword(password: String) = apply {
            if (!TextUtils.isNullOrEmpty(password)) {
                this.password = password
            }
        }

        /**
         * Returns the builder so calls can chain; a later call replaces an earlier listener.
         */
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Each call builds a fresh request and configuration, so one builder can execute several
         * times with the same values.
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@LoginMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@LoginMediaMUserBuilder.hErrorListener
            }.loginMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.baseUrl = this@LoginMediaMUserBuilder.baseUrl
                    this.userName = this@LoginMediaMUserBuilder.userName
                    this.password = this@LoginMediaMUserBuilder.password
                    return@with this
                }
            )
        }
    }

    /**
     * Same fields and defaults as LoginMediaMUserBuilder, but execute runs registerMediaMUser,
     * which saves no credentials.
     */
    class RegisterMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()
        private var userName: String? = null
        private var password: String = "DEFAULT_PASSWORD_PLACEHOLDER"


        /**
         * Set custom user name for posting form data
         */
        fun setUserName(userName: String) = apply {
            if (!TextUtils.isNullOrEmpty(userName)) {
                this.userName = userName
            }
        }

        /**
         * Set custom password for posting form data
         * Defaults to a built-in value
         */
        fun setPassword(password: String) = apply {
            if (!TextUtils.isNullOrEmpty(password)) {
                this.password = password
            }
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }


        /**
         * The codes the listeners receive come from RegisterCallback.
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@RegisterMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@RegisterMediaMUserBuilder.hErrorListener
            }.registerMediaMUser(with(MediaCloudConfiguration()) {
                this.baseUrl = this@RegisterMediaMUserBuilder.baseUrl
                this.userName = this@RegisterMediaMUserBuilder.userName
                this.password = this@RegisterMediaMUserBuilder.password
                return@with this
            })
        }
    }

    /**
     * Collects profileId and pin and runs accessProfileMediaMUser. On success, that method stores
     * the profile and resets the session userId.
     */
    class AccessProfileMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()
        private var profileId: String? = null
        /**
         * pin is a non-null String, which is why setRequiredParams maps a null argument through
         * orEmpty.
         */
        private var pin: String = ""

        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, pin: String?) = apply {
            // A null profileId is stored as is and left to the check in accessProfileMediaMUser.
            this.profileId = profileId
            this.pin = pin.orEmpty()
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@AccessProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@AccessProfileMediaMUserBuilder.hErrorListener
            }.accessProfileMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.baseUrl = this@AccessProfileMediaMUserBuilder.baseUrl
                    this.profileId = this@AccessProfileMediaMUserBuilder.profileId
                    this.pin = this@AccessProfileMediaMUserBuilder.pin
                    return@with this
                }
            )
        }
    }


    /**
     * Collects profile fields for createProfileMediaMUser. Only profileName and the base URL are
     * checked there; the other fields are sent only when non-null.
     */
    class CreateProfileMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()
        private var playlistId: String? = null
        private var profileName: String? = null
        private var pin: String? = null
        private var profileImage: String? = null
        private var parentalPin: String? = null
        private var deviceId: String? = null

        @Suppress("unused")
        private var token: String? = null

        /**
         * Set required params of request
         */
        fun setRequiredParams(
            playlistId: String?,
            profileName: String?,
            pin: String?,
            profileImage: String?,
            parentalPin: String?,
            deviceId: String?,
        ) = apply {
            // Any argument may be null. A null field is dropped from the form by createProfile and
            // stays null in the local fallback profile.
            this.playlistId = playlistId
            this.profileName = profileName
            this.pin = pin
            this.profileImage = profileImage
            this.parentalPin = parentalPin
            this.deviceId = deviceId
        }

        /**
         * Set auth header params of request
         */
        fun setHeaderToken(
            token: String,
        ) = apply {
            if (!TextUtils.isNullOrEmpty(token)) {
                this.token = token
            }
        }


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            // let plus with does what apply does in the other builders: copy the listeners, then
            // return the request.
            PMediaMCloudLoginRequest().let {
                with(it) {
                    this.hSuccessListener = this@CreateProfileMediaMUserBuilder.hSuccessListener
                    this.hErrorListener = this@CreateProfileMediaMUserBuilder.hErrorListener
                }
                return@let it
            }.createProfileMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.baseUrl = this@CreateProfileMediaMUserBuilder.baseUrl
                    this.playlistId = this@CreateProfileMediaMUserBuilder.playlistId
                    this.profileName = this@CreateProfileMediaMUserBuilder.profileName
                    this.pin = this@CreateProfileMediaMUserBuilder.pin
                    this.profileImage = this@CreateProfileMediaMUserBuilder.profileImage
                    this.parentalPin = this@CreateProfileMediaMUserBuilder.parentalPin
                    this.deviceId = this@CreateProfileMediaMUserBuilder.deviceId

                    return@with this
                }
            )
        }
    }


    /**
     * Collects playlistId and deviceId for createDefaultProfileMediaMUser. It holds no base URL,
     * so that method checks whatever baseUrl a new MediaCloudConfiguration already has.
     */
    class CreateDefaultProfileMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var playlistId: String? = null
        private var deviceId: String? = null


        /**
         * Set required params of request
         */
        fun setRequiredParams(
            playlistId: String?,

            deviceId: String?,
        ) = apply {
            this.playlistId = playlistId
            this.deviceId = deviceId
        }



        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().let {
                with(it) {
                    this.hSuccessListener = this@CreateDefaultProfileMediaMUserBuilder.hSuccessListener
                    this.hErrorListener = this@CreateDefaultProfileMediaMUserBuilder.hErrorListener
                }
                return@let it
            }.createDefaultProfileMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.playlistId = this@CreateDefaultProfileMediaMUserBuilder.playlistId
                    this.deviceId = this@CreateDefaultProfileMediaMUserBuilder.deviceId

                    return@with this
                }
            )
        }
    }


    /**
     * Carries only a base URL. The profile list is delivered through fetchLocalAndCloudUserProfile
     * rather than by a direct call to the success listener.
     */
    class GetAllProfilesMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        /**
         * Read from PurpleSDK when the builder is created.
         */
        private var baseUrl: String? = PurpleSDK.getUserMediaDataBaseUrl()


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetAllProfilesMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@GetAllProfilesMediaMUserBuilder.hErrorListener
            }.getAllProfilesMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.baseUrl = this@GetAllProfilesMediaMUserBuilder.baseUrl
                    return@with this
                }
            )
        }
    }


    /**
     * Collects profileId, the new image and uId for changeProfileImageMediaMUser. Like the other
     * change builders, it sets no base URL on the configuration.
     */
    class ChangeProfileImageMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var profileId: String? = null
        private var newImage: String? = null
        /**
         * Defaults to 0L when setRequiredParams is not called. It is sent as uId and matched as
         * connectionId in the local update.
         */
        private var uId: Long = 0L


        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, newImage: String?, uId: Long) = apply {
            this.profileId = profileId
            this.newImage = newImage
            this.uId = uId
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@ChangeProfileImageMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfileImageMediaMUserBuilder.hErrorListener
            }.changeProfileImageMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.profileId = this@ChangeProfileImageMediaMUserBuilder.profileId
                    this.newProfileImage = this@ChangeProfileImageMediaMUserBuilder.newImage
                    this.uId = this@ChangeProfileImageMediaMUserBuilder.uId
                    return@with this
                }
            )
        }
    }


    /**
     * Collects profileId, newPin and uId for changeProfilePinMediaMUser. The local pin changes
     * even when the server call fails, and uId defaults to 0L.
     */
    class ChangeProfilePinMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var profileId: String? = null
        private var newPin: String? = null
        private var uId: Long = 0L


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, newPin: String?, uId: Long) = apply {
            this.profileId = profileId
            this.newPin = newPin
            this.uId = uId

        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@ChangeProfilePinMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfilePinMediaMUserBuilder.hErrorListener
            }.changeProfilePinMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.profileId = this@ChangeProfilePinMediaMUserBuilder.profileId
                    this.newPin = this@ChangeProfilePinMediaMUserBuilder.newPin
                    this.uId = this@ChangeProfilePinMediaMUserBuilder.uId
                    return@with this
                }
            )
        }
    }


    /**
     * Parental-pin counterpart of ChangeProfilePinMediaMUserBuilder, with the same defaults.
     */
    class ChangeProfileParentalPinMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var profileId: String? = null
        private var newParentalPin: String? = null
        private var uId: Long = 0L


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, newParentalPin: String?, uId: Long) = apply {
            this.profileId = profileId
            this.newParentalPin = newParentalPin
            this.uId = uId
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@ChangeProfileParentalPinMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@ChangeProfileParentalPinMediaMUserBuilder.hErrorListener
            }.changeProfileParentalPinMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.profileId = this@ChangeProfileParentalPinMediaMUserBuilder.profileId
                    this.newParentalPin = this@ChangeProfileParentalPinMediaMUserBuilder.newParentalPin
                    this.uId = this@ChangeProfileParentalPinMediaMUserBuilder.uId
                    return@with this
                }
            )
        }
    }


    /**
     * Collects profileId, the new profileName and uId for renameProfileMediaMUser.
     */
    class RenameProfileMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var profileId: String? = null
        private var profileName: String? = null
        private var uId: Long = 0L


        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }


        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, profileName: String?, uId: Long) = apply {
            this.profileId = profileId
            this.profileName = profileName
            this.uId = uId
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@RenameProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@RenameProfileMediaMUserBuilder.hErrorListener
            }.renameProfileMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.profileId = this@RenameProfileMediaMUserBuilder.profileId
                    this.profileName = this@RenameProfileMediaMUserBuilder.profileName
                    this.uId = this@RenameProfileMediaMUserBuilder.uId
                    return@with this
                }
            )
        }
    }


    /**
     * Collects profileId and uId for deleteProfileMediaMUser. The local row is removed whether the
     * server delete succeeds or fails.
     */
    class DeleteProfileMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var profileId: String? = null
        private var uId: Long = 0L


        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?, uId: Long) = apply {
            this.profileId = profileId
            this.uId = uId
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@DeleteProfileMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@DeleteProfileMediaMUserBuilder.hErrorListener
            }.deleteProfileMediaMUser(
                with(MediaCloudConfiguration()) {
                    this.profileId = this@DeleteProfileMediaMUserBuilder.profileId
                    this.uId = this@DeleteProfileMediaMUserBuilder.uId

                    return@with this
                }
            )
        }
    }

    /**
     * Collects profileId for getProfileByProfileIdMediaMUser. The reply comes from
     * ProfileByIdCallback, and nothing is stored.
     */
    class GetProfileByProfileIdMediaMUserBuilder internal constructor() : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null

        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var profileId: String? = null

        /**
         * Set required params of request
         */
        fun setRequiredParams(profileId: String?) = apply {
            this.profileId = profileId
        }

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
            this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }

        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetProfileByProfileIdMediaMUserBuilder.hSuccessListener
                this.hErrorListener = this@GetProfileByProfileIdMediaMUserBuilder.hErrorListener
            }.getProfileByProfileIdMediaMUser(
                with(MediaCloudConfiguration()) {

                    this.profileId = this@GetProfileByProfileIdMediaMUserBuilder.profileId

                    return@with this
                }
            )
        }
    }


    /**
     * Runs getAllAvatar against the URL given to the constructor instead of reading
     * PurpleSDK.getUserMediaDataBaseUrl().
     */
    class GetAllAvatarBuilder internal constructor(
        avatarUrl: String,
    ) : PMediaMLoginRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        private var baseUrl: String? = avatarUrl

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit) = apply {
           this.hSuccessListener = listener
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit) = apply {
            this.hErrorListener = listener
        }


        /**
         * Execute request with parameters
         */
        fun execute() {
            PMediaMCloudLoginRequest().apply {
                this.hSuccessListener = this@GetAllAvatarBuilder.hSuccessListener
                this.hErrorListener = this@GetAllAvatarBuilder.hErrorListener
            }.getAllAvatar(
                with(MediaCloudConfiguration()) {
                    this.baseUrl = this@GetAllAvatarBuilder.baseUrl
                    return@with this
                }
            )
        }
    }


    /**
     * Builds the local fallback profiles that the create callbacks insert when the server call
     * fails.
     */
    companion object {
        /**
         * Copies the profile fields from config and takes userId and connectionId from the
         * session. _id and profileId are not passed, so the model keeps its defaults for them.
         */
        internal fun createProfileFillLocalUserProfileInfo(config: MediaCloudConfiguration, request: PMediaMCloudLoginRequest) {
            config.run {
                request.insertLocalUserProfile(
                    mediaUserProfileModel = UserProfileModel(
                        pin = pin,
                        profileImage = profileImage,
                        profileName = profileName,
                        parentalPin = parentalPin,
                        playlistId = playlistId,
                        userId = request.psData.connectionInfoModel.userId,
                        connectionId = request.psData.connectionInfoModel.uid,
                    )
                )
            }
        }

        /**
         * Minimal fallback that sets only playlistId and the session userId;
         * insertLocalUserProfile then sets userId again from the session.
         */
        internal fun createDefaultProfileFillLocalUserProfileInfo(config: MediaCloudConfiguration, request: PMediaMCloudLoginRequest) {
            config.run {
                request.insertLocalUserProfile(UserProfileModel(playlistId = playlistId, userId = request.psData.connectionInfoModel.userId))
            }
        }
    }

}

/** Posts a new profile (name, pins, image, playlist, device) to the media backend. */
internal fun ApiRepository.createProfile(url: String, config: MediaCloudConfiguration, callback: SdkResponseCallback) =
    send(callback, {
        // Null fields are dropped from the form rather than sent. Example: profileName "Kids",
        // playlistId "p1" and all other fields null give the map {profile_name=Kids,
        // playlist_id=p1}.
        apiInterface.postRequest(ApiEndpoints.profilesUrl(url), listOf(
            "profile_name" to config.profileName, "pin" to config.pin, "profile_image" to config.profileImage,
            "parental_pin" to config.parentalPin, "playlist_id" to config.playlistId, "deviceId" to config.deviceId
        ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    }) { UserProfileResponseCollector(this, callback) }
