package com.alletec.player.activities

import android.os.Looper
import app.extensions.startUserPlaylist
import app.playlist.StubPanel
import app.remote.StubBackend
import com.alletec.player.utils.MyApplication
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.iptv.lite.R

/** The stored playlists screen, opened as startUserPlaylist opens it, over the real DB. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class UserPlaylistActivityTest {
    companion object {
        @ClassRule @JvmField val backend = StubBackend()
        private lateinit var panel: StubPanel
        @BeforeClass @JvmStatic fun start() {
            panel = StubPanel()
            System.setProperty(MyApplication.CONFIG_URL_PROPERTY, backend.base + "config/main.json")
        }
        @AfterClass @JvmStatic fun stopPanel() = panel.close()
    }

    @After fun closeKoin() { stopKoin() }

    private fun idle(ms: Long = 1500) {
        val until = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun store(name: String) = runBlocking {
        GlobalContext.get().get<PSDatabase>().connectionInfoDao().upsertConnection(
            ConnectionInfoModel(playlistName = name, type = PSConnectionType.DEFAULT, domainUrl = panel.base, username = "demo", password = "demo",
                loginType = PSLoginType.XSTREAM, playlistType = PSPlaylistType.XSTREAM))
    }

    private fun open(): UserPlaylistActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        host.startUserPlaylist(false)
        return Robolectric.buildActivity(UserPlaylistActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { idle() }
    }

    private fun grid(activity: UserPlaylistActivity) = activity.findViewById<RecyclerView>(R.id.grid_view)!!

    /** The stored playlists stand in the grid, each with its name, and the "add" tile last. */
    @Test
    fun listsTheStoredPlaylistsAndTheAddTile() {
        store("Stub TV"); store("Second")
        val activity = open()
        assertEquals(3, grid(activity).adapter!!.itemCount)
        assertEquals(listOf("Stub TV", "Second"), com.alletec.player.StartApp.visibleTexts(activity).filter { it == "Stub TV" || it == "Second" })
    }
}
