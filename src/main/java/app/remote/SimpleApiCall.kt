/*
 * Executes the fetch for a query synchronously on SdkRepository's API interface and emits the raw
 * response to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

internal class SimpleApiCall(
    private val service: SdkRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(
            service.psApiInterface.fetch(query).execute()
        )
    }
}
