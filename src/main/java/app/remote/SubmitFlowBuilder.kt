/*
 * Builds a cold flow that makes one postRequest call through the api's apiInterface on each
 * collection and emits the raw Response.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class SubmitFlowBuilder(
    private val api: ApiRepository,
    private val path: String,
    private val params: Map<String, String>
) {
    fun build(): Flow<Response<ResponseBody>> = flow {
        // execute() blocks the collecting thread, so collection needs an IO dispatcher.
        val resp = api.apiInterface.postRequest(path, params).execute()
        emit(resp)
    }
}
