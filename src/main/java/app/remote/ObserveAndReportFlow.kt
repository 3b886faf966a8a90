/*
 * Loads all profiles for a query through AllProfilesLambda on Dispatchers.IO and delivers each
 * emitted value to AllProfilesFlowCollector. Upstream exceptions are reported through the
 * callback's onSdkError.
 */
package app.remote

import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class ObserveAndReportFlow(
    private val repository: ApiRepository,
    private val query: String,
    private val callback: SdkResponseCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val collector = AllProfilesFlowCollector(scope, callback)
        AllProfilesLambda(repository, query)()
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(collector)
    }
}
