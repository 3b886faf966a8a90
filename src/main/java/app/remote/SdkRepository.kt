/*
 * Sends the SDK's network requests: login goes through CloudCredentialChecker, and the GET and
 * POST helpers launch jobs on one shared scope and answer through SdkCallback. The pages and
 * requestBody builders wrap single CacheStore calls for callers to collect. The companion
 * functions pipe SimpleApiCall through IO, catch failures and hand responses to a collector. Each
 * launching method returns at once, so results arrive asynchronously, with no fixed order across
 * requests.
 */
package app.remote

import app.api.CloudCredentialChecker
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.api.CacheStore
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import callback.SdkCallback
class SdkRepository(
    val psApiInterface: CacheStore,
    val psData: DeviceSession,
    val psDatabase: PSDatabase
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Every method below that
     * launches shares this scope, and nothing shown cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun connect(psConfig: PSConfigurations, callback: SdkCallback) {

        // LoginDispatcher receives the login result. A null return is treated as missing
        // credentials and reported synchronously to the caller.
        val response = CloudCredentialChecker.checkCredentials(
            psConfig.loginType,
            psConfig.baseUrl,
            psConfig.username,
            psConfig.password,
            LoginDispatcher(psConfig, this, callback)
        )
        if (response == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }
    }


    /** A playlist switch logs in as [connect] does. */
    fun requestPlaylist(psConfig: PSConfigurations, callback: SdkCallback) = connect(psConfig, callback)

    /**
     * Returns at once; FlowForwardingRunner runs in a new job on the IO scope with the callback.
     */
    fun fetchByUrl(callback: SdkCallback, url: String) {
        scope.launch {
            FlowForwardingRunner(callback, this@SdkRepository, url).run()
        }
    }

    fun getRequest(
        callback: SdkCallback, getUrl: String) {
        scope.launch {

            CollectPagesCoroutine(this@SdkRepository, getUrl, callback)(this)
        }
    }


    /**
     * referer may be null; CredentialFlowLoader receives it with url and body inside a scope job.
     */
    fun postRequest(
        url: String,
        body: RequestBody,
        referer: String?,
        callback: SdkCallback
    ) {
        scope.launch {

            CredentialFlowLoader(this@SdkRepository, url, body, referer, callback)(this)
        }
    }


    /**
     * Failures from VpnFetchFlow reach onSdkError, and VpnResponseCollector handles each emission.
     */
    fun makeVpnService(callback: SdkCallback, url: String) {
        scope.launch {
            flow { VpnFetchFlow(this@SdkRepository, url)(this) }
                .flowOn(Dispatchers.IO)
                .catch { callback.onSdkError(it) }
                .collect(VpnResponseCollector(this, callback) as FlowCollector<Any?>)
        }
    }


    /** A form post, as [postRequest]. */
    fun postForm(url: String, body: RequestBody, referer: String?, callback: SdkCallback) =
        postRequest(url, body, referer, callback)


    fun fetchUrl(callback: SdkCallback, url: String) {
        scope.launch {
            FetchListCoroutine(this@SdkRepository, url, callback)(this)
        }
    }


    /** GET of [url], the response as it comes (body or error body). */
    fun pages(url: String): Flow<Response<ResponseBody>> = flow { emit(psApiInterface.fetch(url).execute()) }

    /**
     * Same cold flow as pages. Neither applies flowOn, so execute blocks whatever thread collects
     * it, and each collection sends a new request.
     */
    fun fetchList(url: String): Flow<Response<ResponseBody>> = pages(url)

    /** POST of [body] to [url]. */
    fun requestBody(url: String, body: RequestBody): Flow<Response<ResponseBody>> =
        flow { emit(psApiInterface.post(url, body).execute()) }

    /**
     * Alias of requestBody; the POST is sent again on every collection.
     */
    fun requestBodyFlow(url: String, body: RequestBody): Flow<Response<ResponseBody>> = requestBody(url, body)

    suspend fun fetchAndRespond(callback: SdkCallback, url: String) = fetchAndRespond(callback, this, url)

    suspend fun fetchByFlag(request: DnsInfoModel, isMain: Boolean, callback: SdkCallback) = fetchByFlag(this, request, isMain, callback)

    companion object {

        // Failures from SimpleApiCall go to ErrorHandlingAction. Exceptions thrown by the
        // collector are not caught, since catch only sees what comes before it.
        @JvmStatic
        suspend fun fetchAndRespond(
            callback: SdkCallback,
            repository: SdkRepository,
            url: String
        ) {
            flow { SimpleApiCall(repository, url)(this) }
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    ErrorHandlingAction(callback).run(error)
                }
                .collect(RetrofitResponseCollector(callback))
        }

        @JvmStatic
        suspend fun fetchByFlag(
            repository: SdkRepository,
            request: DnsInfoModel,
            isMain: Boolean,
            callback: SdkCallback
        ) {
            // The URL comes from the request, unlike loadAndCollect, which takes it separately.
            val url = request.getUrl
            flow { SimpleApiCall(repository, url)(this) }
                .flowOn(Dispatchers.IO)
                .catch {
                    // ErrorReporter drops the error when isMain is false, so those callers get no
                    // failure callback.
                    ErrorReporter(isMain, callback, it)
                }.collect(ResponseCollector(repository, callback, request, isMain) as FlowCollector<Any?>)
        }

        @JvmStatic
        suspend fun loadAndCollect(
            callback: SdkCallback,
            request: DnsInfoModel,
            repository: SdkRepository,
            url: String
        ) {
            // request is used only by SdkResponseCollector here; the fetched URL is the url
            // argument.
            flow { SimpleApiCall(repository, url)(this) }
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    ErrorHandlingAction(callback).run(error)
                }
                .collect(SdkResponseCollector(callback, request))
        }
    }
}
