package com.alletec.player.activities

import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2

// The parental-control switch DashboardNewSimpleActivity's lock button turns on and off. It only
// matters once a parental PIN is set, so it counts as on until first switched.

fun AppPreferences.isParentalControlOn(): Boolean =
    AppPreferences2.getBoolean(PreferenceKey.KEY_PARENTAL_CONTROL_ON, true)

fun AppPreferences.setParentalControlOn(on: Boolean) {
    AppPreferences2.putValue(PreferenceKey.KEY_PARENTAL_CONTROL_ON, on)
}
