/*
 * Runs FetchRawResponseAlt for a path on the IO dispatcher and feeds its emissions to a
 * ParentalControlCollector, reporting upstream failures through the callback.
 */
package app.remote
import kotlinx.coroutines.flow.flow
import callback.SdkResponseCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class ObservedFlowLambda(
    private val repository: ApiRepository,
    private val path: String,
    private val callback: SdkResponseCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // fetch gets this flow's collector, so it decides which values are emitted and how many.
        flow { FetchRawResponseAlt(repository, path).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ParentalControlCollector(scope, callback))
    }
}
