/*
 * Wraps a path-and-parameters request in a cold flow that sends it once per collection, blocking
 * the collecting thread, and emits the Retrofit response.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class ParamCallLambda(
    private val repository: ApiRepository,
    private val path: String,
    private val params: Map<String, String>
) {
    operator fun invoke(): Flow<Response<ResponseBody>> = flow {
        emit(repository.apiInterface.requestWithParams(path, params).execute())
    }
}
