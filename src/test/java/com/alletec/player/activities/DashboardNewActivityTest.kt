/*
 * Tests the home screen in a landscape TV-sized Robolectric configuration after
 * StubCatalogue.load() logs into the stub panel. Each test opens DashboardNewActivity with
 * StubCatalogue.open, reads its private binding field by reflection, and checks the intents it
 * starts through nextStarted. stopKoin runs after every test so the next test's app start does not
 * find the previous Koin context.
 */
package com.alletec.player.activities

import android.view.View
import android.view.ViewGroup
import app.ui.binding.GuidelineScreenBinding
import com.google.android.material.imageview.ShapeableImageView
import com.alletec.player.activities.StubCatalogue.nextStarted
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.dialogs.SubscriptionDialog
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class DashboardNewActivityTest {
    /** The home screen after a login to the stub panel: its menu with the counts of the panel's catalogue. */
    @After
    fun stopTheApp() = stopKoin()

    @Test
    fun menuShowsTheCatalogueCounts() {
        StubCatalogue.load()
        val activity = open(DashboardNewActivity::class.java)
        val binding = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity) as GuidelineScreenBinding
        // Rows showing three texts carry a count first, so the TV guide row, which has none, pairs
        // "" with its label. dropLast(1) leaves out the sixth row, the one at index 5 that starts
        // SettingsNewActivity below.
        assertEquals(
            listOf("4 Channels" to "Live channels", "" to "TV guide", "2 Movies" to "Movies", "1 Series" to "Series", "2 Channels" to "Catch up"),
            rows(binding.vgDashboard).dropLast(1).map { (if (it.size == 3) it.first() else "") to it.last() }
        )
    }

    /** Movies, Series and Settings on the home menu open the movie list, the series list and the settings; the header's profile button is outlined when focused. */
    @Test
    fun menuOpensMoviesSeriesAndSettings() {
        StubCatalogue.load()
        val home = open(DashboardNewActivity::class.java)
        val binding = home.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(home) as GuidelineScreenBinding
        val profile = binding.header.imgProfile
        // Calls the focus listener directly rather than moving focus, then asserts that it set a
        // stroke colour on the image.
        profile.onFocusChangeListener.onFocusChange(profile, true)
        assertNotNull((profile as ShapeableImageView).strokeColor)
        val menu = binding.vgDashboard
        fun tap(v: View): Boolean = if (v.hasOnClickListeners()) v.performClick() else v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it)) }
        // Indexes 2, 3 and 5 are the Movies, Series and Settings rows, in the order the first test
        // lists them.
        val opened = listOf(2, 3, 5).map { i ->
            tap(menu.getChildAt(i)); StubCatalogue.idle(1500)
            // The extra is null for settings, which is started without a STREAM_TYPE.
            nextStarted()!!.let { it.component!!.className.substringAfterLast('.') to it.getStringExtra("STREAM_TYPE") }
        }
        assertEquals(listOf("MovieSeriesListActivity" to "VOD", "MovieSeriesListActivity" to "SERIES", "SettingsNewActivity" to null), opened)
    }

    /** The panel account's end date: a month away the home screen says nothing; within ten days it shows the subscription dialog. */
    @Test
    fun anAccountEndingWithinTenDaysIsShownAtHome() {
        StubCatalogue.load()
        open(DashboardNewActivity::class.java)
        assertFalse(ShadowDialog.getLatestDialog() is SubscriptionDialog)
        // Sets every account row to expire five days from now, in seconds: at 1,000,000 s it
        // stores 1,432,000.
        GlobalContext.get().get<PSDatabase>().openHelper.writableDatabase
            .execSQL("UPDATE XstreamUserInfoModel SET expiryDate = ?", arrayOf<Any>("${System.currentTimeMillis() / 1000 + 5 * 86400}"))
        // A second open is needed because the expiry check runs when the screen starts.
        open(DashboardNewActivity::class.java)
        assertTrue(StubCatalogue.idleUntil { ShadowDialog.getLatestDialog() is SubscriptionDialog })
    }
}
