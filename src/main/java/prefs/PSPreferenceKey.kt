package prefs

/**
 * Keys of the SDK's preference file; each is stored under its name.
 */
enum class PSPreferenceKey {
    PS_KEY_CONFIG_MODEL,
    PS_KEY_CONNECTION_INFO_MODEL,
    PS_KEY_PROFILE_INFO_MODEL,
    PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN,
    PS_KEY_MEDIA_M_ACCESS_TOKEN,
    PS_KEY_PURPLE_USER_LOGIN_C_MODEl,
    PS_KEY_PURPLE_USER_MEDIA_LOGIN_C_MODEl,
    PS_KEY_COUNTRY,
    PS_KEY_PURCHASED,
    PS_KEY_TIMEZONE,
}
