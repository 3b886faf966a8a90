/*
 * Keeps a profile's favourites, watch history and AI answers in step between a media cloud backend
 * and the local database. Each builder collects parameters and two listeners, fills a
 * MediaCloudConfiguration and hands it to a fresh PMediaMCloudPlaylistRequest. That request's
 * private method calls an ApiRepository extension, and its SdkResponseCallback writes the outcome
 * to PSDatabase on dbScope before reporting a WVMediaMPlaylistResponseCode to the success
 * listener. Missing inputs are reported at once with error code 6 and failed requests with code 1,
 * or 27 for a CustomException in the bulk calls. Adding or removing one favourite and adding or
 * deleting a history entry still update the local database when the request fails. Rows are tied
 * to the connection and profile read from DeviceSession, while the extensions at the end take the
 * profile id from ConfigCache for the request bodies.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Activity
import android.content.Context
import android.net.Uri
import callback.SdkResponseCallback
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import com.dorvobex.purplesdk.sdkmodels.ai.PurpleAIResponseModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.builders.PMediaMPlaylistRequestBuilder
import app.config2.DeviceSession
import app.config2.MediaCloudConfiguration
import parsing.ResponseUtils
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import mapper.toUserDataManageModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import app.remote.ApiRepository
import app.api.CloudCredentialChecker.safeLet
import app.api.ApiEndpoints
import app.remote.FavouriteResponseCollector
import app.remote.FavouriteResponseCollector2
import app.remote.HistoryResponseCollector
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavoriteModelRequest
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.BulkFavouriteRequest
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import prefs.ConfigCache
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One instance serves one request: the builders create it, set its two listener fields and call
 * exactly one private method, whose callbacks later read those fields. A KoinComponent, so the
 * session, database and repository are resolved lazily from the Koin graph on first use, not at
 * construction.
 */
class PMediaMCloudPlaylistRequest : KoinComponent {

    /**
     * The active connection (uid, playlistId) and profile (profileId, uid) that every local row
     * written here is keyed by; a missing profile is written as local profile 0.
     */
    internal val psData: DeviceSession by lazy { get() }
    /**
     * Resolved lazily from Koin; its DAOs are only called inside dbScope coroutines.
     */
    val psDatabase: PSDatabase by lazy { get() }
    /**
     * Assigned by the builders right after construction and before the request method runs. The
     * missing-parameter error is raised synchronously inside that method, so a listener set any
     * later would miss it. A null listener makes every report a no-op.
     */
    @JvmField
    internal var hSuccessListener: ((Int, Any?) -> Unit)? = null
    /**
     * Receives PSCloudError values: code 6 for missing inputs, 1 for failed requests, 27 for a
     * CustomException in the bulk favourite calls.
     */
    private var hErrorListener: ((PSCloudError) -> Unit)? = null

    /**
     * With a SupervisorJob one failing child does not cancel the other launches, and a launch
     * starts on the main dispatcher unless it names another (the subtitle download runs on IO).
     */
    internal val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Lazily resolved ApiRepository; the extension functions at the end of this file add the media
     * and AI calls used below.
     */
    internal val pSMediaManagementCloudApiRepository: ApiRepository by lazy {
        get()
    }

    /**
     * Takes no parameters: execute passes an empty MediaCloudConfiguration, so whatever baseUrl
     * that configuration carries by default decides whether the fetch starts or the code 6 error
     * is reported.
     */
    class FetchAllFavFromCloudMediaMBuilder() : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAllFavFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAllFavFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * Only the listeners are copied to the new request; fetchAllFavFromCloudMedia then writes
         * the fetched list to the database and calls no success listener.
         */
        fun execute() {
            val builder = MediaCloudConfiguration()
            PMediaMCloudPlaylistRequest().apply {
                hSuccessListener = this@FetchAllFavFromCloudMediaMBuilder.hSuccessListener
                hErrorListener = this@FetchAllFavFromCloudMediaMBuilder.hErrorListener
                fetchAllFavFromCloudMedia(builder)
            }
        }
    }

    /**
     * Chooses between adding and removing one favourite from the hIsFavorite flag, so one builder
     * covers both directions of a favourite toggle.
     */
    class UpdateFavouriteToCloudMediaMBuilder() : PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var contentType: PSContentType? = null
        private var contentIdOrSeriesId: String? = null
        private var contentUrl: String? = null
        /**
         * Defaults to true, so a builder used without setRequiredParams goes to the add path,
         * where the null content type and id fail the parameter check with code 6.
         */
        private var hIsFavorite = true

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateFavouriteToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateFavouriteToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }


        /**
         * The three values fill the fields that both addFavToCloudMediaM and
         * deleteFavToCloudMediaM pass to safeLet.
         */
        fun setRequiredParams(
            contentType: PSContentType,
            contentIdOrSeriesId: String,
            hIsFavorite: Boolean,
        ): UpdateFavouriteToCloudMediaMBuilder {
            this.contentType = contentType
            this.contentIdOrSeriesId = contentIdOrSeriesId
            // The URL is always filled here, so contentUrl is never null when addFavToCloudMediaM
            // passes it to safeLet.
            this.contentUrl = ""
            this.hIsFavorite = hIsFavorite
            return this
        }


        /**
         * The configuration is filled before branching, and both branches copy the same listeners,
         * so a success is reported as ADDED_TO_FAVOURITE or REMOVE_FROM_FAVOURITE depending on the
         * flag.
         */
        fun execute() {
            val builder = MediaCloudConfiguration()
            builder.apply {
                this.contentType = this@UpdateFavouriteToCloudMediaMBuilder.contentType
                this.contentIdOrSeriesId = this@UpdateFavouriteToCloudMediaMBuilder.contentIdOrSeriesId
                this.contentUrl = this@UpdateFavouriteToCloudMediaMBuilder.contentUrl
                this.isFavorite = this@UpdateFavouriteToCloudMediaMBuilder.hIsFavorite
            }

            // true goes to addFavToCloudMediaM, false to deleteFavToCloudMediaM; for example
            // setRequiredParams(type, "42", false) removes content 42.
            if (hIsFavorite) {
                PMediaMCloudPlaylistRequest().apply {
                    hSuccessListener = this@UpdateFavouriteToCloudMediaMBuilder.hSuccessListener
                    hErrorListener = this@UpdateFavouriteToCloudMediaMBuilder.hErrorListener
                    this.addFavToCloudMediaM(builder)
                }
            } else {
                PMediaMCloudPlaylistRequest().apply {
                    hSuccessListener = this@UpdateFavouriteToCloudMediaMBuilder.hSuccessListener
                    hErrorListener = this@UpdateFavouriteToCloudMediaMBuilder.hErrorListener
                    this.deleteFavToCloudMediaM(builder)
                }

            }
        }
    }

    /**
     * An inner class, so it can only be created from an existing PMediaMCloudPlaylistRequest;
     * execute uses that outer instance's dbScope, while the history write itself runs on a second,
     * freshly created request.
     */
    inner class UpdateHistoryToCloudMediaBuilder() :
        PMediaMPlaylistRequestBuilder {

        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var updateHistory: UpdateHistory? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateHistoryToCloudMediaBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(updateHistory: UpdateHistory): UpdateHistoryToCloudMediaBuilder {
            this.updateHistory = updateHistory
            return this
        }

        /**
         * The history value is copied into the configuration before the launch, so the coroutine
         * sees the value held at the time of the call.
         */
        fun execute() {
            val builder = MediaCloudConfiguration()
            builder.apply {
                this.updateHistory = this@UpdateHistoryToCloudMediaBuilder.updateHistory
            }

            // addHistoryToCloudMediaM starts on the main dispatcher of the outer scope; its own
            // callbacks then launch on the new request's dbScope.
            dbScope.launch {
                PMediaMCloudPlaylistRequest().apply {
                    hSuccessListener = this@UpdateHistoryToCloudMediaBuilder.hSuccessListener
                    hErrorListener = this@UpdateHistoryToCloudMediaBuilder.hErrorListener
                    addHistoryToCloudMediaM(builder)
                }
            }
        }
    }

    /**
     * Like the favourites fetch, execute passes an empty MediaCloudConfiguration, and the result
     * is written to the history table without a success callback.
     */
    class FetchAllHistoryFromCloudMediaMBuilder() :
        PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAllHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }


        /**
         * fetchAllHistoryFromCloudMediaM keeps only .mp4 entries from the fetched list.
         */
        fun execute() {
            val builder = MediaCloudConfiguration()
            PMediaMCloudPlaylistRequest().apply {
                hSuccessListener = this@FetchAllHistoryFromCloudMediaMBuilder.hSuccessListener
                hErrorListener = this@FetchAllHistoryFromCloudMediaMBuilder.hErrorListener
                fetchAllHistoryFromCloudMediaM(builder)
            }
        }
    }

    /**
     * One builder for both bulk directions, chosen by UpdateFavInfoModel.isAddInVav.
     */
    class UpdateBulkFavouriteToCloudMediaMBuilder() :
        PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var updateFavInfoModel: UpdateFavInfoModel? = null

        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): UpdateBulkFavouriteToCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): UpdateBulkFavouriteToCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(updateFavInfoModel: UpdateFavInfoModel): UpdateBulkFavouriteToCloudMediaMBuilder {
            this.updateFavInfoModel = updateFavInfoModel
            return this
        }

        /**
         * The model is copied into the configuration before the check, so the delete path also
         * receives it, or null when setRequiredParams was never called.
         */
        fun execute() {
            val builder = MediaCloudConfiguration()
            builder.updateFavInfoModel = updateFavInfoModel
            // Only a present model with isAddInVav true adds. A null model or a false flag goes to
            // deleteBulkFavToCloudMediaM. With cloud sync on, a null model then fails with code 6;
            // with sync off, the local delete of all favourites still runs.
            if (this.updateFavInfoModel != null && updateFavInfoModel?.isAddInVav == true) {
                PMediaMCloudPlaylistRequest().apply {
                    hSuccessListener = this@UpdateBulkFavouriteToCloudMediaMBuilder.hSuccessListener
                    hErrorListener = this@UpdateBulkFavouriteToCloudMediaMBuilder.hErrorListener
                    this.addBulkFavToCloudMediaM(builder)
                }

            } else {
                PMediaMCloudPlaylistRequest().apply {
                    hSuccessListener = this@UpdateBulkFavouriteToCloudMediaMBuilder.hSuccessListener
                    hErrorListener = this@UpdateBulkFavouriteToCloudMediaMBuilder.hErrorListener
                    this.deleteBulkFavToCloudMediaM(builder)
                }
            }
        }
    }

    /**
     * Inner like the history updater, so it needs an outer request to be created, though execute
     * itself builds and uses a new one.
     */
    inner class DeleteHistoryFromCloudMediaMBuilder() :
        PMediaMPlaylistRequestBuilder {
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        /**
         * Stays null until setRequiredParams; a null historyUid is what deleteHistoryMM's safeLet
         * check then receives.
         */
        private var uId: Long? = null
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): DeleteHistoryFromCloudMediaMBuilder {
            hErrorListener = listener
            return this
        }

        fun setRequiredParams(uId: Long): DeleteHistoryFromCloudMediaMBuilder {
            this.uId = uId
            return this
        }


        /**
         * The configuration carries only historyUid, so the request's baseUrl is whatever
         * MediaCloudConfiguration holds by default.
         */
        fun execute() {
            val config = MediaCloudConfiguration().apply { this.historyUid = this@DeleteHistoryFromCloudMediaMBuilder.uId }

            PMediaMCloudPlaylistRequest().apply {
                hSuccessListener = this@DeleteHistoryFromCloudMediaMBuilder.hSuccessListener
                hErrorListener = this@DeleteHistoryFromCloudMediaMBuilder.hErrorListener
                deleteHistoryMM(config)
            }
        }
    }


    /**
     * Sends free text to the AI search endpoint; the result arrives as AI_SEARCH_RETURNED with an
     * AIResponseModel, or NO_AI_RESULT_FOUND with null.
     */
    class FetchAISearchContentBuilder(private val aiQuery: String) :
        PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): FetchAISearchContentBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): FetchAISearchContentBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * The system property is read at each execute call, so changing it takes effect for the
         * next search.
         */
        fun execute() {
            val builder = MediaCloudConfiguration().apply {
                this.query = aiQuery
                // baseUrl is set here (its base from iptv.ai.search.url) so that the check in
                // fetchAiSearchContent gets a non-null url.
                this.baseUrl = System.getProperty("iptv.ai.search.url", "http://ai.service.example") + "/api.php"
            }
            PMediaMCloudPlaylistRequest().apply {
                hSuccessListener = this@FetchAISearchContentBuilder.hSuccessListener
                hErrorListener = this@FetchAISearchContentBuilder.hErrorListener
                fetchAiSearchContent(builder)
            }
        }
    }

    /**
     * The search type travels with the query and becomes the search_type field of askPurpleAI's
     * body; its type value is sent, or 0 when it is null.
     */
    class AskPurpleAISearchContentBuilder(
        private val aiQuery: String,
        private val purpleAISearchType: PurpleAISearchType
    ) :
        PMediaMPlaylistRequestBuilder {
        private var hSuccessListener: ((Int, Any?) -> Unit)? = null
        private var hErrorListener: ((PSCloudError) -> Unit)? = null
        override fun onSuccessResponse(listener: (Int, Any?) -> Unit): AskPurpleAISearchContentBuilder {
            hSuccessListener = listener
            return this
        }

        override fun onErrorResponse(listener: (PSCloudError) -> Unit): AskPurpleAISearchContentBuilder {
            hErrorListener = listener
            return this
        }

        /**
         * The AI chat base is read from the system property at each call, like the search
         * builder's.
         */
        fun execute() {
            val builder = MediaCloudConfiguration().apply {
                this.query = aiQuery
                this.purpleAISearchType = this@AskPurpleAISearchContentBuilder.purpleAISearchType
                // baseUrl is set here (its base from iptv.ai.chat.url) so that the check in
                // askPurpleAiSearchContent gets a non-null url.
                this.baseUrl = System.getProperty("iptv.ai.chat.url", "https://ai.service.example") + "/ai/chat"
            }
            PMediaMCloudPlaylistRequest().apply {
                hSuccessListener = this@AskPurpleAISearchContentBuilder.hSuccessListener
                hErrorListener = this@AskPurpleAISearchContentBuilder.hErrorListener
                askPurpleAiSearchContent(builder)
            }
        }
    }

    /**
     * Reads the cloud favourites and writes them to the local favourites table for the active
     * connection and profile; it calls no success listener and reports only failures.
     */
    private fun fetchAllFavFromCloudMedia(config: MediaCloudConfiguration) {
        // Runs on dbScope (main dispatcher) because it is called from the network callback and the
        // DAO call needs a coroutine.
        fun updateList(favouritesList: List<MediaFavouriteModel>) {
            dbScope.launch {
                // Only the fetched items are marked; the sync unmarks stored cloud favourites they lack.
                psDatabase.userDataManageDao().insertListWithProfile(
                    ArrayList(favouritesList.map {
                        // The row's profileId comes from the server item, while the local profile
                        // and connection come from the session; a missing local profile becomes 0.
                        UserDataManageModel(contentId = it.content_id, contentType = it.content_type, contentUrl = it.content_url,
                            favouriteId = it.favorite_id, profileId = it.profile_id, localProfileId = psData.userProfileModel?.uid ?: 0,
                            connectionId = psData.connectionInfoModel.uid, favourite = true)
                    }),
                    psData.connectionInfoModel.playlistId.orEmpty(),
                    psData.userProfileModel?.profileId.orEmpty(),
                    psData.userProfileModel?.uid ?: 0,
                    psData.connectionInfoModel.uid
                )
            }
        }

        // A null baseUrl skips the request and goes to the ?: branch below.
        config.baseUrl?.let {

            pSMediaManagementCloudApiRepository.fetchAllFavourites(
                it,
                object : SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {
                        // Items of any other type are dropped, and a non-list response becomes an
                        // empty list, which is still passed on to the database sync.
                        val list: List<MediaFavouriteModel> =
                            (response as? List<*>)?.filterIsInstance<MediaFavouriteModel>() ?: emptyList()
                        updateList(list)

                    }

                    override fun onSdkError(t: Throwable) {
                        // A failed request leaves the stored favourites as they are and is reported.
                        dbScope.launch { sendErrorResponse(PSCloudError(t, 1)) }
                    }

                    // Token callbacks are ignored here, as in every callback of this class.
                    override fun onSdkToken(token: String) {

                    }
                })
        } ?: apply {
            // Invoked directly, not through dbScope, so it runs on the caller's thread before the
            // method returns.
            hErrorListener?.invoke(
                PSCloudError(IllegalStateException("Do not forget to pass required credential"),
                    6, "Do not forget to pass required credential")
            )
        }
    }

    /**
     * Reads the cloud watch history into the local history table; like the favourites fetch it
     * reports only errors.
     */
    private fun fetchAllHistoryFromCloudMediaM(config: MediaCloudConfiguration) {
        fun updateList(historyList: List<HistoryAPIResponseModel>) {
            dbScope.launch {
                // Computed once, so all rows from one fetch share the same timeStampAt, not the
                // server's time.
                val history = getLocalFormatCurrent()
                historyList.forEach { model ->
                    if (model.content_url?.contains(".mp4") == true) {
                        HistoryModel(
                            contentId = model.content_id,
                            contentType = model.content_type,
                            contentUrl = model.content_url,
                            skipTime = model.skiptime,
                            progress = model.progress,
                            timeStampAt = history,
                            historyId = model.history_id,
                            season = model.season,
                            episode = model.episode,
                            contentImageUrl = model.content_image_url,
                            lastWatchTime = model.lastwatch_time
                        ).apply {
                            profileId = psData.userProfileModel?.profileId
                            localProfileId = psData.userProfileModel?.uid ?: 0
                            connectionId = psData.connectionInfoModel.uid
                            playlistId = psData.connectionInfoModel.playlistId
                        }.let { psDatabase.historyDao().insertData(it) }
                    }
                }
            }
        }

        // Same shape as the favourites fetch: a null baseUrl gives the code 6 error, a failed
        // request gives code 1.
        config.baseUrl?.let {
            pSMediaManagementCloudApiRepository.fetchAllHistory(
                it,
                object : SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {
                        val list: List<HistoryAPIResponseModel> =
                            (response as? List<*>)?.filterIsInstance<HistoryAPIResponseModel>() ?: emptyList()
                        updateList(list)
                    }

                    override fun onSdkError(t: Throwable) {
                        dbScope.launch { sendErrorResponse(PSCloudError(t, 1)) }
                    }

                    override fun onSdkToken(token: String) {

                    }
                }
            )
        } ?: apply {
            hErrorListener?.invoke(
                PSCloudError(
                    IllegalStateException("Do not forget to pass required credential"),
                    6, "Do not forget to pass required credential")
            )
        }
    }


    /**
     * Adds one favourite. On success it stores the server's copy; on failure it stores a copy
     * built from the configuration. Either way insertLocalFavourite reports ADDED_TO_FAVOURITE.
     */
    private fun addFavToCloudMediaM(config: MediaCloudConfiguration) {
        fun updateLocal() {
            // The fallback row has an empty playlistId and updatedAt; insertLocalFavourite still
            // passes the session's playlistId to the DAO.
            val favouriteModel = DataFavouriteModel(
                contentId = config.contentIdOrSeriesId,
                contentType = config.contentType?.type,
                contentUrl = config.contentUrl,
                playlistId = "",
                profileId = psData.userProfileModel?.profileId,
                updatedAt = ""
            )
            insertLocalFavourite(favouriteModel)
        }

        // All four values must pass safeLet; contentUrl passes because setRequiredParams always
        // fills it.
        safeLet(config.baseUrl, config.contentType, config.contentIdOrSeriesId, config.contentUrl) { url, _, _, _ ->
            pSMediaManagementCloudApiRepository.addToFavourites(
                url,
                config,
                object : SdkResponseCallback {
                    // A response that is not a DataFavouriteModel stores nothing and calls no
                    // listener.
                    override fun onSdkResponse(response: Any?) {
                        (response as? DataFavouriteModel)?.let {
                            insertLocalFavourite(it)
                        }
                    }

                    // A failed request still saves the favourite locally, so the UI sees a
                    // successful add.
                    override fun onSdkError(t: Throwable) {
                        updateLocal()
                    }

                    override fun onSdkToken(token: String) {

                    }

                })
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required parameters"),6,"Do not forget to pass required parameters"))
        }
    }


    /**
     * Adds many favourites: with cloud sync on it uploads them and stores the server's answer;
     * with sync off it only marks local rows.
     */
    private fun addBulkFavToCloudMediaM(config: MediaCloudConfiguration) {
        // Checked on every call, so turning sync on or off changes the path of the next request.
        if (PurpleSDK.isCloudSyncOn()) {
            safeLet(config.baseUrl, config.updateFavInfoModel) { url, updateFavInfoModel ->
                pSMediaManagementCloudApiRepository.addManyToFavourites(
                    url, updateFavInfoModel, object : SdkResponseCallback {
                        // The server lists inserted and duplicate favourites (see
                        // addManyToFavourites); all of them are stored as favourites.
                        override fun onSdkResponse(response: Any?) {
                            // A response that is not a list reports nothing.
                            if (response is List<*>) {
                                val list: List<DataFavouriteModel> =
                                    response.filterIsInstance<DataFavouriteModel>()
                                dbScope.launch {
                                    setBulkFavDataUserFavouriteList(list)
                                }
                            }
                        }

                        // Unlike the single add, a failed bulk add changes nothing locally; a
                        // CustomException is passed on with code 27 and its message.
                        override fun onSdkError(t: Throwable) {
                            if (t is CustomException) {
                                hErrorListener?.invoke(PSCloudError(t, 27, t.message))
                            } else {
                                hErrorListener?.invoke(PSCloudError(t, 1))
                            }
                        }

                        override fun onSdkToken(token: String) {

                        }
                    })
            } ?: apply {
                hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required parameters"),6,"Do not forget to pass required parameters"))
            }
        } else {
            // Without cloud sync only the local database is updated
            dbScope.launch {
                // Passes true with the connection uid and profile id; no other favourite is
                // changed by this branch.
                psDatabase.userDataManageDao().updateAllAsync(
                    true, psData.connectionInfoModel.uid,
                    psData.userProfileModel?.profileId
                )
                // The nested launch runs after updateAllAsync has returned, so the listener is not
                // called before that call completes.
                dbScope.launch {
                    hSuccessListener?.invoke(WVMediaMPlaylistResponseCode.ADD_BULK_FAVOURITE, null)
                }

            }
        }
    }


    /**
     * Unfavourites one item; the local row is cleared whether or not the server call succeeds, and
     * REMOVE_FROM_FAVOURITE is always the reported code.
     */
    private fun deleteFavToCloudMediaM(config: MediaCloudConfiguration) {
        fun updateLocalUnFavourite(response: String) {
            dbScope.launch {
                removeLocalFavourite(config, response)
            }
        }

        // isFavorite is a Boolean and false here, yet it is a safeLet argument, so only baseUrl,
        // content type and id can be missing.
        safeLet(config.baseUrl, config.contentType, config.contentIdOrSeriesId, config.isFavorite) { url, _, _, _ ->
            dbScope.launch {
                // The request is started inside a dbScope coroutine, so the call is made on the
                // main dispatcher.
                pSMediaManagementCloudApiRepository.removeFromFavourites(url, config, object :
                    SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {
                        // The text passed to the listener is the parsed server message; if parsing
                        // throws, the exception's message is used, and a non-string response or a
                        // null message gives an empty string.
                        val successMessage: String = try {
                            (response as? String)?.let { ResponseUtils.parseResponse(it) } ?: ""
                        } catch (ex: Exception) {
                            ex.localizedMessage ?: ""
                        }

                        updateLocalUnFavourite(successMessage)
                    }

                    // A failure clears the local favourite with an empty message.
                    override fun onSdkError(t: Throwable) {
                        updateLocalUnFavourite("")
                    }

                    override fun onSdkToken(token: String) {
                    }
                })
            }
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required parameters"),6,"Do not forget to pass required parameters"))
        }
    }

    /**
     * Removes many favourites: with cloud sync on, the ids sent to the server are cleared locally
     * after it answers; with sync off, every favourite of the profile is removed locally.
     */
    private fun deleteBulkFavToCloudMediaM(config: MediaCloudConfiguration) {
        if (PurpleSDK.isCloudSyncOn()) {
            safeLet(config.baseUrl, config.updateFavInfoModel) { url, updateFavInfoModel ->
                val favouritesList: List<String> = updateFavInfoModel.deleteFavouriteIds
                pSMediaManagementCloudApiRepository.removeManyFromFavourites(url,
                    updateFavInfoModel,
                    object : SdkResponseCallback {
                        // Each id is cleared in turn inside one coroutine; for ids 5 and 9 there
                        // are two DAO calls, then one success report.
                        override fun onSdkResponse(response: Any?) {
                            dbScope.launch {
                                favouritesList.forEach {
                                    psDatabase.userDataManageDao().updateIsFavouriteAsync(
                                        psData.connectionInfoModel.uid,
                                        it,
                                        psData.userProfileModel?.profileId,
                                        psData.userProfileModel?.uid ?: 0
                                    )
                                }
                                // Reports the raw server response, unlike the sync-off path, which
                                // reports null.
                                launchOnMain {
                                    hSuccessListener?.invoke(
                                        WVMediaMPlaylistResponseCode.REMOVE_BULK_FAVOURITE,
                                        response
                                    )
                                }
                            }
                        }

                        // A failure leaves the local rows as they are.
                        override fun onSdkError(t: Throwable) {
                            if (t is CustomException){
                                hErrorListener?.invoke(
                                    PSCloudError(t, 27, t.message)
                                )
                            } else {
                                hErrorListener?.invoke(PSCloudError(t, 1))
                            }
                        }

                        override fun onSdkToken(token: String) {

                        }
                    })
            } ?: apply {
                hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required parameters"),6,"Do not forget to pass required parameters"))
            }
        } else {
            // Without cloud sync only the local database is updated
            dbScope.launch {
                // Clears all favourites for the connection and profile, not only
                // deleteFavouriteIds, so the model's id list does not matter on this path.
                psDatabase.userDataManageDao().deleteAllFavouriteProfilesAsync(
                    psData.connectionInfoModel.uid,
                    psData.userProfileModel?.profileId,
                    psData.userProfileModel?.uid ?: 0,
                )
                dbScope.launch {
                    hSuccessListener?.invoke(
                        WVMediaMPlaylistResponseCode.REMOVE_BULK_FAVOURITE,
                        null
                    )
                }

            }
        }
    }


    /**
     * Saves the progress of one watched item. The server's history_id is kept when the request
     * succeeds; on failure the row is stored with a null historyId. Both cases report
     * UPDATED_HISTORY_CODE.
     */
    private fun addHistoryToCloudMediaM(config: MediaCloudConfiguration) {
        fun insertLocal(historyAPIResponseModel: HistoryAPIResponseModel?) {
            dbScope.launch {
                // Every field comes from config.updateHistory, not from the server's answer,
                // except historyId; the timestamp is the local time of the write.
                val historyTableModel: HistoryModel =
                    HistoryModel(
                        contentUrl = config.updateHistory?.contentUrl,
                        contentType = config.updateHistory?.contentType?.type, contentId = config.updateHistory?.contentId,
                        season = config.updateHistory?.season, episode = config.updateHistory?.episode,
                        skipTime = config.updateHistory?.skipTime, progress = config.updateHistory?.progress,
                        contentImageUrl = config.updateHistory?.contentImageUrl, lastWatchTime = config.updateHistory?.lastWatchTime,
                        timeStampAt = getLocalFormatCurrent(),
                        historyId = historyAPIResponseModel?.history_id
                    ).apply {
                        localProfileId = psData.userProfileModel?.uid ?: 0
                        profileId = psData.userProfileModel?.profileId
                        playlistId = psData.connectionInfoModel.playlistId
                        connectionId = psData.connectionInfoModel.uid
                    }
                // The insert completes before the success report below is launched.
                psDatabase.historyDao().insertData(historyTableModel)
                launchOnMain {
                    sendSuccessResponse(WVMediaMPlaylistResponseCode.UPDATED_HISTORY_CODE, null)
                }
            }
        }

        // A missing updateHistory gives code 6 without any request.
        safeLet(config.baseUrl, config.updateHistory) { url, _ ->
            pSMediaManagementCloudApiRepository.addToHistory(
                url,
                config,
                object : SdkResponseCallback {
                    // A response of another type stores nothing and reports nothing.
                    override fun onSdkResponse(response: Any?) {
                        (response as? HistoryAPIResponseModel)?.let {
                            insertLocal(it)
                        }
                    }

                    // A failed upload still keeps the watch position locally.
                    override fun onSdkError(t: Throwable) {
                        insertLocal(null)
                    }

                    override fun onSdkToken(token: String) {

                    }

                }
            )
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required parameters"),6,"Do not forget to pass required parameters"))
        }
    }


    /**
     * Deletes one history row by its local uid; the local delete and DELETED_HISTORY_CODE follow
     * both the server's success and its failure.
     */
    private fun deleteHistoryMM(config: MediaCloudConfiguration) {
        fun deleteDataFromLocal() {
            dbScope.launch {
                psDatabase.historyDao().deleteByUid(config.historyUid)
                launchOnMain {
                    sendSuccessResponse(WVMediaMPlaylistResponseCode.DELETED_HISTORY_CODE, null)
                }
            }
        }

        // historyUid is a Long that also names the server item in deleteFromHistory.
        safeLet(config.baseUrl, config.historyUid) { url, historyUid ->
            pSMediaManagementCloudApiRepository.deleteFromHistory(
                url,
                historyUid,
                object : SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {
                        deleteDataFromLocal()
                    }

                    // A failed server delete still removes the local row, so the two copies can
                    // differ afterwards.
                    override fun onSdkError(t: Throwable) {
                        deleteDataFromLocal()
                    }

                    override fun onSdkToken(token: String) {

                    }
                }
            )
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required credential"),6,"Do not forget to pass required credential"))
        }
    }


    /**
     * Forwards the AI search answer without storing it; only this method and
     * askPurpleAiSearchContent report a result that is not about favourites or history.
     */
    private fun fetchAiSearchContent(config: MediaCloudConfiguration) {
        safeLet(config.baseUrl, config.query) { url, query ->
            pSMediaManagementCloudApiRepository.fetchAiContentApi(url,
                query,
                object : SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {
                        // Any other response, including null, is a "no result" report with null
                        // data, not an error.
                        if (response is AIResponseModel) {
                            dbScope.launch {
                                sendSuccessResponse(
                                    WVMediaMPlaylistResponseCode.AI_SEARCH_RETURNED,
                                    response
                                )
                            }
                        } else {
                            dbScope.launch {
                                sendSuccessResponse(
                                    WVMediaMPlaylistResponseCode.NO_AI_RESULT_FOUND,
                                    null
                                )
                            }
                        }
                    }

                    override fun onSdkError(t: Throwable) {
                        dbScope.launch {
                            sendErrorResponse(
                                PSCloudError(
                                    t,
                                    1,
                                )
                            )
                        }
                    }

                    override fun onSdkToken(token: String) {

                    }
                })
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required credential"),6,"Do not forget to pass required credential"))
        }
    }


    /**
     * Sends the question to the AI chat, stores the question and the answer under the active
     * connection and profile, then reports PURPLE_AI_SEARCH_RETURNED with null data.
     */
    private fun askPurpleAiSearchContent(config: MediaCloudConfiguration) {
        fun insertIntoDB(purpleAIResponseModel: PurpleAIResponseModel) {
            // Built on the callback's thread before the coroutine starts; a null content is saved
            // as an empty answer.
            val purpleAIModel = PurpleAIModel(
                connectionId = psData.connectionInfoModel.uid,
                profileId = psData.userProfileModel?.profileId,
                localProfileId = psData.userProfileModel?.uid ?: 0,
                question = config.query,
                answer = purpleAIResponseModel.content ?: ""
            )
            // The success report follows the insert in the same coroutine, so a listener that
            // reads the table finds the new row.
            dbScope.launch {
                psDatabase.purpleAIModelDao().insertDataAsync(purpleAIModel)
                sendSuccessResponse(WVMediaMPlaylistResponseCode.PURPLE_AI_SEARCH_RETURNED, null)
            }
        }

        // purpleAISearchType must be set even though askPurpleAI falls back to 0 for a null type.
        safeLet(config.baseUrl, config.query, config.purpleAISearchType) { url, _, _ ->
            pSMediaManagementCloudApiRepository.askPurpleAI(url,
                config,
                object : SdkResponseCallback {
                    // askPurpleAI turns an unparseable reply into null, which lands in the
                    // NO_PURPLE_AI_RESULT_FOUND branch.
                    override fun onSdkResponse(response: Any?) {
                        (response as? PurpleAIResponseModel)?.let {
                            insertIntoDB(it)
                        } ?: apply {
                            dbScope.launch {
                                sendSuccessResponse(
                                    WVMediaMPlaylistResponseCode.NO_PURPLE_AI_RESULT_FOUND, null
                                )
                            }
                        }
                    }

                    // The error is created at once and reported from a dbScope coroutine.
                    override fun onSdkError(t: Throwable) {
                        PSCloudError(
                            t,
                            1,
                        ).apply {
                            dbScope.launch {
                                sendErrorResponse(this@apply)
                            }
                        }
                    }

                    override fun onSdkToken(token: String) {

                    }

                })
        } ?: apply {
            hErrorListener?.invoke(PSCloudError(IllegalStateException("Do not forget to pass required credential"),6,"Do not forget to pass required credential"))
        }

    }


    /**
     * Stores the server's answer to a bulk add as favourite rows for the current connection and
     * profile, then reports success; it suspends only for the DAO call.
     */
    internal suspend fun setBulkFavDataUserFavouriteList(favList: List<DataFavouriteModel>) {

        // An empty answer writes nothing and reports ADD_BULK_FAVOURITE_SUCCESS_BUT_EMPTY_FAV
        // instead of the plain success code.
        if (favList.isEmpty()) {
            launchOnMain {
                hSuccessListener?.invoke(
                    WVMediaMPlaylistResponseCode.ADD_BULK_FAVOURITE_SUCCESS_BUT_EMPTY_FAV,
                    null
                )

            }
            return
        }
        // Every converted row is forced to favourite and tied to the session; for two server
        // models this gives two rows with favourite = true and the same connectionId and
        // playlistId.
        val list = favList.map {
            val o = it.toUserDataManageModel()
            o.connectionId = psData.connectionInfoModel.uid
            o.favourite = true
            o.playlistId = psData.connectionInfoModel.playlistId
            o.localProfileId = psData.userProfileModel?.uid ?: 0
            o
        }

        // Takes the same playlist, profile, local profile and connection keys as the rows, so the
        // DAO can scope its write to this profile.
        psDatabase.userDataManageDao().insertListWithProfileAsync(
            list,
            psData.connectionInfoModel.playlistId,
            psData.userProfileModel?.profileId,
            psData.userProfileModel?.uid ?: 0,
            psData.connectionInfoModel.uid
        )
        launchOnMain {
            hSuccessListener?.invoke(WVMediaMPlaylistResponseCode.ADD_BULK_FAVOURITE_SUCCESS, null)
        }

    }

    /**
     * Clears the favourite mark of one content id for the active connection and profile, then
     * reports REMOVE_FROM_FAVOURITE with the given message.
     */
    internal suspend fun removeLocalFavourite(config: MediaCloudConfiguration, message: String){
        psDatabase.userDataManageDao().updateIsFavouriteAsync(
            psData.connectionInfoModel.uid,
            config.contentIdOrSeriesId,
            psData.userProfileModel?.profileId,
            psData.userProfileModel?.uid ?: 0
        )
        launchOnMain {
            sendSuccessResponse(WVMediaMPlaylistResponseCode.REMOVE_FROM_FAVOURITE,message)
        }
    }


    /**
     * Shared by both outcomes of addFavToCloudMediaM, so the server copy and the fallback copy are
     * stored and reported the same way.
     */
    private fun insertLocalFavourite(dataFavouriteModel: DataFavouriteModel){
        dbScope.launch {
            // The session values replace whatever profile ids the model carried, including those
            // from the server.
            dataFavouriteModel.localProfileId = psData.userProfileModel?.uid ?: 0
            dataFavouriteModel.profileId = psData.userProfileModel?.profileId
            psDatabase.userDataManageDao().insertDataWithPlaylistId(
                psData.connectionInfoModel.playlistId,
                dataFavouriteModel
            )
            launchOnMain {
                sendSuccessResponse(
                    WVMediaMPlaylistResponseCode.ADDED_TO_FAVOURITE,
                    dataFavouriteModel.toMessageFromFav()
                )
            }
        }
    }


    /**
     * Does nothing when no error listener was set.
     */
    fun sendErrorResponse(psCloudError: PSCloudError) {
        hErrorListener?.invoke(psCloudError)
    }

    /**
     * Does nothing when no success listener was set; the code tells the listener which operation
     * finished.
     */
    fun sendSuccessResponse(code: Int, response: Any?) {
        hSuccessListener?.invoke(code, response)
    }

    /**
     * Downloads one subtitle file to destinationUri on the IO dispatcher and reports the written
     * location or the failure through launchOnMain; it uses its own callbacks, not the listener
     * fields.
     */
    fun downloadSubtitleInternal(
        context: Context?,
        subtitleItem: OpenSubtitleItem,
        streamId: String,
        destinationUri: Uri,
        resultSuccess: (String) -> Unit,
        resultFailed: (Throwable) -> Unit,
    ) {
        // Overrides dbScope's main dispatcher, since both the download and the file write block.
        dbScope.launch(Dispatchers.IO) {
            var inputStream: InputStream? = null
            try {
                // Only the digits of streamId are sent; an id "ab12c3" becomes "123".
                inputStream = pSMediaManagementCloudApiRepository.getInputStreamFromOpenSubtitles(
                    subtitleItem,
                    streamId.filter { it.isDigit() }
                )
                // A null stream skips the write and reports "Internal Error".
                val downloadResult = inputStream?.let { downloadFile(context, it, destinationUri) }
                    ?: kotlin.run {
                        // return@launch still runs the finally block, where closing a null stream
                        // does nothing.
                        launchOnMain { resultFailed.invoke(Throwable("Internal Error")) }
                        return@launch
                    }


                launchOnMain { resultSuccess.invoke(downloadResult) }
                return@launch
            } catch (ex: Exception) {
                launchOnMain { resultFailed.invoke(ex) }
            } finally {
                // The input stream is closed here on every path; downloadFile closes only the
                // output.
                try {
                    inputStream?.close()
                } catch (ex: IOException) {
                    // a failed close is ignored
                }
            }
        }
    }



    /**
     * Finds subtitles in two steps: first the OMDB search through PurpleSDK, then the subtitle
     * list for the IMDb id it returns. The listener parameters shadow the class fields of the same
     * names, so the fields are not used here.
     */
    fun searchSubtitle(context: Activity,
                                  openSubtitlesUrl: OpenSubtitlesUrl,
                                  omdbApiKey: String = "YOUR_OMDB_API_KEY",
                                  hSuccessListener: (Int, List<OpenSubtitleItem>?) -> Unit,
                                  hErrorListener: (PSCloudError) -> Unit) {
        // imdbId can be null when the OMDB answer has none; the list request is still made.
        fun internalAPICall(imdbId: String?) {
            // only the digits of the id are sent
            val subtitlesUrl = OpenSubtitlesUrl(
                streamType = openSubtitlesUrl.streamType,
                imdbId = imdbId?.filter { it.isDigit() },
                subLanguageId = openSubtitlesUrl.subLanguageId,
            )

            // finalURL is built by OpenSubtitlesUrl from the stream type, digit-only id and
            // language.
            pSMediaManagementCloudApiRepository.getSubtitleListFromOpenSubtitles(
                url = subtitlesUrl.finalURL, callback = object : SdkResponseCallback {
                    override fun onSdkResponse(response: Any?) {

                        dbScope.launch {

                            // Code 0 marks a subtitle list; an answer that is not a list arrives
                            // as null.
                            hSuccessListener.invoke(0, response as? List<OpenSubtitleItem>)

                        }
                    }

                    override fun onSdkError(t: Throwable) {

                        dbScope.launch {
                            hErrorListener.invoke(
                                PSCloudError(
                                    t, 1
                                )
                            )
                        }

                    }

                    override fun onSdkToken(token: String) {

                    }

                }
            )
        }

        // The same query serves as both the movie and the series title, so one call covers either
        // stream type.
        PurpleSDK.searchOMDBDetails(
            context = context,
            psStreamType = openSubtitlesUrl.streamType,
            omdbApiKey = omdbApiKey,
            movieTitle = openSubtitlesUrl.query,
            seriesTile = openSubtitlesUrl.query,
            season = openSubtitlesUrl.season.toString(),
            episode = openSubtitlesUrl.episode.toString()
        ).onOmdbSearchResponse { searchResponse ->
            internalAPICall(searchResponse?.imdbID)
        }.onError { psCloudError ->
            dbScope.launch {
                // The OMDB error's throwable and code are copied into a new PSCloudError before
                // reaching the caller.
                hErrorListener.invoke(PSCloudError(psCloudError.t, psCloudError.errorCode))
            }
        }.execute()
    }

}

// The media backend's favourite, history and Purple AI calls (B/media/ and the AI chat); favourites
// and history belong to the active profile (ConfigCache.userProfileModel).

private fun activeProfileId(): String = ConfigCache.userProfileModel?.profileId.orEmpty()

/** Adds one favourite; the answer is the stored favourite (DataFavouriteModel). */
internal fun ApiRepository.addToFavourites(url: String, config: MediaCloudConfiguration, callback: SdkResponseCallback) =
    send(callback, {
        // The fields are built at send time; a missing content type, id or URL is sent as an empty
        // string, and profile_id comes from ConfigCache, not from the request's session.
        apiInterface.postRequest(ApiEndpoints.favoritesUrl(url), mapOf(
            "profile_id" to activeProfileId(), "content_type" to config.contentType?.type.orEmpty(),
            "content_id" to config.contentIdOrSeriesId.orEmpty(), "content_url" to config.contentUrl.orEmpty()
        ))
    }) { FavouriteResponseCollector2(this, callback) }

/** Removes the favourite named by favoriteId (else by the content id); the answer is the message text. */
internal fun ApiRepository.removeFromFavourites(url: String, config: MediaCloudConfiguration, callback: SdkResponseCallback) =
    send(callback, { apiInterface.getRawResponse(ApiEndpoints.favoriteItemUrl(url, config.favoriteId ?: config.contentIdOrSeriesId.orEmpty())) })

/** Adds many favourites; the answer lists the inserted ones, then the duplicates (DataFavouriteModel). */
internal fun ApiRepository.addManyToFavourites(url: String, model: UpdateFavInfoModel, callback: SdkResponseCallback) =
    send(callback, {
        // Each favourite becomes one BulkFavoriteModelRequest, all with the same active profile
        // id.
        apiInterface.bulkFavourite(ApiEndpoints.addBulkFavoritesUrl(url), BulkFavouriteRequest(model.favorites.map {
            // The content type is sent as its type value, in the constructor's positional order.
            BulkFavoriteModelRequest(it.content_type.type, it.content_id, it.content_url, it.episode, it.imdb, activeProfileId(), it.season, it.tmdb)
        }))
    }) { FavouriteResponseCollector(this, callback) }

/** Removes the favourites of deleteFavouriteIds; the answer is the message text. */
internal fun ApiRepository.removeManyFromFavourites(url: String, model: UpdateFavInfoModel, callback: SdkResponseCallback) =
    send(callback, {
        // The body is a JSON object with one array; ids 5 and 9 give {"favorite_ids":["5","9"]}.
        apiInterface.sendWithBody(ApiEndpoints.deleteBulkFavoritesUrl(url),
            Gson().toJson(mapOf("favorite_ids" to model.deleteFavouriteIds)).toRequestBody("application/json".toMediaType()))
    })

/** Adds (or updates) the history entry of config.updateHistory; the answer is the stored entry (HistoryAPIResponseModel). */
internal fun ApiRepository.addToHistory(url: String, config: MediaCloudConfiguration, callback: SdkResponseCallback) =
    send(callback, {
        // Read once; when it is null, every field except profile_id is dropped below.
        val history = config.updateHistory
        // Pairs with null values are removed before the map is built, so absent fields are omitted
        // rather than sent empty; progress and lastwatch_time are sent as text.
        apiInterface.postRequest(ApiEndpoints.historyUrl(url), listOf(
            "profile_id" to activeProfileId(), "content_type" to history?.contentType?.type, "content_id" to history?.contentId,
            "content_url" to history?.contentUrl, "skiptime" to history?.skipTime, "progress" to history?.progress?.toString(),
            "season" to history?.season, "episode" to history?.episode, "content_image_url" to history?.contentImageUrl,
            "lastwatch_time" to history?.lastWatchTime?.toString()
        ).mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
    }) { HistoryResponseCollector(this, callback) }

/** Removes one history entry; the answer is the message text. */
internal fun ApiRepository.deleteFromHistory(url: String, historyUid: Long, callback: SdkResponseCallback) =
    send(callback, { apiInterface.getRawResponse(ApiEndpoints.historyItemUrl(url, historyUid.toString())) })

/** Asks the Purple AI chat; the answer parsed to PurpleAIResponseModel, or null when it does not parse. */
internal fun ApiRepository.askPurpleAI(url: String, config: MediaCloudConfiguration, callback: SdkResponseCallback) =
    send(object : SdkResponseCallback by callback {
        // Only the response path changes; error and token callbacks go straight to the wrapped
        // callback. A response that is not a string or not valid JSON becomes null.
        override fun onSdkResponse(response: Any?) =
            callback.onSdkResponse(runCatching { Gson().fromJson(response as String, PurpleAIResponseModel::class.java) }.getOrNull())
    }, {
        // search_type is the type value as text, "0" when no search type is set.
        apiInterface.postRequest(url, mapOf("message" to config.query.orEmpty(), "search_type" to "${config.purpleAISearchType?.type ?: 0}"))
    })

/** The local time, as history rows store it. */
internal fun getLocalFormatCurrent(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())

/** Writes [input] to [destinationUri] and gives the written location. */
internal fun downloadFile(context: Context?, input: InputStream, destinationUri: Uri): String {
    // A null context, or a null stream from the resolver, ends the download with an IOException,
    // which the caller reports as a failure.
    val output = context?.contentResolver?.openOutputStream(destinationUri) ?: throw IOException("Cannot write $destinationUri")
    // use closes the output even when the copy throws; the input is left for the caller to close.
    output.use { input.copyTo(it) }
    // The destination URI itself, as text, is what the success callback receives.
    return destinationUri.toString()
}
