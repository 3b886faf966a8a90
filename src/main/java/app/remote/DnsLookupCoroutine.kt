/*
 * Runs one DNS lookup by posting the model's body to its POST URL through the repository's flow
 * and handing each response to a LoginResponseCollector built from the same arguments. If the
 * upstream throws, the catch hands the error to a LastPageErrorForwarder built from the same
 * count, interceptors and listener. Collection suspends the caller until the flow finishes.
 */
package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import okhttp3.ResponseBody
import retrofit2.Response
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.dnsLookup(
    count: Int,
    listener: SdkCallback,
    dnsInfoModel: DnsInfoModel,
    repository: SdkRepository,
    interceptors: List<*>
) {
    val collector = LoginResponseCollector(this, listener, dnsInfoModel, repository, count, interceptors)

    // flowOn moves only the RequestBodyFlow upstream to Dispatchers.IO; the collector runs in the
    // caller's context.
    repository.requestBody(dnsInfoModel.postUrl, dnsInfoModel.postBody)
            .flowOn(Dispatchers.IO)
            .catch(LastPageErrorForwarder(count, interceptors, listener, null) as suspend FlowCollector<Response<ResponseBody>>.(Throwable) -> Unit)
        .collect(collector)
}
