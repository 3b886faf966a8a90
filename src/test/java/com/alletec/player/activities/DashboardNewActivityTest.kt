package com.alletec.player.activities

import app.ui.binding.GuidelineScreenBinding
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import org.junit.Assert.assertEquals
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
        assertEquals(
            listOf("4 Channels" to "Live channels", "" to "Epg", "2 Movies" to "Movies", "1 Series" to "Series", "2 Channels" to "Catch up"),
            rows(binding.vgDashboard).dropLast(1).map { (if (it.size == 3) it.first() else "") to it.last() }
        )
    }
}
