package app.remote

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Holds the Retrofit call until the Flow is collected.
 */
fun executeApi(api: ApiRepository, path: String, queryParams: Map<String, String>): Flow<Response<ResponseBody>> = flow {
    // Each collection builds and executes a fresh call.
    val call = api.apiInterface.get(path, queryParams)

    // execute() blocks, so collectors apply flowOn(IO). Its exceptions reach their catch.
    emit(call.execute())

}
