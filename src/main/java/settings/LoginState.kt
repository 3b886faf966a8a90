package settings

import prefs.ConfigCache
import prefs.PSPreferenceKey

/**
 * Whether a cloud (purple) account is signed in: the SDK stores its access token on login
 * (PurpleSDK.savePurpleUserAccessToken) under PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN.
 */
fun isLoggedIn(): Boolean =
    ConfigCache.getString(PSPreferenceKey.PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN, "").isNotEmpty()
