package config

import com.alletec.player.utils.AppPreferences

/**
 * Features the remote app config switches on or off.
 */
object FeatureFlags {

    /** User profiles are offered when the app config enables multiple profiles. */
    fun isProfileEnabled(): Boolean = AppPreferences.get().getConfig().multi_profile
}
