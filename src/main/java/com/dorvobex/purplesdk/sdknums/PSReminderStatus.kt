/*
 * Six reminder states, DEFAULT first and RECORDNOW last, with no attached values.
 */
package com.dorvobex.purplesdk.sdknums

enum class PSReminderStatus{
    DEFAULT,
    PENDING,
    WATCHED,
    MISSED,
    DISMISSED,
    RECORDNOW
}
