package com.alletec.player.utils

import app.settings.PreferenceKey

// The screens' layout choices, read from what the settings screen stores: the home layout ("L1",
// the default, or "L2") under KEY_USER_SELECTED_LAYOUT, and the device type (phones are compact).

/** The home layout, "L1" or "L2"; the settings screen writes it, startHomeByLayoutSetting reads it. */
var AppPreferences.tab: String
    get() = AppPreferences2.getString(PreferenceKey.KEY_USER_SELECTED_LAYOUT, "L1")
    set(value) = AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECTED_LAYOUT, value)

fun AppPreferences.isDefaultLayout(): Boolean = tab.equals("L1", ignoreCase = true)

fun AppPreferences.isCompactMode(): Boolean = isMobileMode

fun AppPreferences.isGuidedLayoutEnabled(): Boolean = isTvLayout()

/** Phones load whole lists; TV screens page them (the view models' pageSize rows at a time). */
fun AppPreferences.isPagingDisabled(): Boolean = isMobileMode

fun AppPreferences.isFullListEnabled(): Boolean = isPagingDisabled()
