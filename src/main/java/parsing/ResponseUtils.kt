package parsing

import org.json.JSONObject

/**
 * Reads the cloud backend's JSON answers ({"status": ..., "message": ..., "data": ...}). Each
 * function throws on text that is not a JSON object; callers report that as a parse error.
 */
object ResponseUtils {

    fun parse(response: String): JSONObject = JSONObject(response)

    /** The answer's "message" (the media backend says "msg"), or null when it has none. */
    fun extract(response: String): String? =
        parse(response).run { optString("message").ifEmpty { optString("msg") } }.takeIf { it.isNotEmpty() }

    fun extractMessage(response: String): String? = extract(response)

    fun parseResponse(response: String): String? = extract(response)
}
