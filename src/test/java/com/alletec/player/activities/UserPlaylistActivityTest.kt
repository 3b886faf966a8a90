package com.alletec.player.activities

import com.alletec.player.activities.StubCatalogue.idleUntil
import android.os.Looper
import app.extensions.startPlaylist
import app.extensions.startUserPlaylist
import app.settings.PreferenceKey
import com.alletec.player.utils.AppPreferences2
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
import com.dorvobex.purplesdk.sdkrequest.requests.PSFetchDataRequest
import app.ui.binding.SettingsBinding
import com.alletec.player.dialogs.PlaylistDialog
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

    /** A playlist as the Xtream login stores it, or as the M3U login does for an [m3u] URL. */
    private fun store(name: String, m3u: String? = null) = runBlocking {
        GlobalContext.get().get<PSDatabase>().connectionInfoDao().upsertConnection(if (m3u != null)
            ConnectionInfoModel(playlistName = name, type = PSConnectionType.PLAYLIST, domainUrl = m3u, loginType = PSLoginType.M3U, playlistType = PSPlaylistType.M3U)
        else ConnectionInfoModel(playlistName = name, type = PSConnectionType.PORTAL, domainUrl = panel.base, username = "demo", password = "demo",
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
        val names = { StubCatalogue.rows(grid(activity)).flatten().filter { it == "Stub TV" || it == "Second" } }
        idleUntil { names() == listOf("Stub TV", "Second") }
        assertEquals(3, grid(activity).adapter!!.itemCount)
        assertEquals(listOf("Stub TV", "Second"), names())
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

    /** The remote config, as SplashActivity fetches it at start. */
    private fun fetchConfig() {
        var done = false
        PurpleSDK.getConfigFromAPI(backend.base + "config/main.json").onResponse { done = true }.execute()
        idleUntil { done }
    }

    private fun count(table: String) =
        GlobalContext.get().get<PSDatabase>().openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    /** Taps [name]'s tile: with nothing fetched for it yet, the fetch screen opens on it; returns the screen that one hands on to. */
    private fun switchAndFetch(name: String): String? {
        // PurpleSDK keeps one fetch request (with its Koin parts) for the process; each test here starts Koin anew, so a new one goes in.
        val lazy = PurpleSDK::class.java.getDeclaredField("fetchDataBuilder\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, PSFetchDataRequest().FetchRequestBuilder())
        val activity = open()
        tap(grid(activity), name)
        dialogButton(activity.getString(R.string.yes))
        assertEquals(name, PurpleSDK.getConnection()!!.playlistName)
        val fetch = shadowOf(activity).nextStartedActivityForResult!!.intent
        assertEquals(FetchDataActivityOld::class.java.name, fetch.component!!.className)
        shadowOf(activity).nextStartedActivity
        val screen = Robolectric.buildActivity(FetchDataActivityOld::class.java, fetch).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(screen).nextStartedActivity?.also { home = it } != null }
        return home?.component?.className
    }

    /** Switching to an Xtream playlist fetches its live TV, EPG, movies and series, then opens the home screen of the layout setting. */
    @Test
    fun switchesToAnXtreamPlaylistAndFetchesItToTheHomeScreen() {
        store("Second"); store("Stub TV")
        assertEquals(DashboardActivity::class.java.name, switchAndFetch("Stub TV"))
        assertEquals(listOf(4, 2, 1), listOf("LiveChannelModel", "VodModel", "SeriesModel").map(::count))
        assertTrue(count("EPGModelDescription") > 0)
    }

    /** An M3U playlist is fetched from its URL (the fetch screen's M3U branch). */
    @Test
    fun switchesToAnM3uPlaylistAndFetchesItToTheHomeScreen() {
        store("My list", "${panel.base}/get.php?username=demo&password=demo&type=m3u_plus")
        assertEquals(DashboardActivity::class.java.name, switchAndFetch("My list"))
        assertTrue(count("LiveChannelModel") > 0)
    }

    /** The playlist button of the simple home screen opens PlaylistDialog: the panel account of the playlist, and its switch row leads back to the playlists. */
    @Test
    fun playlistDialogShowsTheAccountAndSwitchesToThePlaylists() {
        fetchConfig()
        StubCatalogue.load()
        val home = StubCatalogue.open(DashboardNewSimpleActivity::class.java)
        home.findViewById<View>(R.id.player_controls_button_3)!!.performClick(); idle()
        val dialog = home.supportFragmentManager.findFragmentByTag(PlaylistDialog.TAG) as PlaylistDialog
        val view = SettingsBinding.bind(dialog.requireView())
        assertEquals(listOf("Stub", "demo", "Active"), listOf(view.statusText, view.footerText, view.titleText).map { it.text.toString() })
        view.linearContainer.performClick(); idle()
        dialogButton(home.getString(R.string.switch_playlist_confirm))
        assertEquals(UserPlaylistActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    /** The add tile on a phone: with no cloud account it opens the account sign-in; signed in, the DNS login form (no login code on a phone), which adds the panel's playlist. */
    @Test
    fun addTileAddsAPlaylistThroughTheDnsLogin() {
        AppPreferences2.putValue(PreferenceKey.KEY_DEVICE_TYPE, "Mobile")
        val activity = open()
        fetchConfig()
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
        // The login goes on to the next screen; waiting for it keeps its writes out of the next test.
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
    }

    /** The playlist screen's Restore shows the deleted playlists with Back, and Back the others with Add and Restore, below the buttons. */
    @Test
    fun playlistScreenRestoreShowsTheDeletedPlaylistsAndBackTheOthers() {
        store("Stub TV")
        PurpleSDK.db.connection().deleteConnectionLocal(store("Second"))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        host.startPlaylist(false)
        val b = Robolectric.buildActivity(PlaylistActivity::class.java, shadowOf(host).nextStartedActivity).setup().get().also { idle() }.binding
        val shown = { listOf(b.btnAddPlaylist, b.btnRestore, b.btnBackToPlaylist).map { it.visibility == View.VISIBLE } to StubCatalogue.rows(b.vgvPlaylist).flatten().filter { it == "Stub TV" || it == "Second" } }
        b.btnRestore.performClick(); idle()
        assertEquals(listOf(false, false, true) to listOf("Second"), shown())
        b.btnBackToPlaylist.performClick(); idle()
        assertEquals(listOf(true, true, false) to listOf("Stub TV"), shown())
        assertTrue(b.vgvPlaylist.top >= b.btnAddProfile.bottom)
    }
}
