/*
 * Formats and parses timestamps for display, mostly in the app language and time zone read from
 * preferences through getAppLocale and getTimeZoneId. formatEpgDate and formatLastUpdate compare
 * the day-of-year numbers of a timestamp and of now to pick relative wording. When no relative
 * wording fits, they fall back to formatDateTime or formatTimeAgo. formatDateTime and
 * formatTimeOfDay switch from 12-hour to 24-hour patterns when the stored time-format string
 * contains "24". Each call builds a new SimpleDateFormat, so no formatter is shared between calls
 * or threads.
 */
package app.extensions

import android.app.Activity
import android.os.Build
import android.os.LocaleList
import app.settings.PreferenceKey
import com.alletec.player.utils.AppConfig
import com.alletec.player.utils.AppPreferences2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun formatEpgDate(longFormat: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = longFormat

    val epgDay = calendar.get(Calendar.DAY_OF_YEAR)
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

    // Day-of-year difference: epgDay 100 with currentDay 101 gives diff 1 and "Yesterday" plus the
    // time. Any diff outside -1..1 uses the full date and time.
    val diff = currentDay - epgDay
    val pref = when (diff) {
        -1 -> "Tomorrow %s".format(formatTimeOfDay(longFormat))
        0 -> "Today %s".format(formatTimeOfDay(longFormat))
        1 -> "Yesterday %s".format(formatTimeOfDay(longFormat))
        else -> formatDateTime(longFormat)
    }

    // Debug message, built but not written anywhere.
    "format epg date >>  currentDay=$currentDay  epgDay=$epgDay  diff=$diff   pref=$pref"
    return pref
}

fun formatLastUpdate(timestamp: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp

    val epgDay = calendar.get(Calendar.DAY_OF_YEAR)
    val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
    val diff = currentDay - epgDay
    return when {
        // A negative diff means the timestamp falls on a later day of the year than now.
        diff < 0 -> {
            "Last update: Today"
        }
        diff == 0 -> {
            String.format(Locale.ENGLISH, "Last update: %s", formatTimeAgo(timestamp))
        }
        else -> {
            // For example, diff 3 yields "Last update: 3 days ago".
            String.format(Locale.ENGLISH, "Last update: %d days ago", diff)
        }
    }
}

fun formatDateTime(dateTime: Long): String {
    val preferences = AppPreferences2.getString(
        PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
        AppConfig.cacheSeconds
    )
    var simpleDateFormat = SimpleDateFormat("dd MMM | hh:mm aa", getAppLocale())
    if (preferences.contains("24")) {
        simpleDateFormat = SimpleDateFormat("dd MMM | HH:mm", getAppLocale())
    }
    simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    return simpleDateFormat.format(dateTime)
}

fun formatDurationDays(milliSeconds: Long): String {
    return String.format(
        "%d day(s)",
        TimeUnit.MILLISECONDS.toDays(milliSeconds)
    )
}

fun formatDuration(milliSeconds: Long): String {
    // One minute is added before a unit is chosen. For 90 minutes (5,400,000 ms) the value becomes
    // 91 minutes, so hours is 1, minutes is 91 % 60 = 31, and the text is "01:31 hour(s)".
    val milliSeconds = milliSeconds + 60 * 1000
    val getLeftTime: String
    if (milliSeconds <= 60 * 1 * 1000) {
        getLeftTime = String.format(
            "%02d sec",
            TimeUnit.MILLISECONDS.toSeconds(milliSeconds) % TimeUnit.HOURS
                .toMinutes(1)
        )
    } else if (TimeUnit.MILLISECONDS.toHours(milliSeconds) == 0L) {
        getLeftTime = String.format(
            "%02d min",
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % TimeUnit.HOURS
                .toMinutes(1)
        )
    } else {
        getLeftTime = String.format(
            "%02d:%02d hour(s)",
            TimeUnit.MILLISECONDS.toHours(milliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % TimeUnit.HOURS
                .toMinutes(1)
        )
    }
    return getLeftTime
}

fun formatTimeOfDay(dateTime: Long): String {
    val preferences = AppPreferences2.getString(
        PreferenceKey.KEY_SETTINGS_TIME_FORMAT,
        AppConfig.cacheSeconds
    )
    var simpleDateFormat = SimpleDateFormat("hh:mm aa", getAppLocale())
    if (preferences.contains("24"))
        simpleDateFormat = SimpleDateFormat("HH:mm", getAppLocale())

    simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    return simpleDateFormat.format(dateTime)
}

fun formatTimeAgo(timeMillis: Long): String {
    val milliSeconds = System.currentTimeMillis() - timeMillis
    // Under one hour the minute count is shown, with 0 raised to 1 so a just-made update reads "01
    // min ago". A timestamp 2.5 hours back yields "02 hour(s) ago".
    if (TimeUnit.MILLISECONDS.toHours(milliSeconds) == 0L) {
        val mins = TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % TimeUnit.HOURS
            .toMinutes(1)
        return String.format(
            Locale.ENGLISH,
            "%02d min ago",
            if (mins != 0L) mins else 1L
        )
    } else {
        return String.format(
            Locale.ENGLISH,
            "%02d hour(s) ago",
            TimeUnit.MILLISECONDS.toHours(milliSeconds),
            TimeUnit.MILLISECONDS.toMinutes(milliSeconds) % TimeUnit.HOURS
                .toMinutes(1)
        )
    }
}

fun String.reformatDate(
    inputFormat: String,
    outputFormat: String
): String {

    var final = ""
    try {
        // Parsing uses the device locale and default time zone, while output uses the app time
        // zone, so the shown time can shift by the offset between them.
        val parsedDate = SimpleDateFormat(inputFormat, Locale.getDefault()).parse(this)
        if (parsedDate != null) {

            val simpleDateFormat =
                SimpleDateFormat(outputFormat, Locale.getDefault())
            simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZoneId())
            final = simpleDateFormat.format(parsedDate)
        }
    } catch (e: Exception) {
        e.printStackTrace();
    }
    // Returns an empty string when parsing yields null or any exception is thrown.
    return final
}

fun getDeviceLanguage(): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Takes the first entry of the user's locale list on N and later; language gives the bare
        // ISO code.
        LocaleList.getDefault().get(0)
    } else {
        Locale.getDefault()
    }.language
}

fun getAppLocale(): Locale {
    // Builds a Locale from the stored language code alone, with "en" as the default passed to the
    // preference lookup.
    return Locale(AppPreferences2.getString(PreferenceKey.KEY_CURRENT_LANGUAGE_CODE, "en"))
}

fun formatDate(timeLong: Long): String {
    val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", getAppLocale())
    simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    return simpleDateFormat.format(Date(timeLong))
}

fun getTimeZoneId(): String {
    // TimeZone.getTimeZone, used by every formatter here, treats an unrecognised ID as GMT rather
    // than failing.
    val zoneId = AppPreferences2.getString(
        PreferenceKey.KEY_SETTINGS_TIME_ZONE,
        AppConfig.defaultTimeZoneId
    )
    return zoneId
}

fun Activity.formatDayMonth(): String {
    // The pattern gives the abbreviated weekday, the day of month and the short month name in the
    // app language.
    val sdf = SimpleDateFormat("EE dd MMM", getAppLocale())
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    val dayOfTheWeek = sdf.format(Date())
    return dayOfTheWeek
}

fun Activity.formatDayName(): String {
    val sdf = SimpleDateFormat("EEE", getAppLocale())
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    val d = Calendar.getInstance().time
    val dayOfTheWeek = sdf.format(d)
    return dayOfTheWeek
}

@Throws(ParseException::class)
fun String.parseDate(): Date? {
    val sdf = SimpleDateFormat("dd-MM-yyyy", getAppLocale())
    sdf.timeZone = TimeZone.getTimeZone(getTimeZoneId())
    // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of failing.
    // Text that does not match at all throws ParseException.
    return sdf.parse(this)
}

// The same with the date as first argument, as the announcement list calls it.
@JvmName("reformatDateOf")
fun reformatDate(date: String, inputFormat: String, outputFormat: String): String =
    date.reformatDate(inputFormat, outputFormat)
