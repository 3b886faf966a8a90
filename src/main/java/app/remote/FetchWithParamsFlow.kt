package app.remote

import kotlinx.coroutines.flow.FlowCollector

/** Executes the search request with the given parameters and emits the response. */
class FetchWithParamsFlow(private val api: ApiRepository, private val query: String, private val params: HashMap<String, String>) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // execute() blocks, so this must run on a background dispatcher.
        val response = api.apiInterface.requestWithHashParams(query, params).execute()
        collector.emit(response)
    }
}
