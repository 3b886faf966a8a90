package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.l0_2

private suspend fun CoroutineScope.AggregateFetchCollector(repository: ApiRepository, path: String, params: MutableMap<String, String>, observer: SdkResponseCallback) {
    // Request failures go to SdkErrorForwarderD5; responses reach observer through
    // UserProfileCollector.
    k_2.u(
      k_2.O0(
          k_2.J0(
              ParamCallFlow(repository, path, params)
          ),
          l0_2.c()
      ),
        SdkErrorForwarderD5(observer)
    ).collect(UserProfileCollector(this, observer))
}
