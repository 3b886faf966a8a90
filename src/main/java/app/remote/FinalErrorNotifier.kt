package app.remote

import kotlinx.coroutines.flow.FlowCollector

/** Executes the request for the endpoint via AuthRepository and emits the response. */
class FinalErrorNotifier(private val api: UserSessionRepository, private val endpoint: String) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // execute() blocks the calling thread, so collect this off the main thread.
        val response = api.apiInterface.get(endpoint).execute()
        collector.emit(response)
    }
}
