/*
 * Turns one HTTP response into a callback: a successful body is parsed as a JSON array of
 * favourite models, an error body becomes an API exception, and a response with neither is
 * reported through ErrorUtil.
 */
package app.remote

import app.api.ApiEndpoints
import callback.SdkResponseCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/** Parses the body as a list of [MediaFavouriteModel] and forwards success or failure. */
class FavouritesCollector(private val callback: SdkResponseCallback) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        value.body()?.use { body ->
            val json = body.string()
            // Parsing into an array class and then calling toList gives a typed list without
            // needing a generic type token.
            val favouritesList = Gson().fromJson(json, Array<MediaFavouriteModel>::class.java)
            callback.onSdkResponse(favouritesList.toList())
        } ?: value.errorBody()?.use { body ->
            callback.onSdkError(with(ApiEndpoints) { body.toApiException() })
        } ?: ErrorUtil.reportError("Null response from API", callback)
    }
}
