package app.remote

import app.api.CloudCredentialChecker
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.api.CacheStore
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import callback.SdkCallback
class SdkRepository(
    val psApiInterface: CacheStore,
    val psData: DeviceSession,
    val psDatabase: PSDatabase
) {

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and every other request
     * launched from it. IO suits the blocking network calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun connect(psConfig: PSConfigurations, callback: SdkCallback) {

        val response = CloudCredentialChecker.checkCredentials(
            psConfig.loginType,
            psConfig.baseUrl,
            psConfig.username,
            psConfig.password,
            LoginDispatcher(callback, this, psConfig)
        )
        // A null result from checkCredentials is reported as a missing-credential error. Other
        // results go to LoginDispatcher.
        if (response == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }
    }


    fun fetchByUrl(callback: SdkCallback, url: String) {
        // Returns at once. The work runs in its own coroutine on the shared scope, so failures
        // reach the caller only through the callback.
        scope.launch {
            FlowForwardingRunner(callback, this@SdkRepository, url)
        }
    }

    fun getRequest(
        callback: SdkCallback, getUrl: String) {
        scope.launch {

            CollectPagesCoroutine(callback, this@SdkRepository, getUrl)
        }
    }


    fun postRequest(
        postUrl: String,
        postBody: RequestBody,
        s: String?,
        callback: SdkCallback
    ) {
        scope.launch {

            CredentialFlowLoader(this@SdkRepository, postUrl, postBody, s, callback)
        }
    }


    fun fetchUrl(callback: SdkCallback, url: String) {
        scope.launch {
            FetchListCoroutine(callback, this@SdkRepository, url)
        }
    }


    companion object {

        suspend fun fetchAndRespond(
            callback: SdkCallback,
            repository: SdkRepository,
            url: String
        ) {
            // flowOn moves only the upstream call onto IO. catch handles upstream failures only,
            // so an exception thrown while collecting is not routed to ErrorHandlingAction.
            SimpleApiCall(repository, url)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    ErrorHandlingAction(callback, error)
                }
                .collect(RetrofitResponseCollector(callback))
        }

        suspend fun fetchByFlag(
            repository: SdkRepository,
            request: DnsInfoModel,
            isMain: Boolean,
            callback: SdkCallback
        ) {
            // The URL comes from the request model. The request itself is also passed to the
            // collector.
            val url = request.getUrl
            SimpleApiCall(repository, url)
                .flowOn(Dispatchers.IO)
                .catch {
                    // With isMain false, the failure is not passed to the callback at all.
                    ErrorReporter(isMain, callback, it)
                }.collect(ResponseCollector(repository, callback, request, isMain))
        }

        suspend fun loadAndCollect(
            callback: SdkCallback,
            request: DnsInfoModel,
            repository: SdkRepository,
            url: String
        ) {
            SimpleApiCall(repository, url)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    ErrorHandlingAction(callback, error)
                }
                .collect(SdkResponseCollector(callback, request))
        }
    }
}
