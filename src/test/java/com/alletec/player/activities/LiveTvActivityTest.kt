package com.alletec.player.activities

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import app.ui.binding.GuidelineScreenBinding
import app.ui.binding.PlayerEpgLayoutBinding
import app.ui.binding.PlayerScreenBinding
import app.ui.binding.SearchScreenBinding
import com.dorvobex.iptv.lite.R
import android.view.inputmethod.EditorInfo
import com.alletec.player.models.PlayerModel
import com.alletec.player.utils.AppPreferences2
import app.settings.PreferenceKey
import java.net.HttpURLConnection
import java.net.URL
import com.alletec.player.activities.old.EpgActivityX
import com.alletec.player.activities.StubCatalogue.nextStarted
import com.alletec.player.activities.StubCatalogue.open
import com.alletec.player.activities.StubCatalogue.rows
import com.alletec.player.activities.StubCatalogue.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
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

    /** The panel's programmes are an hour each, cycling through each channel's titles: the one [hours] from [now] (an hour's number). */
    private fun at(titles: List<String>, hours: Int, now: Long = System.currentTimeMillis() / 3_600_000) = titles[Math.floorMod(now + hours, titles.size.toLong()).toInt()]
    private val news = listOf("Morning Headlines", "World Report", "Business Today", "Weather Watch")

    /** The screen the home screen's menu entry at [index] starts, after a login to the stub panel. */
    private fun fromHome(index: Int, cls: Class<*>, load: Boolean = true): Intent {
        if (load) StubCatalogue.load()
        val home = open(DashboardNewActivity::class.java)
        val menu = (home.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(home) as GuidelineScreenBinding).vgDashboard
        tap(menu.getChildAt(index))
        StubCatalogue.idle(1500)
        val intent = nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /**
     * "Live channels" on the home screen opens the live screen: the panel's categories and the first
     * category's channels, the info bar with that channel's programme now, the channel playing from the
     * panel's live URL with the header the settings give; muted, a picked channel is played still muted
     * (the channel before stopped), and still muted when the app is left and opened again; the
     * favourite button adds it to the favourites.
     * The home screen opened again shows the channel last watched.
     */
    @Test
    fun liveChannelsFromTheHomeScreen() {
        StubCatalogue.load()
        StubCatalogue.setHeader("X-Token", "stub")
        val screen = Robolectric.buildActivity(LiveTvActivity::class.java, fromHome(0, LiveTvActivity::class.java, load = false)).setup()
        StubCatalogue.idle(1500)
        val live = screen.get()
        val b = live.binding
        assertEquals(listOf("All (4)", "Favorites (0)", "Recently added (4)", "UK | News (2)", "Sports (1)", "Kids (1)"), rows(b.vgSidebar).map { it.first() })
        assertEquals(listOf("Stub News 24", "Stub Business"), rows(b.vgLivetvList).map { it.last() })
        assertEquals("${b.durationText.text} on Stub News 24.", b.liveClassicCurrentEpgDescription.text.toString())
        assertTrue(b.errorText.text.toString(), b.errorText.isShown && " - " in b.errorText.text) // the programme's time
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/101.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("stub", StubCatalogue.headersSent(live.exoPlayer!!)["X-Token"])

        b.nextButton.performClick()
        val first = live.exoPlayer!!
        tapRow(b.vgLivetvList, "Stub Business")
        assertTrue(first.isReleased)
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/102.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(0f, live.exoPlayer!!.volume)
        b.playButton.performClick()
        StubCatalogue.idle(1500)
        assertEquals(listOf("Favorites (1)"), rows(b.vgSidebar)[1])
        tapRow(b.vgSidebar, "Favorites (1)")
        assertEquals(listOf("Stub Business"), rows(b.vgLivetvList).map { it.last() })
        screen.pause().stop().restart().resume()
        StubCatalogue.idle(1500)
        assertEquals(0f, live.exoPlayer!!.volume)
        val home = open(DashboardNewActivity::class.java)
        assertEquals("Stub Business", (home.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(home) as GuidelineScreenBinding).txtChannelName.text.toString())
    }

    /** "TV guide" on the home screen opens the guide: the categories, and the first one's channels with their programmes now and next. */
    @Test
    fun guideFromTheHomeScreen() {
        val epg = open(EpgActivityX::class.java, fromHome(1, EpgActivityX::class.java))
        val b = epg.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(epg) as PlayerEpgLayoutBinding
        assertEquals(listOf("UK | News", "Sports", "Kids"), rows(b.channelList).map { it.last() })
        val business = listOf("Markets Open", "Company Focus", "Markets Close")
        assertTrue(texts(b.epgView).containsAll(listOf("Stub News 24", "Stub Business", at(news, 0), at(news, 1), at(business, 0), at(business, 1))))
    }

    /** In the guide, a category picked in the category panel closes the panel and shows that category's channels; a click on the guide opens the panel again. */
    @Test
    fun guideSwitchesCategory() {
        val epg = open(EpgActivityX::class.java, fromHome(1, EpgActivityX::class.java))
        val b = epg.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(epg) as PlayerEpgLayoutBinding
        tapRow(b.channelList, "Sports")
        assertTrue(texts(b.epgView).contains("Stub Sport 1"))
        assertFalse(texts(b.epgView).contains("Stub News 24") || b.channelList.isShown)
        b.epgContainer.performClick(); StubCatalogue.idle(1500)
        assertTrue(b.channelList.isShown)
    }

    /** In the guide, a programme picked plays its channel, with the header the settings give; picked again, the live screen opens on that channel. */
    @Test
    fun guidePlaysTheProgrammePicked() {
        StubCatalogue.load()
        StubCatalogue.setHeader("X-Token", "stub")
        val epg = open(EpgActivityX::class.java, fromHome(1, EpgActivityX::class.java, load = false))
        val b = epg.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(epg) as PlayerEpgLayoutBinding
        fun cell(v: View): View? = if (v is android.widget.TextView && v.text == at(listOf("Markets Open", "Company Focus", "Markets Close"), 0)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cell(g.getChildAt(it)) } }
        fun pick() { var v = cell(b.epgView)!!; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick(); StubCatalogue.idle(1500) }
        pick()
        val player = EpgActivityX::class.java.getDeclaredField("exoPlayer").apply { isAccessible = true }.get(epg) as androidx.media3.exoplayer.ExoPlayer
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/102.ts", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("stub", StubCatalogue.headersSent(player)["X-Token"])
        pick()
        assertEquals(LiveTvActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /**
     * "Catch up" on the home screen, on a TV and on a phone: the channels with an archive; a channel picked
     * lists the dates of its past six programmes, oldest first, and each date picked its programmes, latest
     * first; the latest one picked plays from the panel's timeshift URL.
     */
    @Test
    fun catchupFromTheHomeScreen() = listOf("TV", "Mobile").forEach { device ->
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, device)
        val c = open(CatchupDetailActivity::class.java, fromHome(4, CatchupDetailActivity::class.java, load = device == "TV"))
        val b = c.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(c) as PlayerScreenBinding
        assertEquals(listOf("Stub News 24", "Stub Sport 1"), rows(b.vgvChannelList).map { it.last() })
        // The hour the panel's archive is asked in, read just before; each programme under the local date it
        // starts on: past midnight, the six fall on two dates.
        val hour = System.currentTimeMillis() / 3_600_000
        tapRow(b.vgvChannelList, "Stub News 24")
        StubCatalogue.idle(1500)
        val dates = (1..6).groupBy({ app.api.DateHelper.dayFormat.format((hour - it) * 3_600_000) }, { at(news, -it, hour) })
        val days = dates.keys.toList().reversed()
        assertEquals(days, rows(b.vgvCatchupDate).map { it.first() })
        days.forEach { date ->
            tapRow(b.vgvCatchupDate, date)
            assertEquals(date, dates[date], rows(b.vgvCatchupDesc).map { it.first() })
        }
        tap(b.vgvCatchupDesc.getChildAt(0))
        val model = nextStarted()!!.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!
        assertEquals(at(news, -1, hour), model.media_name)
        val url = model.media_url!!
        assertTrue(url, url.matches(Regex("${StubCatalogue.panel.base}/timeshift/demo/demo/60/[-:0-9]+/101.ts")))
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    /** The home screen's search: "sport" finds the sports channel; picked, the live screen opens and plays it. */
    @Test
    fun searchFromTheHomeScreenPlaysTheChannelFound() {
        StubCatalogue.load()
        val home = open(DashboardNewActivity::class.java)
        (home.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(home) as GuidelineScreenBinding).header.imgSearch.performClick()
        val search = open(SearchActivity::class.java, nextStarted()!!)
        val b = SearchActivity::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(search) as SearchScreenBinding
        b.etSearch.setText("sport")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        StubCatalogue.idle(1500)
        tapRow(b.vgSearchTvList, "Stub Sport 1")
        val live = open(LiveTvActivity::class.java, nextStarted()!!)
        assertEquals("${StubCatalogue.panel.base}/live/demo/demo/201.ts", live.exoPlayer!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** Settings (on the home menu), Player selection: VLC picked for live TV, the live screen plays its channel in the VLC view, not in ExoPlayer. */
    @Test
    fun livePlayerPickedInTheSettingsPlaysTheChannel() {
        val settings = open(SettingsNewActivity::class.java, fromHome(5, SettingsNewActivity::class.java))
        tapRow(settings.findViewById<RecyclerView>(R.id.vgvSetting)!!, "Player selection")
        settings.findViewById<View>(R.id.txtPlayerLive)!!.performClick()
        val popup = settings.popupWindow!!.contentView.findViewById<RecyclerView>(R.id.recyclerPopup)!!
        popup.measure(0, 0); popup.layout(0, 0, 400, 400)
        assertTrue(tap(popup.findViewHolderForAdapterPosition(0)!!.itemView))
        val live = open(LiveTvActivity::class.java, fromHome(0, LiveTvActivity::class.java, load = false))
        assertEquals(listOf(true, false), listOf(live.binding.vlcPlayer.isShown, live.exoPlayer != null))
    }
}
