package app.remote

import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

suspend fun CoroutineScope.dnsLookup(
    count: Int,
    listener: SdkCallback,
    dnsInfoModel: DnsInfoModel,
    repository: SdkRepository,
    interceptors: List<*>
) {
    val collector = LoginResponseCollector(this, listener, dnsInfoModel, repository, count, interceptors)

    // flowOn moves only the RequestBodyFlow upstream to l0_2.c(); the collector runs in the
    // caller's context.
    kotlinx.coroutines.flow.k_2.u(
        kotlinx.coroutines.flow.k_2.J0(RequestBodyFlow(repository, dnsInfoModel.postUrl, dnsInfoModel.postBody, null))
            .flowOn(kotlinx.coroutines.l0_2.c()),
        LastPageErrorForwarder(count, interceptors, listener, null)
    ).collect(collector)
}
