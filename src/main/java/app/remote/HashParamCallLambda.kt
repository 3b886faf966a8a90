/*
 * Wraps a request to a path with hash-map parameters in a cold flow; each collection sends the
 * request once and emits the raw Retrofit response.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class HashParamCallLambda(
    private val repository: ApiRepository,
    private val path: String,
    private val params: HashMap<String, String>
) {
    operator fun invoke(): Flow<Response<ResponseBody?>> =
        flow { emit(repository.apiInterface.requestWithHashParams(path, params).execute()) }
}
