/*
 * Normalises loosely typed text for display and parsing: most helpers treat null, empty and the
 * word "null" in any letter case as missing and return a fixed placeholder or the text itself,
 * while the rest split, reformat, check or parse strings. The isNullOrBlank declared here belongs
 * to this package, so it takes precedence over the standard library's version for calls in this
 * file, and whitespace-only text such as "  " counts as present.
 */
package app.extensions

import android.util.Patterns
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun String?.isNullOrBlank(): Boolean {
    return this.isNullOrEmpty() || this.equals("null", ignoreCase = true)
}

/** The same test called with the text as argument, as the update and subscription checks do. */
@JvmName("isNullOrBlankText")
fun isNullOrBlank(text: String?): Boolean = text.isNullOrBlank()

fun String?.orNotAvailable(): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "N/A" else this
}

fun String?.orEmpty(): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "" else this
}

fun String?.orUncategorized(): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "Uncategorized" else this
}

/**
 * A toString override that throws yields "" instead of propagating the exception.
 */
fun Any?.safeToString(): String {
    return try {
        val s = this?.toString()
        if (s.isNullOrEmpty() || s.equals("null", ignoreCase = true)) "" else s
    } catch (_: Exception) {
        ""
    }
}

fun String?.orZero(): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "0" else this
}

fun String?.prefixWithSeparator(): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "" else "   |   $this"
}

/**
 * The whole string is lowercased first, so "hELLO wORLD" becomes "Hello world".
 */
fun String.capitalize(): String {
    val lowercaseString = lowercase()
    return lowercaseString.replaceFirstChar { it.uppercase(Locale.ROOT) }
}

fun String?.orDefault(defaultValue: () -> String): String {
    return if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) defaultValue() else this
}

fun String?.isNullOrNul(): Boolean {
    return this == null || this.equals("null", ignoreCase = true) || this.equals("nul", ignoreCase = true)
}

/**
 * Unlike isNullOrNul, this also counts the empty string; both count "nul", and neither counts
 * whitespace.
 */
fun String?.isBlankOrNull(): Boolean {
    return this == null || this.equals("null", ignoreCase = true) || this.equals("nul", ignoreCase = true) || this == ""
}

fun String?.isValidUrl(): Boolean {
    return !this.isNullOrEmpty() && Patterns.WEB_URL.matcher(this).matches()
}

fun String?.formatHoursMinutes(): String {
    if (this == null) return ""
    val parts = this.split(":")
    return when {
        // "2:30" gives "2h 30m"; parts past the second are dropped, so "1:2:3" gives "1h 2m".
        parts.size > 1 -> "${parts[0]}h ${parts[1]}m"
        this.isEmpty() || this.equals("null", ignoreCase = true) -> ""
        else -> this
    }
}

// Halves a numeric score (comma or dot decimal) and formats it with one decimal place.
fun String?.formatHalfScore(): String {
    return when {
        isNullOrBlank() -> "0"
        else -> try {
            // "7,5" becomes 7.5 / 2 = 3.75, which is formatted as "3.8"; the English locale keeps
            // a dot as the decimal separator.
            val value = this!!.replace(",", ".").toDouble() / 2
            String.format(Locale.ENGLISH, "%.1f", value)
        } catch (_: NumberFormatException) {
            "0"
        }
    }
}

fun String?.firstPartBeforeDash(): String {
    if (this == null) return ""
    val parts = this.split("-")
    return when {
        // "2019-2020" gives "2019"; text without a dash is returned unchanged unless it is
        // missing.
        parts.size > 1 -> parts[0]
        this.isEmpty() || this.equals("null", ignoreCase = true) -> ""
        else -> this
    }
}

fun String.truncateAtDot(): String {
    val index = indexOf('.')
    return if (index != -1) substring(0, index) else this
}

fun String?.parseUtcMillis(inputDateFormat: String): Long {
    if (this.isNullOrBlank()) return 0L
    // The text is read as UTC in the caller's pattern and returned as epoch milliseconds; text
    // that does not match the pattern makes parse throw ParseException.
    val sdf = SimpleDateFormat(inputDateFormat, Locale.getDefault())
    sdf.timeZone = TimeZone.getTimeZone("UTC")
    return sdf.parse(this!!)?.time ?: 0L
}
