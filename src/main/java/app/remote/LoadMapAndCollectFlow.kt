/*
 * Runs a query with HashMap parameters through HashParamCallLambda on Dispatchers.IO and collects
 * the results with ApiResponseSdkCollector. Any exception thrown upstream is routed to the
 * callback's onSdkError instead of escaping invoke.
 */
package app.remote
import kotlinx.coroutines.flow.FlowCollector

import callback.SdkResponseCallback
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class LoadMapAndCollectFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val params: HashMap<*, *>,
    private val callback: SdkResponseCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The map must contain only String keys and values, because the cast to HashMap<String,
        // String> is unchecked at runtime.
        val flow = HashParamCallLambda(repository, query, params as HashMap<String, String>)()
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
        flow.collect(ApiResponseSdkCollector(scope, callback) as FlowCollector<Any?>)
    }
}
