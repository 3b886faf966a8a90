/*
 * Executes the parameterised request synchronously, blocking the current thread, and emits the raw
 * response whatever its status.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Response<ResponseBody>>.mapRequest(
    api:      UserSessionRepository,
    endpoint: String,
    params:   Map<String, String>
) {
    val response = api.apiInterface.requestWithParams(endpoint, params).execute()
    emit(response)
}
