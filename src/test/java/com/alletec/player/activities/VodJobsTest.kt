package com.alletec.player.activities

import com.alletec.player.activities.StubCatalogue.idleUntil
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.remote.StubBackend
import app.ui.binding.GridPageBinding
import app.ui.binding.PlayerControlsBinding2
import app.ui.binding.PlayerLayoutBinding2
import com.dorvobex.iptv.lite.R
import app.ui.binding.SearchScreenBinding
import com.alletec.player.activities.StubCatalogue.nextStarted
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppPreferences
import com.alletec.player.utils.AppPreferences2
import app.settings.PreferenceKey
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The movie and series jobs from the screens where the user opens them, on the stub panel and backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class VodJobsTest {
    companion object {
        @get:ClassRule @JvmStatic val backend = StubBackend()
        @BeforeClass @JvmStatic fun pointAtTheStub() { System.setProperty("iptv.config.url", backend.base + "config/main.json") }
        @AfterClass @JvmStatic fun pointBack() { System.clearProperty("iptv.config.url") }
    }

    @After fun stop() = stopKoin()

    private fun list(type: String) =
        open(MovieSeriesListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MovieSeriesListActivity::class.java).putExtra("STREAM_TYPE", type))

    private fun <A : android.app.Activity> follow(started: Intent?, cls: Class<A>): A {
        assertEquals(cls.name, started!!.component!!.className)
        return open(cls, started)
    }

    private fun all(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun clickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Clicks (where it listens) the laid-out row of [list] that shows [text]. */
    private fun tap(list: RecyclerView, text: String) {
        idleUntil { (0 until list.childCount).any { all(list.getChildAt(it)).any { text in it } } }
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val row = rows.firstOrNull { all(it).any { text in it } } ?: error("$text not in ${rows.map { all(it) }}")
        clickable(row)!!.performClick()
        StubCatalogue.idle(1500)
    }

    /** The search opened from the [type] list, after a login to the stub panel, with "stub" searched. */
    private fun searchStub(type: String): SearchScreenBinding {
        StubCatalogue.load()
        list(type).binding.progressBar.performClick()
        val search = follow(nextStarted(), SearchActivity::class.java)
        val b = SearchActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(search) as SearchScreenBinding
        b.etSearch.setText("stub")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StubCatalogue.idle(1500)
        return b
    }

    /** The app started from its launcher with the stub backend's configuration, as the splash screen fetches and stores it. */
    private fun start() {
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        AppPreferences2.putValue(PreferenceKey.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        org.robolectric.Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { AppPreferences.getInstance().getConfig().dnsArray.isNotEmpty() }
        while (nextStarted() != null) Unit
    }

    /** A series from the series list: its seasons, the first season's episodes, and an episode played from the panel's series URL; the second season picked, one of its episodes plays. */
    @Test
    fun seriesOpensSeasonsAndPlaysAnEpisode() {
        StubCatalogue.load()
        tap(list("SERIES").binding.vgMovieList, "Stub City")
        val series = follow(nextStarted(), SeriesDetailsNewActivity::class.java)
        assertEquals(listOf(listOf("Season 1"), listOf("Season 2")), rows(series.binding.hgSeasons))
        tap(series.binding.hgEpisodes, "The Second One")
        @Suppress("DEPRECATION")
        assertEquals("${StubCatalogue.panel.base}/series/demo/demo/500112.mp4", nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url)
        tap(series.binding.hgSeasons, "Season 2")
        tap(series.binding.hgEpisodes, "Finale")
        @Suppress("DEPRECATION")
        assertEquals("${StubCatalogue.panel.base}/series/demo/demo/500122.mp4", nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url)
    }

    /** The search opened from the movie list finds the stub titles; opening a movie starts its details. */
    @Test
    fun searchFindsAMovieAndOpensItsDetails() {
        val b = searchStub("VOD")
        tap(b.vgSearchMovieList, "The Stub Heist")
        assertEquals("1001", nextStarted()!!.getStringExtra("MOVIE_ID"))
    }

    /** A search from the movie list that matches nothing says so on the movie tab, the only tab shown. */
    @Test
    fun aSearchWithoutMatchesSaysSoOnTheMovieTab() {
        val b = searchStub("VOD")
        b.etSearch.setText("nothing like it")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StubCatalogue.idle(1500)
        assertEquals(listOf("No movies found"), StubCatalogue.texts(b.root).filter { it.startsWith("No ") })
    }

    /** The series tab of the search opens a series' details: its seasons; a season picked lists its episodes, and one picked plays from the panel's series URL. */
    @Test
    fun seriesFromTheSearchPlaysAnEpisode() {
        val b = searchStub("SERIES")
        b.btnSeries.performClick()
        tap(b.vgSearchSeriesList, "Stub City")
        val series = follow(nextStarted(), SeriesDetailActivity::class.java)
        assertEquals(listOf(listOf("Season 1"), listOf("Season 2")), rows(series.binding.vgvSeasons))
        tap(series.binding.vgvSeasons, "Season 2")
        assertEquals(listOf("Stub City - S02E01 - Return", "Stub City - S02E02 - Finale"), rows(series.binding.vgvEpisodes).map { it.last() })
        tap(series.binding.vgvEpisodes, "Finale")
        @Suppress("DEPRECATION")
        assertEquals("${StubCatalogue.panel.base}/series/demo/demo/500122.mp4", nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url)
    }

    /**
     * The announcements of the backend's configuration, after a playlist tile is picked (which fetches the configuration
     * again): the simple home's announcements button shows their count and lists them, and one opens in its dialog.
     */
    @Test
    fun announcementsOfTheConfigurationAreShown() {
        start()
        StubCatalogue.load()
        tap(open(UserPlaylistActivity::class.java).findViewById<RecyclerView>(R.id.grid_view)!!.apply { measure(0, 0); layout(0, 0, 960, 540) }, "Stub")
        idleUntil { AppPreferences.getInstance().getConfig().dnsArray.isNotEmpty() }
        while (nextStarted() != null) Unit
        val home = open(DashboardNewSimpleActivity::class.java)
        val button = (DashboardNewSimpleActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(home) as PlayerControlsBinding2).constraintButton
        assertEquals(View.VISIBLE to "1", button.txtAnnouncementCount!!.visibility to button.txtAnnouncementCount!!.text.toString())
        button.performClick()
        val screen = follow(nextStarted(), AnnouncementActivity::class.java)
        tap((AnnouncementActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(screen) as GridPageBinding).vgvAnnouncement, "Welcome")
        assertTrue(all(ShadowDialog.getLatestDialog().window!!.decorView).containsAll(listOf("Welcome", "This is the local stand-in backend.")))
    }

    /** A movie's details show its cast and plot; added to favourites there, it is listed under the movie list's favourites. */
    @Test
    fun aMovieAddedToFavouritesIsListed() {
        start()
        StubCatalogue.load()
        tap(list("VOD").binding.vgMovieList, "The Stub Heist")
        val details = follow(nextStarted(), MovieDetailsActivity::class.java)
        assertTrue(StubCatalogue.texts(details.window.decorView).containsAll(listOf("Ann Actor ,  Bob Player", "A crew of testers plans one last job.")))
        (MovieDetailsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }.invoke(details) as PlayerLayoutBinding2).closeButton.performClick()
        StubCatalogue.idle(1500)
        assertEquals(listOf(listOf("The Stub Heist")), favourites("VOD"))
    }

    /** The rows of the [type] list's favourites, opened anew. */
    private fun favourites(type: String): List<List<String>> {
        val b = list(type).binding
        b.leftGrid.scrollToPosition(1)
        tap(b.leftGrid, "Favorites (1)")
        return (0 until b.vgMovieList.childCount).map { all(b.vgMovieList.getChildAt(it)) }
    }

    /** A series added to favourites on its details (opened from the series list) is listed under the series list's favourites. */
    @Test
    fun aSeriesAddedToFavouritesIsListed() {
        start()
        StubCatalogue.load()
        tap(list("SERIES").binding.vgMovieList, "Stub City")
        follow(nextStarted(), SeriesDetailsNewActivity::class.java).binding.closeButton.performClick()
        StubCatalogue.idle(1500)
        assertEquals(listOf("Stub City"), favourites("SERIES").map { it.first() })
    }

    /** A movie's Trailer button, on its details opened from the movie list: the panel's trailer plays in the YouTube app installed. */
    @Test
    fun trailerOpensInTheYouTubeApp() {
        StubCatalogue.load()
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.youtube" })
        tap(list("VOD").binding.vgMovieList, "The Stub Heist")
        val details = follow(nextStarted(), MovieDetailsActivity::class.java)
        idleUntil { details.mediaInfo != null }
        (MovieDetailsActivity::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }.invoke(details) as PlayerLayoutBinding2).btnTrailer.performClick()
        val started = nextStarted()!!
        assertEquals(listOf(Intent.ACTION_VIEW, "com.google.android.youtube", "https://www.youtube.com/watch?v=dQw4w9WgXcQ"), listOf(started.action, started.`package`, started.dataString))
    }
}
