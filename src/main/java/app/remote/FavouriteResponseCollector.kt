/*
 * Reads a favourites response whose JSON object holds optional "inserted" and "duplicates" arrays.
 * It decodes both into DataFavouriteModel lists and reports them to the callback as one list.
 * Error bodies become API exceptions via ApiEndpoints. A response with neither body nor error body
 * goes to ErrorUtil.reportError.
 */
package app.remote

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import app.api.ApiEndpoints
import callback.SdkResponseCallback
class FavouriteResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val response = value as Response<*>
        val responseBody = response.body() as ResponseBody?
        var handled = false

        if (responseBody != null) {
            handled = true
            responseBody.use { body ->
                val rBody = body.string()
                try {
                    val jsonObject = JSONObject(rBody)
                    // optJSONArray returns null when a key is missing or not an array, so that
                    // part becomes an empty list instead of failing.
                    val insertedArray = jsonObject.optJSONArray("inserted")
                    val duplicatesArray = jsonObject.optJSONArray("duplicates")

                    val inserted = if (insertedArray != null) {
                        Gson().fromJson(insertedArray.toString(), Array<DataFavouriteModel>::class.java)
                            .toList()
                    } else emptyList()

                    val duplicates = if (duplicatesArray != null) {
                        Gson().fromJson(duplicatesArray.toString(), Array<DataFavouriteModel>::class.java)
                            .toList()
                    } else emptyList()

                    // Inserted items come first, then duplicates. For example, 2 inserted and 1
                    // duplicate give a list of 3 with the duplicate last. An item listed in both
                    // arrays appears twice.
                    callback.onSdkResponse(inserted + duplicates)
                } catch (e: Exception) {
                    // Any JSON or Gson failure ends here, including a top level that is not an
                    // object; the original cause is dropped.
                    callback.onSdkError(CustomException("Invalid JSON response"))
                }
            }
        } else {
            val error = response.errorBody()
            if (error != null) {
                handled = true
                error.use { errorBody ->
                    callback.onSdkError(with(ApiEndpoints) { errorBody.toApiException() })
                }
            }
        }

        if (!handled) {
            ErrorUtil.reportError("Null response from API", callback)
        }
    }
}
