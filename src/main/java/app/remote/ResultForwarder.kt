/*
 * Decodes a Base64 payload from a 200 or 401 response and forwards it as a string when it is valid
 * JSON; every other outcome reaches onSdkError with the same message.
 */
package app.remote

import android.util.Base64
import app.api.JsonFields
import callback.SdkCallback
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import java.nio.charset.StandardCharsets

internal class ResultForwarder(private val callback: SdkCallback) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val response = value as Response<*>
        if (response.body() != null && (response.code() == 200 || response.code() == 401)) {
            // The text comes from the body's toString() result, not from reading a stream.
            var data: String? = response.body().toString()
            // The payload arrives Base64-encoded four times over
            var i = 1
            // Invalid Base64 on any pass makes Base64.decode throw IllegalArgumentException out of
            // emit.
            while (i < 5) {
                val valueDecoded = Base64.decode(data!!, Base64.DEFAULT)
                data = String(valueDecoded, StandardCharsets.UTF_8)
                i++
            }

            if (data!!.isEmpty()) {
                callback.onSdkError(Throwable("Null response from API"))
            } else {
                // Empty text was already rejected, so only non-empty text is checked as JSON.
                if (JsonFields.isValidJson(data)) {
                    callback.onSdkResponse(data)
                } else {
                    callback.onSdkError(Throwable("Null response from API"))
                }
            }
        } else {
            callback.onSdkError(Throwable("Null response from API"))
        }
    }
}
