/*
 * Runs a blocking GET on the session repository's API and emits the raw response, error statuses
 * included.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

suspend fun FlowCollector<Response<ResponseBody>>.getRequest(
    repository: UserSessionRepository,
    url: String
) {
    repository.apiInterface.get(url)
        .execute()
        .let { response ->
            emit(response)
        }
}
