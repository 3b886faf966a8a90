/*
 * Runs a blocking Retrofit call for a user's raw response body and emits the Response to the
 * collector unchanged, errors included.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class RawResponseFetcher(
    private val api: ApiRepository,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val call = api.apiInterface.getRawResponse(userId)
        val response = call.execute()
        collector.emit(response)
    }
}
