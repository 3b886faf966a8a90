/*
 * Executes a blocking Retrofit call for a user's stream response and emits the Response to the
 * collector, unsuccessful statuses included.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class StreamResponseEmitter(
    private val api: ApiRepository,
    private val userId: String
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        val call = api.apiInterface.getStreamResponse(userId)
        val response = call.execute()
        collector.emit(response)
    }
}
