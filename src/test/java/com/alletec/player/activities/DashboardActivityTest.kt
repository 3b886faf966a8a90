package com.alletec.player.activities

import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import app.ui.binding.FragmentPlayerBinding
import app.ui.binding.PlayerControlsBinding2
import app.ui.binding.PlayerScreenBinding2
import com.alletec.player.activities.StubCatalogue.idle
import com.alletec.player.activities.StubCatalogue.nextStarted
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.activities.StubCatalogue.texts
import com.alletec.player.models.PlayerModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

    /** Clicks the first view under [v] that listens for clicks (the rows listen on an inner layout). */
    private fun tap(v: android.view.View): Boolean = if (v.hasOnClickListeners()) v.performClick() else
        v is android.view.ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it)) }

    /** Clicks, where it listens, the laid-out row of [list] that shows [text] (the rows listen on an inner layout). */
    private fun tap(list: ViewGroup, text: String) {
        fun click(v: View): Boolean = if (v.hasOnClickListeners()) v.performClick() else v is ViewGroup && (0 until v.childCount).any { click(v.getChildAt(it)) }
        click((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { t -> text in t } }); idle(1500)
    }

    /** A channel picked in the first layout's live row: the live screen opens playing it. */
    @Test
    fun firstLayoutPlaysTheChannelPicked() {
        StubCatalogue.load()
        tap((binding(open(DashboardActivity::class.java)) as PlayerScreenBinding2).hgvRecentChannel, "Stub Sport 1")
        val live = open(LiveTvActivity::class.java, nextStarted()!!)
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/201.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** A second channel of the first layout's live row, with a user agent of its own, previewed with the header the settings give: both are sent. */
    @Test
    fun firstLayoutPreviewSendsTheHeaderOfTheSettings() {
        StubCatalogue.load()
        StubCatalogue.setHeader("X-Token", "stub")
        val activity = open(DashboardActivity::class.java)
        val list = (binding(activity) as PlayerScreenBinding2).hgvRecentChannel
        (list.adapter!!.javaClass.getDeclaredField("vodList").apply { isAccessible = true }.get(list.adapter) as List<*>).forEach { (it as LiveChannel).userAgent = "Stub Agent" }
        fun focus(v: View): Boolean = v.isFocusable && v.requestFocus() || v is ViewGroup && (0 until v.childCount).any { focus(v.getChildAt(it)) }
        assertTrue(focus(list.getChildAt(1))); idle(2500)
        val headers = StubCatalogue.headersSent(DashboardActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity) as ExoPlayer)
        assertEquals(listOf("stub", "Stub Agent"), listOf(headers["X-Token"], headers["User-Agent"]))
    }

    /** A channel picked in the first layout's catch-up row: the catch-up screen opens with that channel selected; picked, its past programmes are listed. */
    @Test
    fun firstLayoutOpensTheCatchupOfTheChannelPicked() {
        StubCatalogue.load()
        val binding = binding(open(DashboardActivity::class.java)) as PlayerScreenBinding2
        binding.leftPanel.performClick(); idle(1500)
        tap(binding.hgvRecentChannel, "Stub Sport 1")
        val b = binding(open(CatchupDetailActivity::class.java, nextStarted()!!)) as app.ui.binding.PlayerScreenBinding
        assertEquals("Stub Sport 1", rows(b.vgvChannelList)[(b.vgvChannelList.adapter as adapters.ChannelListAdapter).selectedIndex].last())
        tap(b.vgvChannelList, "Stub Sport 1")
        assertEquals(setOf("Football Live", "Tennis Highlights", "Match of the Week"), rows(b.vgvCatchupDesc).map { it.first() }.toSet())
    }

    /** The first layout's row for the button [row] picks, [title] picked there, then in the ShowDetailActivity it opens. */
    private fun showDetail(row: (PlayerScreenBinding2) -> View, title: String): FragmentPlayerBinding {
        StubCatalogue.load()
        val binding = binding(open(DashboardActivity::class.java)) as PlayerScreenBinding2
        row(binding).performClick(); idle(1500)
        tap(binding.hgvRecentChannel, title)
        val started = nextStarted()!!
        assertEquals(ShowDetailActivity::class.java.name, started.component!!.className)
        return (binding(open(ShowDetailActivity::class.java, started)) as FragmentPlayerBinding).also { tap(it.vgvChannelList, title) }
    }

    /** A movie picked in the first layout's Movies row opens the movie screen (ShowDetailActivity); picked there, its details show, and Watch now plays it from the panel's movie URL. */
    @Test
    fun firstLayoutOpensAMovieAndPlaysIt() {
        val b = showDetail({ it.layoutMovie }, "Laugh Track")
        assertTrue(texts(b.root).toString(), texts(b.root).containsAll(listOf("Laugh Track", "Two flatmates start a podcast.", "Comedy")))
        b.btnWatchNowSD.performClick(); idle(1500)
        @Suppress("DEPRECATION")
        assertEquals("${StubCatalogue.panel.base}/movie/demo/demo/1002.mkv", nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url)
    }

    /** A movie added to favourites on the movie screen the first layout's Movies row opens, by its button or a long press on its row, is listed under the movie list's favourites. */
    @Test
    fun firstLayoutMovieAddedToFavouritesIsListed() {
        val b = showDetail({ it.layoutMovie }, "Laugh Track")
        b.imgFavoriteMovie.performClick(); idle(1500)
        fun press(v: View): Boolean = v.isLongClickable && v.performLongClick() || v is ViewGroup && (0 until v.childCount).any { press(v.getChildAt(it)) }
        press((0 until b.vgvChannelList.childCount).map { b.vgvChannelList.getChildAt(it) }.first { "The Stub Heist" in texts(it) }); idle(1500)
        val list = open(MovieSeriesListActivity::class.java, android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MovieSeriesListActivity::class.java).putExtra("STREAM_TYPE", "VOD")).binding
        list.leftGrid.scrollToPosition(1)
        idle(1500)
        tap(list.leftGrid, "Favorites (2)")
        assertEquals(setOf("The Stub Heist", "Laugh Track"), rows(list.vgMovieList).map { it.first() }.toSet())
    }

    /** The trailer button of the movie screen the first layout's Movies row opens: the panel's trailer plays in the YouTube app installed. */
    @Test
    fun firstLayoutMovieTrailerOpensInTheYouTubeApp() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.google.android.youtube" })
        showDetail({ it.layoutMovie }, "The Stub Heist").btnWatchTrailerSD.performClick()
        val started = nextStarted()!!
        assertEquals(listOf(android.content.Intent.ACTION_VIEW, "com.google.android.youtube", "https://www.youtube.com/watch?v=dQw4w9WgXcQ"), listOf(started.action, started.`package`, started.dataString))
    }

    /** A series picked in the first layout's Series row opens ShowDetailActivity: picked there, its seasons show, and an episode picked plays from the panel's series URL. */
    @Test
    fun firstLayoutOpensASeriesAndPlaysAnEpisode() {
        val b = showDetail({ it.layoutSeries }, "Stub City")
        assertEquals(listOf("Trailer", "Season 1", "Season 2"), rows(b.hgvSeasons).map { it.first() })
        tap(b.hgvEpisodes, "The Second One")
        @Suppress("DEPRECATION")
        assertEquals("${StubCatalogue.panel.base}/series/demo/demo/500112.mp4", nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url)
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
