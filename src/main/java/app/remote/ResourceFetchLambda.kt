/*
 * Executes the resource request for the endpoint synchronously and emits the raw response to the
 * collector, success or not.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Response<ResponseBody>>.fetchResource(
    api:      UserSessionRepository,
    endpoint: String
) {
    val response = api.apiInterface.requestResource(endpoint).execute()
    emit(response)
}
