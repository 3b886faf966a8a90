/*
 * Opens settings fragments in a bare FragmentActivity and checks that their rows write to
 * AppPreferences2 and show the stored state. Start on boot, the catch-up server row and the daily
 * movies refresh read as true until a click turns them off, and a reopened fragment shows the off
 * state. A playback choice without the remove-ads purchase opens PurchaseActivity and saves
 * nothing. After the purchase, the same click saves "resume" and selects the row.
 */
package com.alletec.player.fragments

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.settings.PreferenceKey
import com.dorvobex.iptv.lite.R
import com.alletec.player.utils.AppPreferences2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralSettingsTest {

    /**
     * Each call builds a new activity and commits the fragment synchronously with commitNow, so
     * its binding and views exist when open returns.
     */
    private fun <T : Fragment> open(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun startOnBootIsOnUntilTurnedOffAndStaysOffWhenReopened() {
        // The store is initialized before any fragment is created, so the fragments can read and
        // write it.
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        val other = open(GeneralSettingOtherSettingFragment.create())
        // With an empty store, both rows start selected.
        assertTrue(other.binding.row1.isSelected)
        assertTrue(other.binding.row2.isSelected)

        other.binding.row1.performClick()
        other.binding.row2.performClick()

        // The true default ensures that only a stored false, not a missing key, passes this check.
        assertFalse(AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_CANBOOTONSTARTUP, true))
        // A new fragment instance reads from the store, so its rows show the state saved by the
        // clicks above.
        val reopened = open(GeneralSettingOtherSettingFragment.create())
        assertFalse(reopened.binding.row1.isSelected)
        assertFalse(reopened.binding.row2.isSelected)

        val catchUp = open(GeneralSettingCatchUpSettingFragment())
        catchUp.binding.firstRow.performClick()
        assertFalse(AppPreferences2.getBoolean(PreferenceKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true))

        // Auto-update: the movies row turns the daily refresh the dashboard reads off (on until turned off).
        open(GeneralSettingAutoUpdateFragment.create()).binding.itemTwo.performClick()
        assertFalse(AppPreferences2.getBoolean(PreferenceKey.KEY_REFRESH_MOVIES_DAILY, true))
    }

    @Test
    fun unpaidPlaybackChoiceOpensThePurchaseScreenAndIsNotSaved() {
        AppPreferences2.init(RuntimeEnvironment.getApplication())
        val playback = open(GeneralSettingPlaybackSettingFragment.newInstance())
        // slot_third_row is the row whose click saves "resume" below.
        val resume = playback.requireView().findViewById<View>(R.id.slot_third_row)!!

        resume.performClick()
        assertEquals("com.alletec.player.activities.PurchaseActivity",
            shadowOf(playback.requireActivity()).nextStartedActivity.component!!.className)
        // An empty string means no choice was stored.
        assertEquals("", AppPreferences2.getString(PreferenceKey.KEY_USER_REMEMBERED_CHOICE))

        // With KEY_REMOVE_ADS_PURCHASED set to true, the same click saves the choice instead of
        // opening the purchase screen.
        AppPreferences2.putValue(PreferenceKey.KEY_REMOVE_ADS_PURCHASED, true)
        resume.performClick()
        assertEquals("resume", AppPreferences2.getString(PreferenceKey.KEY_USER_REMEMBERED_CHOICE))
        assertTrue(resume.isSelected)
    }
}
