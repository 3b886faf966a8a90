package com.alletec.player.common

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings

/**
 * What the screens ask of the device: whether it is a TV, and whether it supports device
 * activation, which keys on the device's ANDROID_ID.
 */
object DeviceChecker {

    /** The same checker, for callers that go through a config. */
    val config: DeviceChecker
        get() = this

    /** A TV is a device in television UI mode or one that has the leanback feature. */
    fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    fun isTvDevice(context: Context): Boolean = isTv(context)

    /** Device activation needs the device's ANDROID_ID; a device without one is not supported. */
    fun isSupported(context: Context): Boolean =
        !Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).isNullOrEmpty()

    fun isSupportedDevice(context: Context): Boolean = isSupported(context)

    fun isCompatible(context: Context): Boolean = isSupported(context)
}
