package app.settings

import com.alletec.player.utils.AppPreferences

/**
 * Which layout the app runs in: the device type the user chose at onboarding (or in settings),
 * stored under KEY_DEVICE_TYPE; TV until something else is stored (AppPreferences.isTvLayout).
 */
object PlatformUtils {
    fun isTv(): Boolean = AppPreferences.getInstance().isTvLayout()

    fun isTvDevice(): Boolean = isTv()

    fun isTvPlatform(): Boolean = isTv()

    fun isPhone(): Boolean = !isTv()

    /** Tablets run the mobile layout too; a purchase there keeps the layout chosen before it. */
    fun isTablet(): Boolean = isPhone()

    /** The paid options open the purchase screen until the ad-free plan is bought (billing answers unpaid here). */
    fun shouldShowPurchase(): Boolean = true
}
