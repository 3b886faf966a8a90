package app.config2

import java.util.TimeZone

/**
 * **[RegionInfo]**
 *
 * Object holding regional information.
 *
 * ### Components:
 * 1. Time Zone Management
 *    - Stores current device time zone ID
 *    - Example: "UTC", "EST", "Asia/Kolkata"
 *
 * 2. Regional Support
 *    - Builds the UK region aliases
 *
 */
object RegionInfo {
    /**
     * Read once when the object is first used, so later default time zone changes aren't
     * reflected.
     */
    @JvmStatic
    val timeZoneId: String = TimeZone.getDefault().id

    init {
        mapOf("UK" to listOf("UK", "United Kingdom", "GB", "GBR"))
        ArrayList<String>()
    }
}
