/*
 * Parses each API response body and passes the result, with the DNS model and repository, to
 * DnsLoginSuspend through launchOnMain. A missing or unparseable body is reported to callback only
 * when notifyOnFailure is set.
 */
package app.remote

import app.api.JsonFields
import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector(
    private val repository: SdkRepository,
    private val callback: SdkCallback,
    private val dns: DnsInfoModel,
    private val notifyOnFailure: Boolean
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        val body = value.body()
        if (body == null) {
            if (notifyOnFailure) launchOnMain { callback.onSdkError(Throwable("Null response from API")) }
            // With notifyOnFailure false, a null body is dropped without any callback.
            return
        }

        // The body is closed once it has been read, whatever the outcome.
        body.use {
            // Parsing completes here, before use closes the body.
            val parsed = JsonFields.readBody(body, value.headers())
            if (parsed == null) {
                if (notifyOnFailure) launchOnMain { callback.onSdkError(Throwable("Invalid response from API")) }
            } else {
                launchOnMain(DnsLoginSuspend(callback, dns, repository, parsed, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
