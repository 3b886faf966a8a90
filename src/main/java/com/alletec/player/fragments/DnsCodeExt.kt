package com.alletec.player.fragments

import com.alletec.player.utils.AppPreferences
import com.dorvobex.purplesdk.sdkcore.PurpleSDK

// What the login code and DNS code fragments keep in the settings.

/** The app runs in code-login mode (the config's app_mode "CodeLogin"). */
fun AppPreferences.isCodeModeEnabled(): Boolean = PurpleSDK.codeModeConfigurations.loginCode

private var lastLoginCode: String? = null

/** The login code last entered, kept before it is checked. */
fun AppPreferences.saveLoginCode(loginCode: String) {
    lastLoginCode = loginCode
}

private var playlistLoggedIn = false

/** A playlist login has completed and the home screen opens. */
fun AppPreferences.setLoggedIn(loggedIn: Boolean) {
    playlistLoggedIn = loggedIn
}
