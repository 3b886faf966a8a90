package com.alletec.player.activities

import app.ui.binding.PlayerControlsBinding2
import app.ui.binding.PlayerScreenBinding2
import com.alletec.player.activities.StubCatalogue.idle
import com.alletec.player.activities.StubCatalogue.nextStarted
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.activities.StubCatalogue.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class DashboardActivityTest {
    @After
    fun stopTheApp() = stopKoin()

    private fun binding(activity: Any) = activity.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(activity)

    /** The first home layout (L1): its row shows the panel's live channels; Movies, clicked to pick it and again to open it, opens the movie list. */
    @Test
    fun firstLayoutShowsTheCatalogueAndOpensMovies() {
        StubCatalogue.load()
        val activity = open(DashboardActivity::class.java)
        val binding = binding(activity) as PlayerScreenBinding2
        assertEquals(listOf("Stub News 24", "Stub Business", "Stub Sport 1", "Stub Kids"), rows(binding.hgvRecentChannel).map { it.first() })
        binding.layoutMovie.performClick(); idle(1500)
        assertEquals(listOf("The Stub Heist", "Laugh Track"), rows(binding.hgvRecentChannel).map { it.first() })
        binding.layoutMovie.performClick(); idle(1500)
        assertEquals(MovieSeriesListActivity::class.java.name, nextStarted()?.component?.className)
    }

    /** The simple home layout: its tiles with the time each list was fetched; the Movies tile opens the movie list. */
    @Test
    fun simpleLayoutOpensMovies() {
        StubCatalogue.load()
        val activity = open(DashboardNewSimpleActivity::class.java)
        val binding = binding(activity) as PlayerControlsBinding2
        assertEquals(4, texts(binding.root).count { it.startsWith("Last update") })
        binding.frame3.performClick(); idle(1500)
        assertEquals(MovieSeriesListActivity::class.java.name, nextStarted()?.component?.className)
    }
}
