package app.api

import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads fields of API JSON; a missing or null field reads as "".
 */
object JsonFields {

    fun readString(obj: JSONObject, key: String): String =
        if (obj.has(key) && !obj.isNull(key)) obj.get(key).toString() else ""

    fun stringField(obj: JSONObject, key: String): String = readString(obj, key)

    fun getString(obj: JSONObject, key: String): String = readString(obj, key)

    /** The text of [body] when it is JSON, else null; a gzip-encoded reply ([headers]) is unpacked. */
    fun readBody(body: ResponseBody, headers: Headers): String? {
        val text = if (headers["Content-Encoding"].equals("gzip", true))
            java.util.zip.GZIPInputStream(body.byteStream()).bufferedReader().use { it.readText() } else body.string()
        return text.takeIf { isValidJson(it) }
    }

    /** True for text that parses as a JSON object or array. */
    fun isValidJson(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        return try {
            JSONObject(text); true
        } catch (e: Exception) {
            try {
                JSONArray(text); true
            } catch (e: Exception) {
                false
            }
        }
    }
}
