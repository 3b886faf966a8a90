/*
 * Executes a request through the session repository's API interface on the calling thread and
 * emits the raw Retrofit response into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun executeRequestFlow(
    repository: UserSessionRepository,
    url: String,
    params: Map<String, String>,
    collector: FlowCollector<Response<ResponseBody>>
) {
    collector.emit(repository.apiInterface.executeRequest(url, params).execute())
}
