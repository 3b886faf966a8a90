package app.api

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date conversions for EPG, catch-up and playlist timestamps.
 */
object DateHelper {

    /** Day keys of the EPG and catch-up lists. */
    val dayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    /** XMLTV times such as "20240101203000 +0100". */
    private val epgFormat = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)

    /** Start parameter of the panel's timeshift.php. */
    private val timeshiftFormat = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US)

    /** Panel catch-up start, "yyyy-MM-dd HH:mm:ss". */
    private val panelFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    private val isoFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /** Milliseconds of an XMLTV time, 0 when it does not parse. */
    fun parseEpgTime(text: String?): Long =
        text?.let { runCatching { synchronized(epgFormat) { epgFormat.parse(it.trim())!!.time } }.getOrNull() } ?: 0L

    fun parseDate(text: String?): Long = parseEpgTime(text)

    fun toProgrammeDate(millis: Long): String = synchronized(dayFormat) { dayFormat.format(Date(millis)) }

    fun formatDate(millis: Long): String = toProgrammeDate(millis)

    /** Unix seconds, as the panels send "added" and "last_modified". */
    fun format(millis: Long): String = (millis / 1000).toString()

    /** Unix seconds of an ISO or panel date, 0 when none of the forms parse. */
    fun toTimestamp(text: String): Long {
        for (pattern in isoFormats) {
            val date = runCatching { SimpleDateFormat(pattern, Locale.US).parse(text) }.getOrNull()
            if (date != null) return date.time / 1000
        }
        return 0L
    }

    /** Timeshift start of an EPG entry's start milliseconds. */
    fun formatTimeshiftStart(millis: Long): String? = if (millis <= 0) null else synchronized(timeshiftFormat) { timeshiftFormat.format(Date(millis)) }

    /** Timeshift start of a panel catch-up start text, null when it does not parse. */
    fun timeshiftStartOfPanelTime(text: String?): String? {
        val date = text?.let { runCatching { synchronized(panelFormat) { panelFormat.parse(it) } }.getOrNull() } ?: return null
        return formatTimeshiftStart(date.time)
    }
}
