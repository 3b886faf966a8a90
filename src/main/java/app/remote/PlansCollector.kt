/*
 * Turns each raw response into a plans-list callback. A success body is parsed with Gson into
 * GetPlansListResponse. An error body becomes an API exception. A response with neither gets a
 * generic error. Both kinds of body are closed after they are read.
 */
package app.remote
import callback.SdkCallback2

import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetPlansListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class PlansCollector(scope: CoroutineScope, private val callback: SdkCallback2) :
    FlowCollector<Response<ResponseBody?>> {
    override suspend fun emit(value: Response<ResponseBody?>) {
        // Set in either branch, so it stays false only when the response has neither a body nor an
        // error body.
        var handled = false
        value.body()?.let {
            it.use { responseBody ->
                try {
                    callback.onSdkResponse(
                        Gson().fromJson(
                            responseBody.string(),
                            GetPlansListResponse::class.java
                        )
                    )
                } catch (e: java.lang.Exception) {
                    // A read or parse failure reaches the callback only as a generic parsing
                    // error, not as the original exception.
                    e.printStackTrace()
                    callback.onSdkError(Throwable("Data parsing Exception"))
                }
            }
            handled = true
        } ?: value.errorBody()?.let {
            it.use { errorBody ->
                callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
            }
            handled = true
        }
        if (!handled) {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
