package app.remote

import app.api.ApiService
import callback.SdkResultCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject
import callback.SdkResponseCallback
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class PsApiRepository(
    @JvmField val psApiInterface: ApiService
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** GET of [url] on [scope]: the body text reaches [callback], an error body or failure its onSdkError. */
    fun get(url: String, callback: SdkResponseCallback) {
        scope.launch {
            flow { emit(psApiInterface.get(url).execute()) }
                .catch { callback.onSdkError(it) }
                .collect(ResponseCallbackCollector(this, callback))
        }
    }

    companion object {
        /**
         * Passes the raw JSON on when it carries a string "status"; otherwise reports the server's message as an error.
         */
        @JvmStatic
        fun parseResponse(
            callback: SdkResponseCallback,
            rawJson: String
        ) {
            try {
                val json = JSONObject(rawJson)
                val status = json.opt("status")
                // A missing or non-string status counts as failure. The raw text, not the parsed
                // object, is forwarded.
                if (status is String) {
                    callback.onSdkResponse(rawJson)
                } else {
                    callback.onSdkError(Throwable("Failure: ${json.optString("message")}"))
                }
            } catch (e: Exception) {
                callback.onSdkError(e)
            }
        }
    }
}
