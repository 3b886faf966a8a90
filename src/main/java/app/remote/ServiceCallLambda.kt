/*
 * Wraps a path-and-parameters request on the PsApiRepository interface in a cold flow that sends
 * it once per collection and emits the raw response.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class ServiceCallLambda(
    private val service: PsApiRepository,
    private val path: String,
    private val params: Map<String, String>
) {
    operator fun invoke(): Flow<Response<ResponseBody?>> = flow { emit(service.psApiInterface.executeWithParams(path, params).execute()) }
}
