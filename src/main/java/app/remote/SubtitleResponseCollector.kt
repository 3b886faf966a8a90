/*
 * Decodes a Response body as a JSON array of OpenSubtitleItem and hands the callback a List. A
 * parsing failure becomes an empty list rather than an error. An error body goes to onSdkError via
 * toApiException, and a response with neither body goes to ErrorUtil.
 */
package app.remote

import callback.SdkResponseCallback
import app.api.ApiEndpoints
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SubtitleResponseCollector(
    scope: CoroutineScope,
    private val callback: SdkResponseCallback,
) : FlowCollector<Response<*>> {
    override suspend fun emit(value: Response<*>) {
        val response = value
        (response.body() as ResponseBody?).let { result ->
            if (result != null) {
                result.use { okResponse ->
                    val json = okResponse.string()
                    try {
                        // Gson parses into an array that toList copies. An empty body makes
                        // fromJson return null, so toList throws and the catch below supplies the
                        // empty list.
                        val subtitles = Gson().fromJson(json, Array<OpenSubtitleItem>::class.java).toList()
                        callback.onSdkResponse(subtitles)
                    } catch (e: Exception) {
                        e.localizedMessage
                        // Callers get the same empty list whether there were no subtitles or the
                        // body could not be parsed.
                        callback.onSdkResponse(emptyList<OpenSubtitleItem>())
                    }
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
