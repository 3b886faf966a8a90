/*
 * Wraps the client interface in request methods that each run on this repository's IO coroutine
 * scope and answer an SdkResponseCallback. Most go through send, which wraps one blocking Retrofit
 * call in a single-element flow. send routes a thrown exception to onSdkError and hands the
 * Response to a collector: the default ResponseCallbackCollector, or one built per request with
 * the launched coroutine as receiver. loginUser and obtainCloudSyncProfileData launch their own
 * helpers on the same scope instead. The favourites, history and parental-control add calls read
 * the active profile id from ConfigCache while the call runs, so that profile must be stored
 * before they execute.
 */
package app.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.api.ClientApi
import kotlinx.coroutines.SupervisorJob
import app.api.ApiEndpoints
import callback.SdkResponseCallback
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.Call
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import prefs.ConfigCache
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import java.io.InputStream
import java.util.zip.GZIPInputStream
import retrofit2.Response

class ApiRepository(
    psApiInterface: ClientApi
) {
    /**
     * Public so the call-flow helpers (ExecuteCallFlow, MapCallFlow, ParamCallFlow) can reach the
     * client through the repository.
     */
    val apiInterface: ClientApi = psApiInterface
    /**
     * SupervisorJob keeps one failed request from cancelling the others on this scope; the IO
     * dispatcher fits the blocking execute() calls made inside it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Media-management profile calls. Each runs on [scope]; the collector named parses the answer
    // for the request's callback, the others hand it the body text.

    fun loginUser(url: String, userName: String, password: String, callback: SdkResponseCallback) {
        // Login bypasses send: fetchDataLoader gets the repository, the login URL, the credentials
        // as a map and the callback.
        scope.launch { fetchDataLoader(this@ApiRepository, ApiEndpoints.loginUrl(url), mapOf("username" to userName, "password" to password), callback) }
    }

    /**
     * No collector is given, so the default one answers.
     */
    fun registerUser(url: String, userName: String, password: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.registerUrl(url), mapOf("username" to userName, "password" to password)) })

    /**
     * A null pin is posted as an empty string.
     */
    fun accessProfile(url: String, profileId: String, pin: String?, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.profileAccessUrl(url, profileId), mapOf("pin" to pin.orEmpty())) }) { AccessProfileCollector(this, callback) }

    fun createDefaultProfile(url: String, playlistId: String, deviceId: String?, callback: SdkResponseCallback) =
        send(callback, {
            // A null deviceId is posted as an empty string, and the answer is parsed by
            // UserProfileResponseCollector.
            apiInterface.postRequest(ApiEndpoints.defaultProfileUrl(url), mapOf("playlist_id" to playlistId, "deviceId" to deviceId.orEmpty()))
        }) { UserProfileResponseCollector(this, callback) }

    fun obtainCloudSyncProfilesData(url: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.getAllProfiles(url) }) { AllProfilesFlowCollector(this, callback) }

    fun obtainCloudSyncProfileData(url: String, callback: SdkResponseCallback) {
        // The launched coroutine is passed to DeviceStatusFlowContinuation as its scope.
        scope.launch { DeviceStatusFlowContinuation(this@ApiRepository, url, callback)(this) }
    }

    /**
     * A null profileId becomes an empty segment when the URL is built; the same holds for the pin,
     * parental pin and delete calls below.
     */
    fun changeProfileImage(url: String, uid: Long, profileId: String?, image: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.changeProfileImageUrl(url, profileId.orEmpty()), mapOf("new_profile_image" to image)) })

    fun changeProfilePin(url: String, uid: Long, profileId: String?, pin: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.changePinUrl(url, profileId.orEmpty()), mapOf("new_pin" to pin)) })

    fun changeProfileParentalPin(url: String, uid: Long, profileId: String?, pin: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.changeParentalPinUrl(url, profileId.orEmpty()), mapOf("new_parental_pin" to pin)) })

    fun renameProfile(url: String, uid: Long, profileId: String?, name: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.postRequest(ApiEndpoints.renameProfileUrl(url), mapOf("profile_id" to profileId.orEmpty(), "profile_name" to name)) })

    /**
     * Goes through getRawResponse rather than fetch; the default collector answers.
     */
    fun deleteProfile(url: String, uid: Long, profileId: String?, callback: SdkResponseCallback) =
        send(callback, { apiInterface.getRawResponse(ApiEndpoints.deleteProfileUrl(url, profileId.orEmpty())) })

    fun getProfileByProfileId(url: String, profileId: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.fetch(ApiEndpoints.profileUrl(url, profileId)) })

    // Cloud sync of the active profile (ConfigCache.userProfileModel): favourites, history,
    // parental controls.

    private fun activeProfileId(): String = ConfigCache.userProfileModel?.profileId.orEmpty()

    /**
     * activeProfileId() is evaluated inside the lambda, so the profile current when the request
     * runs is the one fetched.
     */
    fun fetchAllFavourites(url: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.fetch(ApiEndpoints.profileFavoritesUrl(url, activeProfileId())) }) { FavouritesCollector(callback) }

    fun fetchAllHistory(url: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.fetch(ApiEndpoints.profileHistoryUrl(url, activeProfileId())) }) { HistoryResponseCollector2(this, callback) }

    /**
     * Unlike favourites and history, the profile id comes from the caller, not ConfigCache.
     */
    fun fetchAllParentalControl(url: String, profileId: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.fetch(ApiEndpoints.profileParentalControlUrl(url, profileId)) }) { ParentalControlCollector(this, callback) }

    /** Null ids and titles go as "", a null lock or hide as false; category_id repeats content_id. */
    fun addParentalControl(url: String, control: UpdateParentalControl, callback: SdkResponseCallback) =
        send(callback, {
            // lock and hide go as the strings "true" or "false"; content_type sends the enum's
            // type value.
            apiInterface.postRequest(ApiEndpoints.parentalControlUrl(url), mapOf(
                "profile_id" to activeProfileId(), "content_type" to control.content_type.type,
                "content_id" to control.content_id.orEmpty(), "content_url" to control.content_url,
                "category_id" to control.content_id.orEmpty(), "category_title" to control.category_name.orEmpty(),
                "lock" to "${control.lock ?: false}", "hide" to "${control.hide ?: false}"
            ))
        }) { ParentalControlResponseHandler(this, callback) }

    fun updateParentalControl(url: String, control: UpdateParentalControl, controlId: String, callback: SdkResponseCallback) =
        send(callback, {
            // The existing control is chosen by control_id, so neither profile_id nor content_type
            // nor content_id is sent.
            apiInterface.postRequest(ApiEndpoints.parentalControlUpdateUrl(url), mapOf(
                "control_id" to controlId, "content_url" to control.content_url,
                "category_id" to control.content_id.orEmpty(), "category_title" to control.category_name.orEmpty(),
                "lock" to "${control.lock ?: false}", "hide" to "${control.hide ?: false}"
            ))
        }) { ParentalControlResponseHandler(this, callback) }

    /** AI content search: the answer parsed to AIResponseModel, or null when it does not parse. */
    fun fetchAiContentApi(url: String, query: String, callback: SdkResponseCallback) =
        send(object : SdkResponseCallback by callback {
            // Every other callback method is delegated unchanged; a non-String response or a body
            // that is not valid JSON both end in null through runCatching, e.g. a body "oops"
            // yields onSdkResponse(null).
            override fun onSdkResponse(response: Any?) =
                callback.onSdkResponse(runCatching { Gson().fromJson(response as String, AIResponseModel::class.java) }.getOrNull())
        }, { apiInterface.fetch(ApiEndpoints.aiSearchUrl(url, query)) })

    // OpenSubtitles: the search answers a list of OpenSubtitleItem, a download link a gzip file.

    fun getSubtitleListFromOpenSubtitles(url: String, callback: SdkResponseCallback) =
        send(callback, { apiInterface.fetch(url) }) { SubtitleResponseCollector(this, callback) }

    /** The subtitle file of [item], unpacked; null when the link gives no file. Blocks. */
    fun getInputStreamFromOpenSubtitles(item: OpenSubtitleItem, imdbId: String): InputStream? =
        item.subDownloadLink?.let { apiInterface.fetch(it).execute() }
            ?.let { response -> response.errorBody()?.close(); response.body() }
            ?.let { body ->
                try {
                    // A missing link or a non-2xx answer (body() null) returns null. The caller
                    // owns the returned stream, and closing it closes the body. Building the gzip
                    // stream reads its header, so a body that is not gzip throws here.
                    GZIPInputStream(body.byteStream())
                } catch (e: Exception) {
                    // The body is closed because no stream wrapping it will reach the caller.
                    body.close()
                    throw e
                }
            }

    /** Runs [call] on [scope]; a failure reaches onSdkError, the answer goes through [collector]. */
    internal fun <T> send(
        callback: SdkResponseCallback,
        call: () -> Call<T>,
        collector: CoroutineScope.() -> FlowCollector<*> = { ResponseCallbackCollector(this, callback) }
    ) {
        // catch only sees upstream failures, those from building or executing the call; an
        // exception thrown inside the collector does not reach onSdkError.
        scope.launch {
            // The collector factory returns FlowCollector<*>, so the caller must pair each call
            // with a collector accepting its Response type; erasure keeps this from being checked
            // before emit.
            @Suppress("UNCHECKED_CAST")
            flow<Response<T>> { emit(call().execute()) }
                .catch { callback.onSdkError(it) }
                .collect(collector() as FlowCollector<Response<T>>)
        }
    }
}
