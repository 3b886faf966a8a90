/*
 * Checks AppPreferences against the stores it writes to and reads from. saveConnection must land
 * in the SDK's ConfigCache, and the TV layout holds until a device type other than TV is stored.
 */
package com.alletec.player.utils

import android.app.Application
import android.content.Context
import app.settings.PreferenceKey
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConfigCache

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    @Test
    fun connectionSavedAtStartIsReadBackFromTheSdkCache() {
        val context: Context = RuntimeEnvironment.getApplication()
        // ConfigCache is pointed at the SDK's preference file by hand before saving, so
        // saveConnection writes where the cache reads.
        ConfigCache.pref = context.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        val connection = ConnectionInfoModel(uid = 7, playlistName = "Home", domainUrl = "http://host:8080")

        AppPreferences.getInstance().saveConnection(connection)

        assertEquals(connection, ConfigCache.connectionInfoModel)
    }

    @Test
    fun tvLayoutUnlessDeviceTypeStoredOtherThanTv() {
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        // With no device type stored, the layout is TV.
        assertTrue(AppPreferences.instance.isTvLayout())

        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")

        // Storing "Mobile" both turns off the TV layout and turns on isMobileMode.
        assertFalse(AppPreferences.instance.isTvLayout())
        assertTrue(AppPreferences.instance.isMobileMode)
    }
}
