package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.l0_2

private suspend fun CoroutineScope.RemoteFetchCollector(repository: ApiRepository, path: String, params: MutableMap<String, String>, listener: SdkResponseCallback) {
    // Request failures go to SdkErrorHandlerD2; responses reach listener through
    // SdkResponseCollector3.
    k_2.u(
      k_2.O0(
          k_2.J0(
              SubmitFlowBuilder(repository, path, params)
          ),
          l0_2.c()
      ),
        SdkErrorHandlerD2(listener)
    ).collect(SdkResponseCollector3(this, listener))
}
