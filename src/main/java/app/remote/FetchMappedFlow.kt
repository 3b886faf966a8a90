/*
 * Runs a parameterised query through ParamCallLambda's flow on Dispatchers.IO and hands each value
 * to StringResponseCollector3. Upstream exceptions are reported through the callback's onSdkError.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class FetchMappedFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val params: Map<*, *>,
    private val callback: SdkResponseCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // params must hold only String keys and values. Erasure leaves this cast unchecked, so a
        // wrong entry is not rejected here.
        ParamCallLambda(repository, query, params as Map<String, String>)()
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(StringResponseCollector3(callback))
    }
}
