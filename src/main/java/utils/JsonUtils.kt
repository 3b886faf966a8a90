package utils

import app.api.DateHelper
import org.json.JSONObject
import java.util.Date

/** The field as text; null when it is missing, JSON null or the text "null". */
fun getJSONMainStringOrNull(obj: JSONObject, key: String): String? =
    if (obj.has(key) && !obj.isNull(key)) obj.get(key).toString().takeUnless { it.equals("null", true) } else null

/** Like [getJSONMainStringOrNull], and also null for an empty or blank value. */
fun getJSONStrictStringOrNull(obj: JSONObject, key: String): String? =
    getJSONMainStringOrNull(obj, key)?.takeIf { it.isNotBlank() }

/** A panel date ("2025-01-31 10:00:00" or ISO 8601); null when it does not parse. */
fun parseServerDate(text: String?): Date? =
    text?.let { DateHelper.toTimestamp(it) }?.takeIf { it > 0 }?.let { Date(it * 1000) }

/** Unix seconds as text, the form Xtream panels send exp_date and created_at in. */
fun getDateStandardFormat(date: Date?): String? = date?.let { (it.time / 1000).toString() }
