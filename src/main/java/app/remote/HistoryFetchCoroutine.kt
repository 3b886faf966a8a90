/*
 * Runs a blocking GET with query parameters on the repository's API and emits the raw response
 * unchanged.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun FlowCollector<Response<ResponseBody>>.fetchHistory(
    repository: ApiRepository,
    url: String,
    query: Map<String, String>
) {
    repository.apiInterface.get(url, query).execute()
        .let { response ->
            emit(response)
        }
}
