/*
 * Checks formatTimeOfDay and the time zone lookup against AppPreferences2. Output is 12-hour by
 * default and 24-hour under AppConfig.hoursFormatAlt, and the zone falls back to
 * AppConfig.defaultTimeZoneId once the stored zone is cleared.
 */
package com.alletec.player.utils

import android.app.Application
import app.extensions.formatTimeOfDay
import app.extensions.getTimeZoneId
import app.settings.PreferenceKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConfigTest {

    // Times show 12-hour until the user picks the alternate format; the zone falls back to the
    // default one until a zone is stored.
    @Test
    fun timeFormatAndZoneDefaults() {
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_ZONE, "UTC")
        // 13 hours and 5 minutes after midnight UTC: 46,800,000 + 300,000 = 47,100,000 ms.
        val t = 13L * 3600_000 + 5 * 60_000
        // uppercase makes the AM/PM marker compare the same whatever case the locale gives it.
        assertEquals("01:05 PM", formatTimeOfDay(t).uppercase())
        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_FORMAT, AppConfig.hoursFormatAlt)
        assertEquals("13:05", formatTimeOfDay(t))
        AppPreferences2.putValue(PreferenceKey.KEY_SETTINGS_TIME_ZONE, null)
        assertEquals(AppConfig.defaultTimeZoneId, getTimeZoneId())
        assertEquals(AppConfig.defaultTimeZoneId, AppConfig.timeZoneId)
    }
}
