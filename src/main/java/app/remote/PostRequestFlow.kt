/*
 * Executes a POST through the repository's API interface on the calling thread and emits the raw
 * Retrofit response into the collector.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun postRequestFlow(
    repository: ApiRepository,
    url: String,
    params: Map<String, String>,
    collector: FlowCollector<Response<ResponseBody>>
) {
    collector.emit(repository.apiInterface.postRequest(url, params).execute())
}
