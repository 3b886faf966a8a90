/*
 * Executes the fetchRawAlt request for path while blocking the current thread, then emits the
 * whole Response, including error statuses, to the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class FetchRawResponseAlt(
    private val service: ApiRepository,
    private val path: String
) {

    suspend fun fetch(collector: FlowCollector<Response<ResponseBody>>) {
        return service.apiInterface.fetchRawAlt(path).execute().let {
            collector.emit(it)
        }
    }
}
