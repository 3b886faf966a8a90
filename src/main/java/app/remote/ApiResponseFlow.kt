/*
 * Fetches reviews for the query with a blocking call on the repository's interface. It emits the
 * single raw Response, whatever its status; ReviewLoader wraps this in a flow.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ApiResponseFlow(
    private val repository: ApiRepository,
    private val query: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val response = repository.apiInterface.getReviews(query).execute()
        collector.emit(response)
    }
}
