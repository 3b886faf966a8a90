/*
 * Parses an input expected to be a JSON string and reports the outcome to onResult on the main
 * thread through launchOnMain. Non-string input, a JSON value that is not an object, and a parse
 * exception each use their own invoker.
 */
package app.playlist

import app.api.resolveRegisterStatus
import com.google.gson.JsonParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import functions.ErrorCallback

class JsonParseTask(
    private val input: Any?,
    private val onResult: ErrorCallback
) {

    suspend fun run() {
        // `as?` gives null for a non-String input and for a null input, so both take the early
        // return.
        val json = input as? String
        if (json == null) {
            launchOnMain(Code0CallbackInvoker(onResult, null) as suspend CoroutineScope.() -> Unit)
            return
        }

        try {
            val jelement = JsonParser().parse(json)
            if (jelement == null || !jelement.isJsonObject) {
                launchOnMain(
                    ZeroCountNotifier(onResult, null) as suspend CoroutineScope.() -> Unit
                )
            } else if (jelement.isJsonObject) {
                // Only a JSON object reaches this line, so resolveRegisterStatus always reads an
                // object here.
                val resultCode = JSONObject(json).resolveRegisterStatus()
                launchOnMain(
                    IntCodeCallbackInvoker(onResult, resultCode, null) as suspend CoroutineScope.() -> Unit
                )
            }
        } catch (e: Exception) {
            launchOnMain(
                ZeroProgressNotifier(onResult, null) as suspend CoroutineScope.() -> Unit
            )
        }

    }

}
