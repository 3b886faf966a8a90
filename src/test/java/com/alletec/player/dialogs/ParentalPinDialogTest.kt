/*
 * Checks ParentalPinDialog against the parental PIN stored in AppPreferences2. A wrong PIN
 * submitted through hintText toasts errorPinIncorrect and leaves the dialog open, while typing the
 * stored PIN unlocks and dismisses it with no click. setUp builds the Koin graph, a fresh
 * PurpleSDK database and the preference store before each test, and tearDown stops Koin so the
 * next setUp can start it again.
 */
package com.alletec.player.dialogs

import android.app.Activity
import android.app.Application
import app.ads.AdService
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.di.DatabaseDefinition
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.iptv.lite.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The parental PIN asked before locked content opens: the stored PIN, with no active profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParentalPinDialogTest {

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        // Deletes the SDK database file so each test starts from an empty store.
        app.deleteDatabase("HS_PurpleSDK_Database")
        startKoin {
            androidContext(app)
            modules(module {
                single<PSDatabase>(definition = DatabaseDefinition())
                single { DeviceSession() }
                single { CountlyEventHelper() }
                single { AdService() }
            })
        }
        PurpleSDK.initialize(app, true, "English", true, false, "", "", false, "", false, "IPTV Lite")
        AppPreferences2.init(app)
        // The stored PIN is 1234; the wrong entry the test types is 4321.
        AppPreferences2.putValue(PreferenceKey.KEY_PARENTAL_CONTROL_PWD, "1234")
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun lockedContentOpensOnlyWithTheStoredPin() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var unlocked = false
        val dialog = ParentalPinDialog.ParentalPinDialogBuilder()
            .withSuccessListener { unlocked = true }
            .create(activity)

        // A wrong PIN is only checked once it is submitted through the hintText click.
        dialog.dialogBinding.editText.setText("4321")
        dialog.dialogBinding.hintText.performClick()
        assertEquals(activity.getString(R.string.errorPinIncorrect), ShadowToast.getTextOfLatestToast())
        assertFalse(unlocked)
        assertTrue(dialog.isShowing)

        // No click follows: typing the stored PIN alone fires the success listener and dismisses
        // the dialog, so the text is checked as it changes.
        dialog.dialogBinding.editText.setText("1234")
        assertTrue(unlocked)
        assertFalse(dialog.isShowing)
    }
}
