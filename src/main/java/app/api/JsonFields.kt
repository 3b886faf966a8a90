package app.api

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
