package app.remote

import app.api.JsonFields
import callback.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Forwards the response text; without a body or text it falls back to the auth error
 * handling when a tag is set, else reports an error.
 */
class ResponseHandler2(
    private val scope: CoroutineScope,
    private val callback: SdkCallback,
    private val tag: String?,
    private val repository: SdkRepository
) : FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body == null) {
            // With a tag set, a missing body counts as an auth failure; otherwise an empty
            // Throwable is reported.
            if (tag != null) SdkRepository.fetchAndRespond(callback, repository, tag)
            else callback.onSdkError(Throwable())
            return
        }
        // use closes the body once the text is read, on every branch. Null text takes the same
        // fallback as a missing body.
        body.use {
            val responseText = JsonFields.readBody(body, response.headers())
            if (responseText != null) {
                callback.onSdkResponse(responseText)
            } else {
                if (tag != null) SdkRepository.fetchAndRespond(callback, repository, tag)
                else callback.onSdkError(Throwable())
            }
        }
    }
}
