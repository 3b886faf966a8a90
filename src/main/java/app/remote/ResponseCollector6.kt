/*
 * Turns a raw Retrofit response into one listener callback. A success body is passed on as its
 * string, while an error body is parsed as JSON to find a message. Each body is closed after it is
 * read.
 */
package app.remote
import callback.SdkCallback2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnknownException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class ResponseCollector6(scope: CoroutineScope, val observer: SdkCallback2) : FlowCollector<Any?>{
    override suspend fun emit(value: Any?) {
        // Upstream must emit a Retrofit Response; any other value throws ClassCastException here.
        val response = value as Response<*>
        @Suppress("UNCHECKED_CAST")
        val responseBody = response.body() as ResponseBody?
        var handled = false
        if (responseBody != null) {
            responseBody.use {
                observer.onSdkResponse(it.string())
            }
            handled = true
        }
        else {
            val errBody = response.errorBody()
            if (errBody != null) {
                errBody.use {
                    val payload = it.string()
                    try {
                    val root = JSONObject(payload)
                    // An errors object is read only for its email array, and the first entry wins;
                    // for example, {"errors":{"email":["taken"]}} reports "taken". Any other
                    // errors shape gives UnknownException.
                    if (root.has("errors")) {
                        val errors = root.getJSONObject("errors")
                        if (errors.has("email")) {
                            val msgs = errors.getJSONArray("email")
                            if (msgs.length() > 0) {
                                observer.onSdkError(CustomException(message = msgs.getString(0)))
                            } else {
                                observer.onSdkError(UnknownException())
                            }
                        } else {
                            observer.onSdkError(UnknownException())
                        }
                    } else if (root.has("message")) {
                        val msg = root.getString("message")
                        observer.onSdkError(CustomException(message = msg))
                    } else {
                        observer.onSdkError(UnknownException())
                    }
                    } catch (e: JSONException) {
                        observer.onSdkError(UnknownException())
                    }
                }
                handled = true
            }
        }
        if (!handled) {
            observer.onSdkError(Throwable("Null response from API"))
        }
    }
}
