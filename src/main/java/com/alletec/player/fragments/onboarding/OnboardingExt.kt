package com.alletec.player.fragments.onboarding

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.generated.BuildConfig
import app.settings.PlatformUtils
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.AppResources
import java.util.Locale

/** A debug build (BuildConfig.DEBUG): the onboarding shows its version and records nothing. */
fun PlatformUtils.isDebugMode(): Boolean = BuildConfig.DEBUG

/**
 * Sets the texts the onboarding reads from string resources again, so that a language chosen on
 * the language page shows on the pages that follow: the device type options and the selected
 * device type (KEY_DEVICE_TYPE).
 */
fun Fragment.refreshScreen() {
    val root = view ?: return
    root.findViewById<TextView>(AppResources.ViewIds.tvLabel)?.text = getString(AppResources.StringRes.tv)
    root.findViewById<TextView>(AppResources.ViewIds.mobileLabel)?.text = getString(AppResources.StringRes.mobile)
    val deviceType = if (AppPreferences2.getString(PreferenceKey.KEY_DEVICE_TYPE) == "Mobile") {
        getString(AppResources.StringRes.mobile)
    } else {
        getString(AppResources.StringRes.tv)
    }
    root.findViewById<TextView>(AppResources.ViewIds.deviceTypeTitle)?.text =
        String.format(Locale.US, getString(AppResources.StringRes.selectedDeviceType), deviceType)
}
