/*
 * Turns a fluent request description into one SDK call. FetchRequestBuilder collects the request
 * kind, stream type and lookup parameters, and execute copies them into a fresh PSConfigurations.
 * init then fills in login data from the injected DeviceSession and branches on the request type.
 * Playlist fetches go through SdkRepository and hand the returned text or stream to
 * PurpleSyncManager for parsing, while TMDB, OMDB and actor lookups go through small handler
 * objects built around this instance. Results and failures come back only through the listener
 * fields on the outer class, which every builder of one instance shares, so setting a listener
 * replaces the earlier one.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.CloudCredentialChecker
import app.api.resolveMediaInfo
import app.api.TextUtils2
import callback.SdkCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PSSuccessCode
import com.dorvobex.purplesdk.sdkrequest.PSRequestType
import com.dorvobex.purplesdk.sdkrequest.builders.PSFetchDataRequestBuilder
import app.config2.DeviceSession
import app.config2.PSConfigurations
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import app.playlist.CompletionListener
import app.playlist.EpgRefresher
import app.playlist.PurpleSyncManager
import app.remote.DnsInfoModel
import app.remote.LoginRequestHandler
import app.remote.LoginStreamFetcher
import app.remote.CategoryStreamAction
import app.remote.OmdbStreamLambda
import app.remote.OneStreamCredentialCheck
import app.remote.SdkRepository
import app.remote.StreamSearchLauncher
import app.remote.TmdbActorLambda
import app.remote.TmdbStreamLauncher

/**
 * As a KoinComponent it resolves its dependencies from the Koin container: the repository, sync
 * manager and session by lazy injection on first use, and the EPG refresher only when the first
 * EPG request runs.
 */
class PSFetchDataRequest : KoinComponent {

    //region Properties

    private val TAG = "PSFetchDataRequest"
    /**
     * Resolved lazily by Koin on first access; both the playlist fetches and the lookups in init
     * use it, and cancelPendingOperations cancels its scope.
     */
    private val psApiRepository: SdkRepository by inject()
    /**
     * Receives the downloaded playlist streams, category lists, catchup text and release-year
     * updates from the callbacks in init, and is asked to refresh a stream type after a failed
     * category fetch.
     */
    internal val psAuthData: PurpleSyncManager by inject()
    /**
     * Source of the login type, URLs, credentials, playlist type and EPG URL; init reads it again
     * on every execute, so the session must already hold connection info.
     */
    private val psData: DeviceSession by inject()
    /**
     * Assigned only inside the EPG branch of init; reading a lateinit before assignment throws,
     * which is why cancelPendingOperations checks isInitialized first.
     */
    private lateinit var epg: EpgRefresher

    /**
     * Receives a PSSuccessCode value; the EPG branch sends SUCCESS_FETCH when the refresher
     * reports status 3.
     */
    var hSuccessListener: ((Int) -> Unit)? = null
    /**
     * Error codes passed through SdkErrorDispatcher or PSError here: 0 for a response that is not
     * a string or cannot be routed, 1 for repository errors (and for missing credentials in the
     * branches that reuse onSdkError), 6 for missing credentials or an empty description result,
     * and the refresher's own status code for EPG.
     */
    var hErrorListener: ((PSError) -> Unit)? = null
    internal var hCatchupListener: ((List<Pair<String, ArrayList<CatchupShowModel>>>) -> Unit)? = null
    /**
     * Private and invoked directly in GET_DESCRIPTION; when it is unset, a parsed description is
     * reported through the error listener with code 6 instead.
     */
    private var hDescriptionListener: ((MediaInfoModel) -> Unit)? = null
    internal var hTmdbListener: ((TmdbModel) -> Unit)? = null
    internal var hTmdbSearchListener: ((SearchTmdbModel) -> Unit)? = null
    internal var hOmdbSearchListener: ((SearchOMDBModel) -> Unit)? = null
    internal var hTmdbActorSearchListener: ((SearchActorTmdbModel) -> Unit)? = null
    /**
     * Public and also settable through onActorVodListener and onActorSeriesListener on the
     * builder.
     */
    var hActorsVodListener: ((ArrayList<VodModel>) -> Unit)? = null
    var hActorsSeriesListener: ((ArrayList<SeriesModel>) -> Unit)? = null

    //endregion

    //region private methods

    private fun getCodeLoginConfiguration(
        streamType: PSStreamType?,
        serverInfo: ServerInfo,
    ): String? {
        // Picks the base URL from the decoded server info section that matches the stream type.
        // For example, with VOD and movie.type "xstream" it returns movie.url; with type "M3U" or
        // null it returns movie.m3url. EPG, M3U, CATCHUP or a null stream type give an empty
        // string, which is not null, so the later baseUrl null checks still pass.
        return when (streamType) {
            PSStreamType.LIVE -> if (isXstreamCodeLogin(serverInfo.livetv.type)) serverInfo.livetv.url else serverInfo.livetv.m3url
            PSStreamType.VOD -> if (isXstreamCodeLogin(serverInfo.movie.type)) serverInfo.movie.url else serverInfo.movie.m3url
            PSStreamType.SERIES -> if (isXstreamCodeLogin(serverInfo.show.type)) serverInfo.show.url else serverInfo.show.m3url
            PSStreamType._247 -> if (isXstreamCodeLogin(serverInfo.jsonMember247.type)) serverInfo.jsonMember247.url else serverInfo.jsonMember247.m3url
            else -> ""
        }
    }

    /**
     * Fills the login fields of the configuration from the session, overwriting whatever the
     * builder held, and then starts exactly one request for the chosen request type. Errors for
     * missing values are delivered synchronously from this method, while results arrive later
     * through the repository or refresher callbacks.
     */
    private fun init(builder: PSConfigurations) {

        builder.loginType = psData.connectionInfoModel.loginType
        // For code login, codeLoginData must hold the JSON of a ModelServerInfo. Its server
        // section for the requested stream type supplies the base URL.
        if (builder.loginType == PSLoginType.CODELOGIN) {
            val decodeCode =
                Gson().fromJson(
                    psData.connectionInfoModel.codeLoginData,
                    ModelServerInfo::class.java,
                )
            builder.baseUrl = getCodeLoginConfiguration(builder.streamType, decodeCode.serverInfo)
        } else {
            // Other login types use the stored domain URL as is, for every stream type.
            builder.baseUrl = psData.connectionInfoModel.domainUrl
        }

        builder.username = psData.connectionInfoModel.username
        builder.password = psData.connectionInfoModel.password
        builder.playlistName = psData.connectionInfoModel.playlistName
        builder.token = psData.connectionInfoModel.codeModeToken
        builder.playlistType = psData.connectionInfoModel.playlistType
        builder.epgUrl = psData.connectionInfoModel.epgUrl

        // A null request type, or one not listed below, falls through to the empty else branch and
        // does nothing.
        when (builder.requestType) {

            //region fetch data
            PSRequestType.FETCH_DATA -> {

                //region epg
                if (builder.streamType == PSStreamType.EPG) {
                    // The refresher is fetched from Koin once and then reused by later EPG
                    // requests on this instance.
                    if (!::epg.isInitialized) {
                        epg = get()
                    }
                    val listener = object : CompletionListener {
                        override fun onComplete(statusCode: Int) {
                            // Only status 3 counts as success. Any other status is forwarded
                            // unchanged as the error code.
                            if (statusCode == 3) {
                                hSuccessListener?.invoke(PSSuccessCode.SUCCESS_FETCH)
                            } else {
                                hErrorListener?.let { SdkErrorDispatcher.notifyError(null, statusCode, it) }
                            }
                        }
                    }
                    epg.updateEpg(listener)

                    // Without this return, an EPG request would continue into the playlist
                    // branches below and start a second, unrelated fetch, because EPG is neither
                    // M3U nor excluded by the playlist-type check.
                    return
                }
                //endregion

                //region m3u handling
                if (builder.streamType == PSStreamType.M3U) {
                    // An M3U request downloads the base URL as a stream and always parses it as
                    // live streams, whatever the playlist type. Only the stream and error
                    // callbacks act; the other callbacks ignore their input.
                    if (builder.baseUrl != null) {
                        psApiRepository.fetchUrl(object : SdkCallback {
                            override fun onSdkResponse(sdkResponse: Any?) {

                            }

                            override fun onSdkResponseInInputStream(inputStream: InputStream) {
                                psAuthData.parseLiveStreams(inputStream, NotifySuccessAction(this@PSFetchDataRequest))
                            }

                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                            }

                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {

                            }

                            override fun onSdkResponseWithDns(
                                sdkResponse: Any?,
                                dnsInfoModel: DnsInfoModel,
                            ) {
                            }

                            override fun onSdkVpnResponse(vpn: VpnModel) {

                            }

                            override fun onSdkToken(token: String) {

                            }
                        }, builder.baseUrl!!)
                    } else {
                        // No request is sent in this case; the caller gets code 6 at once.
                        hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                    }

                    // Stops the M3U request from also reaching the playlist-type branch below.
                    return
                }
                //endregion


                if (builder.playlistType != PSPlaylistType.XSTREAM && builder.playlistType != PSPlaylistType.ONESTREAM) {
                    // Any playlist type other than XSTREAM and ONESTREAM, including null,
                    // downloads the whole base URL as one stream and then picks a parser by stream
                    // type.
                    if (builder.baseUrl != null) {
                        psApiRepository.fetchUrl(object : SdkCallback {
                            override fun onSdkResponse(sdkResponse: Any?) {
                            }

                            override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            }

                            /**
                             * Routes SDK error responses to the fetch data error listener.
                             */
                            override fun onSdkError(t: Throwable) {
                                hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                            }

                            /**
                             * Chooses the correct background parser for loaded M3U data according to the active stream type.
                             */
                            override fun onSdkResponseInInputStream(inputStream: InputStream) {
                                // LIVE, VOD and SERIES each go to their own parser with their own
                                // completion handler built around this instance. Any other stream
                                // type is rejected only after the download has already finished.
                                when (builder.streamType) {
                                    PSStreamType.LIVE -> {
                                        psAuthData.parseLiveStreams(inputStream, FetchDataNotifyThree(this@PSFetchDataRequest))
                                        return
                                    }

                                    PSStreamType.VOD -> {
                                        psAuthData.parseVodStreams(inputStream, HSuccessNotifier(this@PSFetchDataRequest))
                                        return
                                    }

                                    PSStreamType.SERIES -> {
                                        psAuthData.parseSeriesStreams(inputStream, FetchDataCompletionNotifier(this@PSFetchDataRequest))
                                        return
                                    }

                                    else -> {
                                        hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                                    }
                                }
                            }

                            override fun onSdkResponseWithDns(
                                sdkResponse: Any?,
                                dnsInfoModel: DnsInfoModel,
                            ) {
                            }

                            override fun onSdkVpnResponse(vpn: VpnModel) {
                            }

                            override fun onSdkToken(token: String) {
                            }

                        }, builder.baseUrl ?: "")
                    } else {
                        hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                    }
                } else {

                    // Shared between the callbacks below. onSdkCategory replaces it, and
                    // onSdkResponse reads it at the moment a response arrives. If the response
                    // comes before the categories, the dispatcher gets this initial empty list.
                    var categoryList = ArrayList<CategoryModel>()

                    val callback = object : SdkCallback {

                        override fun onSdkResponse(sdkResponse: Any?) {
                            // The string response, login type and stream type go to
                            // StreamTypeDispatcher together with the current category list. A null
                            // result from safeLet, for example when the response is not a string
                            // or the login type or stream type is null, is reported as code 6.
                            val result = CloudCredentialChecker.safeLet(sdkResponse as? String, builder.loginType, builder.streamType, StreamTypeDispatcher(builder, this@PSFetchDataRequest, categoryList))
                            if (result == null) {
                                hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                            }
                        }

                        override fun onSdkResponseInInputStream(inputStream: InputStream) {
                        }

                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            // The categories are handed to the sync manager first and then kept
                            // for the dispatcher used by the later response.
                            psAuthData.fetchByCategories(builder.streamType, categories)
                            categoryList = categories
                        }


                        override fun onSdkError(t: Throwable) {
                            // After the error is reported, the sync manager is asked to refresh
                            // the requested stream type. The refresh is skipped when the stream
                            // type is null.
                            hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }

                            builder.streamType?.let {
                                psAuthData.refreshData(it)
                            }
                        }


                        override fun onSdkResponseWithDns(
                            sdkResponse: Any?,
                            dnsInfoModel: DnsInfoModel,
                        ) {
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {
                        }

                        override fun onSdkToken(token: String) {
                        }
                    }
                    val loginType = builder.loginType
                    val baseUrl = builder.baseUrl
                    val streamType = builder.streamType
                    val username = builder.username
                    val password = builder.password
                    // CategoryStreamAction is invoked as a function with the five checked values,
                    // and it receives the whole configuration as well.
                    val function = CategoryStreamAction(callback, psApiRepository, builder)
                    // The request runs only when every required credential is present
                    if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
                        function(loginType, baseUrl, streamType, username, password)
                    } else {
                        // A missing value is routed through onSdkError, so it is reported with
                        // code 1 and also triggers refreshData, unlike the code 6 used in the
                        // other branches.
                        callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                    }
                }

            }
            //endregion

            //region get description
            PSRequestType.GET_DESCRIPTION -> {

                // Catchup details go through LoginRequestHandler, while every other stream type
                // uses LoginStreamFetcher below. Both paths require a stream id in addition to the
                // login values.
                if (builder.streamType == PSStreamType.CATCHUP) {
                    val callback = object : SdkCallback {

                        // A response that is not a string is reported with code 0. A string
                        // response is either parsed as catchup or resolved into a MediaInfoModel.
                        override fun onSdkResponse(sdkResponse: Any?) {
                            (sdkResponse as? String)?.let {
                                if (builder.streamType == PSStreamType.CATCHUP) {
                                    // let is inline, so this return leaves onSdkResponse itself
                                    // and skips the description parsing. A null stream id is
                                    // passed on as an empty string.
                                    psAuthData.parseCatchup(it, builder.streamId ?: "", CatchupResultHandler(this@PSFetchDataRequest))
                                    return
                                }

                                // The response must be the text of a JSON object, or the
                                // JSONObject constructor throws; resolveMediaInfo uses the stream
                                // type and id to select the entry.
                                val descModel: MediaInfoModel? = JSONObject(it).resolveMediaInfo(builder.streamType, builder.streamId)

                                descModel?.let {
                                    // The stored release year is updated only with a non-empty
                                    // value, so a blank year in the response never overwrites it.
                                    if (!TextUtils2.isEmpty(it.release_year)) {
                                        psAuthData.updateReleaseYear(builder.streamType, builder.streamId, it.release_year)
                                    }
                                    // invoke returns Unit when a listener is set, so the elvis
                                    // branch runs only when no description listener is registered,
                                    // and the result is then reported as code 6.
                                    hDescriptionListener?.invoke(it)
                                        ?: hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 6, it) }
                                }
                                    ?: hErrorListener?.let {
                                        SdkErrorDispatcher.notifyError(null, 6, it)
                                    }

                            } ?: hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 0, it) }
                        }

                        override fun onSdkResponseInInputStream(inputStream: InputStream) {
                        }

                        override fun onSdkError(t: Throwable) {
                            hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                        }

                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                        }

                        override fun onSdkResponseWithDns(
                            sdkResponse: Any?,
                            dnsInfoModel: DnsInfoModel,
                        ) {
                        }

                        override fun onSdkVpnResponse(vpn: VpnModel) {
                        }

                        override fun onSdkToken(token: String) {
                        }

                    }
                    val loginType = builder.loginType
                    val baseUrl = builder.baseUrl
                    val streamType = builder.streamType
                    val username = builder.username
                    val password = builder.password
                    val streamId = builder.streamId
                    val function = LoginRequestHandler(psApiRepository, callback)
                    if (loginType != null && baseUrl != null && streamType != null && username != null && password != null && streamId != null) {
                        function(
                            loginType,
                            baseUrl,
                            streamType,
                            username,
                            password,
                            streamId
                        )
                    } else {
                        callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                    }
                    // Returns so the general description callback below is neither built nor run
                    // for catchup.
                    return
                }

                // Same handling as the catchup callback above, except that catchup text is parsed
                // with NotifyCatchupList as the result handler.
                val callback = object : SdkCallback {

                    override fun onSdkResponse(sdkResponse: Any?) {
                        (sdkResponse as? String)?.let {
                            if (builder.streamType == PSStreamType.CATCHUP) {
                                psAuthData.parseCatchup(it, builder.streamId ?: "", NotifyCatchupList(this@PSFetchDataRequest))
                                return
                            }

                            val descModel: MediaInfoModel? = JSONObject(it).resolveMediaInfo(builder.streamType, builder.streamId)

                            descModel?.let {
                                if (!TextUtils2.isEmpty(it.release_year)) {
                                    psAuthData.updateReleaseYear(builder.streamType, builder.streamId, it.release_year)
                                }
                                hDescriptionListener?.invoke(it)
                                    ?: hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 6, it) }
                            }
                                ?: hErrorListener?.let {
                                    SdkErrorDispatcher.notifyError(null, 6, it)
                                }

                        } ?: hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 0, it) }
                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                    }

                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                    }

                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                    }

                    override fun onSdkResponseWithDns(
                        sdkResponse: Any?,
                        dnsInfoModel: DnsInfoModel,
                    ) {
                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {
                    }

                    override fun onSdkToken(token: String) {
                    }
                }
                val loginType = builder.loginType
                val baseUrl = builder.baseUrl
                val streamType = builder.streamType
                val username = builder.username
                val password = builder.password
                val streamId = builder.streamId
                // Unlike LoginRequestHandler, LoginStreamFetcher is given the whole configuration
                // and is started through fetch with the six checked values.
                val function = LoginStreamFetcher(callback, psApiRepository, builder)
                if (loginType != null && baseUrl != null && streamType != null && username != null && password != null && streamId != null) {
                    function.fetch(
                        loginType,
                        baseUrl,
                        streamType,
                        username,
                        password,
                        streamId
                    )
                } else {
                    // Missing values are reported through the callback's onSdkError, which means
                    // code 1.
                    callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                }
            }
            //endregion

            //region get tmdb info
            PSRequestType.GET_TMDB_INFO -> {

                // The handlers are built before the check, so a missing value and a failed request
                // reach the same error handler.
                val err = FetchDataErrorHandler(this)
                val suc = TmdbResultHandler(this)
                // Requires the TMDB key, TMDB id and stream type; a null result from safeLet means
                // at least one was missing.
                val result = CloudCredentialChecker.safeLet(builder.tmdbApiKey, builder.tmdbId, builder.streamType, TmdbStreamLauncher(psApiRepository, err, suc))
                if (result == null) {
                    err(IllegalStateException("Do not forget to pass required credential"))
                }
            }
            //endregion

            //region search tmdb
            PSRequestType.SEARCH_TMDB -> {
                // Search needs the TMDB key, the search text stored as tmdbTitle by searchTmdb,
                // and the stream type.
                val err = FetchFailureHandler(this)
                val suc = TmdbSearchResultForwarder(this)

                val result = CloudCredentialChecker.safeLet(builder.tmdbApiKey, builder.tmdbTitle, builder.streamType, StreamSearchLauncher(psApiRepository, err, suc))
                if (result == null) {
                    err(IllegalStateException("Do not forget to pass required credential"))
                }
            }
            //endregion

            //region search TMDB Actor
            PSRequestType.TMDB_ACTOR_SEARCH -> {
                val err = FetchErrorHandler2(this)
                val suc = ActorSearchResultHandler(this)
                // Only the key and the search word are checked here, which matches tmdbActorSearch
                // setting no stream type.
                val result = CloudCredentialChecker.safeLet(builder.tmdbApiKey, builder.tmdbSearchWord, TmdbActorLambda(psApiRepository, err, suc))
                if (result == null) {
                    err(IllegalStateException("Do not forget to pass required credential"))
                }
            }
            //endregion

            //region get actor movies & series
            PSRequestType.ACTORS_MOVIES_AND_SERIES -> {

                val callback = object : SdkCallback {

                    override fun onSdkResponse(sdkResponse: Any?) {

                        (sdkResponse as? String)?.let {
                            // A string response is routed by RouteStreamTypeAction when the login
                            // type and stream type are both present. The early return means only
                            // the remaining cases, a non-string response or a null safeLet result,
                            // fall through to code 0.
                            val data = CloudCredentialChecker.safeLet(builder.loginType, builder.streamType, RouteStreamTypeAction(builder, this@PSFetchDataRequest, it))
                            if (data != null) return
                        }
                        hErrorListener?.let { SdkErrorDispatcher.notifyError(null, 0, it) }

                    }

                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                    }

                    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                    }


                    override fun onSdkError(t: Throwable) {
                        hErrorListener?.let { SdkErrorDispatcher.notifyError(t, 1, it) }
                    }

                    override fun onSdkResponseWithDns(
                        sdkResponse: Any?,
                        dnsInfoModel: DnsInfoModel,
                    ) {
                    }

                    override fun onSdkVpnResponse(vpn: VpnModel) {
                    }

                    override fun onSdkToken(token: String) {
                    }
                }

                // The request needs the login type, base URL, stream type and actor name. The
                // rest, including the page values, reaches OneStreamCredentialCheck through the
                // configuration passed with it.
                val result = CloudCredentialChecker.safeLet(builder.loginType, builder.baseUrl, builder.streamType, builder.tmdbSearchWord, OneStreamCredentialCheck(callback, psApiRepository, builder))
                if (result == null) {
                    callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
                }

            }
            //endregion

            //region search omdb
            PSRequestType.SEARCH_OMDB -> {

                val err = FetchErrorHandler(this)
                val suc = OmdbSearchResultHandler(this)

                // Only the OMDB key and stream type are required. The movie, series, season and
                // episode titles may be null and travel inside the configuration.
                val result = CloudCredentialChecker.safeLet(builder.omdbApiKey, builder.streamType, OmdbStreamLambda(psApiRepository, builder, err, suc))
                if (result == null) {
                    err(IllegalStateException("Do not forget to pass required credential"))
                }


            }
            //endregion

            else -> {

            }
        }

    }

    /**
     * A null type compares unequal, so the M3U URL is chosen for it.
     */
    private fun isXstreamCodeLogin(type: String?): Boolean {
        return type.equals("XSTREAM", ignoreCase = true)
    }

    //endregion

    /**
     * Cancels the EPG refresher and SDK repository coroutine scopes.
     */
    fun cancelPendingOperations() {
        // The refresher exists only after an EPG request, hence the guard. The repository scope
        // below is cancelled unconditionally.
        if (::epg.isInitialized) {
            epg.scope.coroutineContext.cancel(
                CancellationException(
                    "Cancel scope manually when OutOfMemoryException",
                ),
            )
        }

        // This cancels the Job in the repository scope's context, and a cancelled Job accepts no
        // new child coroutines.
        psApiRepository.scope.coroutineContext.cancel(
            CancellationException(
                "Cancel scope manually when OutOfMemoryException",
            ),
        )
    }

    //region Builder

    inner class FetchRequestBuilder :
        PSFetchDataRequestBuilder {

        //region Properties

        private var hPsRequestType: PSRequestType? = null
        /**
         * Builder fields persist across calls. Each request method overwrites only its own fields,
         * so values from an earlier request, such as a stream id or stream type, stay set and are
         * copied again by execute.
         */
        private var hPsStreamType: PSStreamType? = null
        /**
         * Page 0 and 100 per page apply unless getActorsMovieOrSeries sets other values.
         */
        private var hPage: Int? = 0
        private var hPerPage: Int? = 100
        private var hTmdbApiKey: String? = null
        private var hTmdbId: String? = null
        private var hTmdbTitle: String? = null
        private var hOmdbApiKey: String? = null
        private var hOmdbMovieTitle: String? = null
        private var hOmdbSeriesTitle: String? = null
        private var hOmdbSeasonTitle: String? = null
        private var hOmdbEpisodeTitle: String? = null
        private var hTmdbSearchWord: String? = null
        private var hStreamId: String? = null

        //endregion

        //region Methods

        /**
         * Sets the listener that receives request errors.
         */
        override fun onError(listener: (PSError) -> Unit): FetchRequestBuilder {
            // Listeners are stored on the outer request, not on the builder, so they take effect
            // for every builder of this instance. The error listener must be set before execute,
            // because missing-credential errors are delivered during execute and are dropped when
            // no listener is set.
            this@PSFetchDataRequest.hErrorListener = listener
            return this
        }

        /**
         * Sets the listener that receives the success status code.
         */
        override fun onResponse(listener: (Int) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hSuccessListener = listener
            return this
        }

        /**
         * Stores the listener for parsed catchup shows, grouped as pairs of a string and its show
         * list.
         */
        fun onCatchupResponse(listener: (List<Pair<String, ArrayList<CatchupShowModel>>>) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hCatchupListener = listener
            return this
        }

        /**
         * Sets the listener that receives the details of a movie or series.
         */
        fun onDescriptionResponse(listener: (MediaInfoModel) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hDescriptionListener = listener
            return this
        }


        /**
         * Sets the listener that receives tmdb info about movies or series.
         */
        fun onTmdbResponse(listener: (TmdbModel) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hTmdbListener = listener
            return this
        }

        /**
         * Sets the listener that receives tmdb actor search results.
         */
        fun onTmdbSearchResponse(listener: (SearchActorTmdbModel) -> Unit): FetchRequestBuilder {
            // Despite its name, this sets the actor search listener, not the general TMDB search
            // listener.
            this@PSFetchDataRequest.hTmdbActorSearchListener = listener
            return this
        }

        /**
         * Sets the listener that receives omdb info about movies or series.
         */
        fun onOmdbSearchResponse(listener: (SearchOMDBModel) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hOmdbSearchListener = listener
            return this
        }

        /**
         * Sets the listener that receives an actor's movies.
         */
        fun onActorVodListener(listener: (ArrayList<VodModel>) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hActorsVodListener = listener
            return this
        }

        /**
         * Sets the listener that receives an actor's series.
         */
        fun onActorSeriesListener(listener: (ArrayList<SeriesModel>) -> Unit): FetchRequestBuilder {
            this@PSFetchDataRequest.hActorsSeriesListener = listener
            return this
        }

        /**
         * Fetches data of the given {@link PSStreamType}
         */
        fun fetchData(psStreamType: PSStreamType): FetchRequestBuilder {
            // Also used for the EPG and M3U stream types, which init handles before the
            // playlist-type branches.
            hPsRequestType = PSRequestType.FETCH_DATA
            hPsStreamType = psStreamType
            return this
        }

        /**
         * Get details about a movie or series
         *
         * @param psStreamType type of the stream
         * @param streamId The stream id for a movie or a series
         */
        fun getDetails(psStreamType: PSStreamType, streamId: String): FetchRequestBuilder {
            // The stream id is required by both description paths in init. Without it, the request
            // fails with a missing-credential error.
            hPsRequestType = PSRequestType.GET_DESCRIPTION
            hPsStreamType = psStreamType
            hStreamId = streamId
            return this
        }

        /**
         * Use this to fetch tmdb info about movies or series
         *
         * @param psStreamType represent type of stream that needed to get.
         */
        fun getTmdb(
            psStreamType: PSStreamType,
            tmdbApiKey: String,
            tmdbId: String,
            tmdbTitle: String
        ): FetchRequestBuilder {
            // The title is stored too, although the TMDB info branch checks only the key, id and
            // stream type.
            hPsRequestType = PSRequestType.GET_TMDB_INFO
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbId = tmdbId
            hTmdbTitle = tmdbTitle
            return this
        }

        /**
         * Use this to search any type of stream by tmdb api
         *
         * @param psStreamType represent type of stream that needed to get.
         */
        fun searchTmdb(
            psStreamType: PSStreamType,
            tmdbApiKey: String,
            searchText: String
        ): FetchRequestBuilder {
            // The search text goes into the title field, which is what SEARCH_TMDB reads.
            hPsRequestType = PSRequestType.SEARCH_TMDB
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbTitle = searchText
            return this
        }

        /**
         * Use this to search actors by tmdb api
         */
        fun tmdbActorSearch(
            tmdbApiKey: String,
            searchText: String
        ): FetchRequestBuilder {
            // Leaves any stream type from an earlier call unchanged; the actor search does not
            // read it.
            hPsRequestType = PSRequestType.TMDB_ACTOR_SEARCH
            hTmdbApiKey = tmdbApiKey
            hTmdbSearchWord = searchText
            return this
        }

        /**
         * Use this to search movies or series by omdb api
         *
         * @param psStreamType represent type of stream that needed to get.
         */
        fun searchOMDB(
            psStreamType: PSStreamType,
            omdbApiKey: String,
            movieTitle: String?,
            seriesTile: String?,
            season: String?,
            episode: String?
        ): FetchRequestBuilder {
            hPsRequestType = PSRequestType.SEARCH_OMDB
            hPsStreamType = psStreamType
            hOmdbApiKey = omdbApiKey
            hOmdbMovieTitle = movieTitle
            // The seriesTile parameter becomes the OMDB series title.
            hOmdbSeriesTitle = seriesTile
            hOmdbSeasonTitle = season
            hOmdbEpisodeTitle = episode
            return this
        }

        /**
         * Use this to search any actor's movies or series
         *
         * @param psStreamType represent type of stream that needed to get.
         */
        fun getActorsMovieOrSeries(
            psStreamType: PSStreamType,
            actorName: String,
            page: Int,
            perPage: Int
        ): FetchRequestBuilder {
            // Only this request changes the page values; the actor name shares the search-word
            // field with tmdbActorSearch.
            hPsStreamType = psStreamType
            hTmdbSearchWord = actorName
            hPsRequestType = PSRequestType.ACTORS_MOVIES_AND_SERIES
            hPage = page
            hPerPage = perPage
            return this
        }


        fun execute() {
            // A new configuration is built on every call, so requests do not share configuration
            // objects. The login fields are still empty at this point and are filled in by init
            // from the session.
            val configuration = PSConfigurations().apply {
                requestType = hPsRequestType
                streamType = hPsStreamType
                streamId = hStreamId
                tmdbApiKey = hTmdbApiKey
                tmdbId = hTmdbId
                tmdbTitle = hTmdbTitle
                tmdbSearchWord = hTmdbSearchWord
                omdbApiKey = hOmdbApiKey
                omdbMovieTitle = hOmdbMovieTitle
                omdbSeriesTitle = hOmdbSeriesTitle
                omdbSeasonTitle = hOmdbSeasonTitle
                omdbEpisodeTitle = hOmdbEpisodeTitle
                page = hPage
                perPage = hPerPage
            }
            // Runs the request synchronously up to the point where the repository or refresher
            // takes over; results then come back through the listener fields.
            init(configuration)
        }

        //endregion
    }

    //endregion

}
