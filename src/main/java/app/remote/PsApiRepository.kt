package app.remote

import app.api.ApiService
import callback.SdkResponseCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

class PsApiRepository(
    @JvmField val psApiInterface: ApiService
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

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
