/*
 * Runs a parameterised request on the IO dispatcher and passes each emitted response to a
 * collector that reports to the observer; any exception upstream goes to onSdkError instead.
 */
package app.remote

import app.remote.ApiRepository
import kotlinx.coroutines.CoroutineScope
import callback.SdkResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private suspend fun CoroutineScope.AggregateFetchCollector(repository: ApiRepository, path: String, params: MutableMap<String, String>, observer: SdkResponseCallback) {
    flow { ParamCallFlow(repository, path, params as Map<String?, String?>)(this) }
        .flowOn(Dispatchers.IO)
        .catch { observer.onSdkError(it) }
        .collect(UserProfileResponseCollector(this, observer))
}
