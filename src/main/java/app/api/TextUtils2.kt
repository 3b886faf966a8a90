package app.api

import org.json.JSONArray

/**
 * Null-safe text checks and conversions used by the parsers and URL builders.
 */
object TextUtils2 {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** An IP answer is unusable when it is missing or blank. */
    fun isInvalid(ip: String?): Boolean = ip.isNullOrBlank()

    fun orEmpty(value: Any?): String = value?.toString() ?: ""

    fun nullToEmpty(text: String?): String = text ?: ""

    fun toText(value: Any?): String = value?.toString() ?: ""

    fun stringOf(value: Any?): String = value?.toString() ?: ""

    /** A collection as a JSON array; anything else gives an empty array. */
    fun toJsonArray(value: Any?): JSONArray = if (value is Collection<*>) JSONArray(value) else JSONArray()

    /** Drops trailing slashes, so paths can be appended with "/". */
    fun normalizeUrl(url: String?): String = url.orEmpty().trim().trimEnd('/')

    /** Keeps the episode part of "Series - S01E02 - Episode" titles. */
    fun cleanEpisodeTitle(title: String): String =
        title.substringAfterLast(" - ").trim().ifEmpty { title }
}

/** The value as text, "" for null (category ids arrive as numbers, strings or null). */
fun Any?.normalize(): String = TextUtils2.toText(this)
