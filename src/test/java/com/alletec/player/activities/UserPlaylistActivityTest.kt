package com.alletec.player.activities

import com.alletec.player.activities.StubCatalogue.idleUntil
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
import org.junit.Assert.assertTrue
import app.ui.binding.EditProfileFormBinding
import com.alletec.player.fragments.DnsCodeLoginFragment
import com.alletec.player.fragments.edtDnsCodeLoginUsername
import com.alletec.player.fragments.edtDnsCodeLoginPwd
import com.alletec.player.fragments.edtDnsCodeLoginPlaylistName
import com.alletec.player.fragments.btnDnsCodeLoginSubmit
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import org.robolectric.shadows.ShadowDialog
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
        private val panel = StubPanel()
        @ClassRule @JvmField val backend = StubBackend(panel.base)
        @BeforeClass @JvmStatic fun start() {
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
            ConnectionInfoModel(playlistName = name, type = PSConnectionType.PORTAL, domainUrl = panel.base, username = "demo", password = "demo",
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

    private fun dialogButton(text: String) {
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.secondaryButton)!!.also { assertEquals(text, it.text) }.performClick()
        idle()
    }

    /** Taps the laid-out tile that shows [name] (the add tile, last, for null). */
    private fun tap(grid: RecyclerView, name: String?) {
        val i = if (name == null) grid.adapter!!.itemCount - 1 else StubCatalogue.rows(grid).indexOfFirst { name in it }
        grid.measure(0, 0); grid.layout(0, 0, 960, 540)
        grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        idle()
    }

    private fun names() = runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAllConnections().map { it.playlistName } }

    /** Delete mode, a tile, the confirmation: the playlist leaves the grid and the DB. */
    @Test
    fun deletesAPlaylist() {
        store("Stub TV"); store("Second")
        val activity = open()
        activity.findViewById<View>(R.id.center_panel)!!.performClick()
        tap(grid(activity), "Second")
        dialogButton(activity.getString(R.string.yes))
        assertEquals(listOf("Stub TV"), names())
        assertEquals(2, grid(activity).adapter!!.itemCount)
    }

    /** A tile switches to its playlist: with nothing fetched yet, the fetch screen opens on it, and it ends on the home screen with the panel's catalogue stored. */
    @Test
    fun switchesToAPlaylistAndFetchesItToTheHomeScreen() {
        store("Second"); store("Stub TV")
        val activity = open()
        tap(grid(activity), "Stub TV")
        dialogButton(activity.getString(R.string.yes))
        assertEquals("Stub TV", PurpleSDK.getConnection()!!.playlistName)
        val fetch = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(FetchDataActivityOld::class.java.name, fetch.component!!.className)

        shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(FetchDataActivityOld::class.java, fetch).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(screen).nextStartedActivity?.also { home = it } != null }
        assertEquals(DashboardActivity::class.java.name, home?.component?.className)
        val db = GlobalContext.get().get<PSDatabase>().openHelper.readableDatabase
        assertEquals(listOf(4, 2, 1, true), listOf("LiveChannelModel", "VodModel", "SeriesModel").map { t -> db.query("SELECT count(*) FROM $t").use { it.moveToFirst(); it.getInt(0) } } +
            db.query("SELECT count(*) FROM EPGModelDescription").use { it.moveToFirst(); it.getInt(0) > 0 })
    }

    /** The add tile: with no cloud account it opens the account sign-in; signed in, the DNS login form, which adds the panel's playlist. */
    @Test
    fun addTileAddsAPlaylistThroughTheDnsLogin() {
        val activity = open()
        var config = false
        PurpleSDK.getConfigFromAPI(backend.base + "config/main.json").onResponse { config = true }.execute()
        idleUntil { config }
        tap(grid(activity), null)
        assertEquals(PurpleLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        PurpleSDK.savePurpleUserAccessToken("token")
        tap(grid(activity), null)
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val form = EditProfileFormBinding.bind(login.supportFragmentManager.fragments.filterIsInstance<DnsCodeLoginFragment>().single().requireView())
        form.edtDnsCodeLoginUsername.setText("demo"); form.edtDnsCodeLoginPwd.setText("demo"); form.edtDnsCodeLoginPlaylistName.setText("Added")
        form.btnDnsCodeLoginSubmit.performClick()
        idleUntil { names().isNotEmpty() }
        assertEquals(listOf("Added"), names())
    }
}
