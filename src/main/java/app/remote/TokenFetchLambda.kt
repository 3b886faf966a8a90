/*
 * Executes the token request for the endpoint synchronously and emits the raw response, whatever
 * its status.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Response<ResponseBody>>.fetchToken(
    api:      ApiRepository,
    endpoint: String
) {
    val response = api.apiInterface.requestToken(endpoint).execute()
    emit(response)
}
