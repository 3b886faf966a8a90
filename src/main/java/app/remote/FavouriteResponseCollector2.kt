/*
 * Turns a raw Response into a DataFavouriteModel for the callback. A present body is read as JSON
 * and parsed with Gson, an error body is converted with ApiEndpoints' toApiException and sent to
 * onSdkError, and a response with neither body goes to ErrorUtil.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class FavouriteResponseCollector2(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        (response.body() as ResponseBody?).let { result ->
            if (result != null) {
                // use closes the body once string() has read it, so the text can be read only
                // inside this block.
                result.use { okResponse ->
                    val json = okResponse.string()
                    // No catch wraps this parse, so malformed JSON throws out of emit. So does an
                    // empty body, which makes Gson return null for this non-null type.
                    val favouriteModel: DataFavouriteModel = Gson().fromJson(json, DataFavouriteModel::class.java)
                    callback.onSdkResponse(favouriteModel)
                }
            } else {
                // Neither a body nor an error body: report a null response
                response.errorBody()?.use { errorResponse ->
                    callback.onSdkError(with(ApiEndpoints) { errorResponse.toApiException() })
                } ?: run {
                    ErrorUtil.reportError("Null response from API", callback)
                }
            }
        }
    }
}
