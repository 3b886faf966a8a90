/*
 * Builds a cold flow that makes one blocking getRequest call on each collection and emits the raw
 * Response, success or error. Because execute() blocks, collectors need an IO dispatcher.
 */
package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

class FetchFlowBuilder(
    private val api: UserSessionRepository,
    private val path: String,
    private val params: Map<String, String>
) {
    fun build(): Flow<Response<ResponseBody>> = flow {
        val resp = api.apiInterface.getRequest(path, params).execute()
        emit(resp)
    }
}
