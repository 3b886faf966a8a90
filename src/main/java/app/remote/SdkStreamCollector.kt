package app.remote

import app.callback.SdkStreamCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.k_2
import kotlinx.coroutines.l0_2

class SdkStreamCollector(
    private val repository: PsApiRepository,
    private val query: String,
    private val listener: SdkStreamCallback,
) {
    /**
     * Suspends until the call flow finishes. scope goes only to the response collector, and both
     * handlers report to the same listener.
     */
    suspend fun collect(scope: CoroutineScope) {
        val flow = k_2.J0(
            CallFlow(repository, query)
        )
        // Moves the request flow onto the dispatcher, routes failures to the listener, then collects the responses
        return k_2.u(
            k_2.O0(flow, l0_2.c()),
            SdkErrorHandler(listener),
        ).collect(SdkResponseCollector(
            scope,
            listener
        ))
    }
}
