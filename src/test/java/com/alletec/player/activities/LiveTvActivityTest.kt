package com.alletec.player.activities

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineScreenBinding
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
class LiveTvActivityTest {
    @After fun stop() = stopKoin()

    /** Clicks the first view under [v] that listens for clicks (the rows listen on an inner layout). */
    private fun tap(v: View): Boolean = if (v.hasOnClickListeners()) v.performClick() else
        v is ViewGroup && (0 until v.childCount).any { tap(v.getChildAt(it)) }

    private fun tapRow(list: RecyclerView, text: String) {
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) })
        StubCatalogue.idle(1500)
    }

    /**
     * "Live channels" on the home screen opens the live screen: the panel's categories and the first
     * category's channels, the info bar with that channel's programme now, the channel playing from the
     * panel's live URL; a picked channel is played and the favourite button adds it to the favourites.
     */
    @Test
    fun liveChannelsFromTheHomeScreen() {
        StubCatalogue.load()
        val home = open(DashboardNewActivity::class.java)
        val menu = (home.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(home) as GuidelineScreenBinding).vgDashboard
        tap(menu.getChildAt(0))
        StubCatalogue.idle(1500)
        val intent = nextStarted()!!
        assertEquals(LiveTvActivity::class.java.name, intent.component!!.className)

        val live = open(LiveTvActivity::class.java, intent)
        val b = live.binding
        assertEquals(listOf("All (4)", "Favorites (0)", "Recently added (4)", "UK | News (2)", "Sports (1)", "Kids (1)"), rows(b.vgSidebar).map { it.first() })
        assertEquals(listOf("Stub News 24", "Stub Business"), rows(b.vgLivetvList).map { it.last() })
        assertEquals("${b.durationText.text} on Stub News 24.", b.liveClassicCurrentEpgDescription.text.toString())
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/101.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        tapRow(b.vgLivetvList, "Stub Business")
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/102.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        b.playButton.performClick()
        StubCatalogue.idle(1500)
        assertEquals(listOf("Favorites (1)"), rows(b.vgSidebar)[1])
        tapRow(b.vgSidebar, "Favorites (1)")
        assertEquals(listOf("Stub Business"), rows(b.vgLivetvList).map { it.last() })
    }
}
