/*
 * Drives the playlist sync jobs end to end against a local stub panel, started once for the class,
 * and stores into a fresh Room database for each test. Most tests first log in through
 * PurpleSyncManager.launchWithBuilder, which answers with the new connection uid. The login also
 * sets the connection on sync.psData, which categories() reads. Panel answers are fetched as raw
 * text with the app's own URL builder, and outcomes are checked by counting rows with SQL.
 */
package app.playlist

import app.api.ApiEndpoints
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.database.dao.openPSDatabase
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConfigCache
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The playlist jobs, fed from the stub panel and storing into the program's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class PlaylistJobsTest {
    companion object {
        /**
         * Shared by every test in the class; it is closed once in stopPanel.
         */
        private lateinit var panel: StubPanel

        @BeforeClass @JvmStatic fun startPanel() { panel = StubPanel() }

        @AfterClass @JvmStatic fun stopPanel() = panel.close()
    }

    private lateinit var db: PSDatabase
    /**
     * Rebuilt for each test over that test's database.
     */
    private lateinit var sync: PurpleSyncManager

    @Before
    fun open() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        // ConfigCache gets its preferences and editor before the sync manager is built.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("HS_PurpleSDK_Pref", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        db = openPSDatabase()
        sync = PurpleSyncManager(db, DeviceSession(), DatabaseHolder(db))
    }

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * The default password is the panel's; the bad-login assertion passes "wrong" instead.
     */
    private fun api(action: String, password: String = "demo") =
        URL(ApiEndpoints.authenticatedPlayerApiUrl(panel.base, "demo", password) + action).readText()

    /**
     * Opens a new stream on each call, because every job consumes the one it is given.
     */
    private fun m3u() = URL("${panel.base}/get.php?username=demo&password=demo&type=m3u_plus&output=ts").openStream()

    /**
     * Returns the first column of the first row; the args bind to the ? placeholders in order.
     */
    private fun count(sql: String, vararg args: Any?): Long =
        db.query(sql, args).use { it.moveToFirst(); it.getLong(0) }

    /** Through the hub, as the SDK's login requests hand it the panel's answer. */
    private fun login(response: Any?, updateId: Long? = null): Any? {
        // The callback may run on another thread, so the answer goes through a blocking queue.
        // poll returns null after 20 seconds.
        val result = LinkedBlockingQueue<Any>()
        val config = PSConfigurations(baseUrl = panel.base, username = "demo", password = "demo", playlistName = "Stub")
        // A non-null updateId turns this into an update of that connection.
        sync.launchWithBuilder(response, config, updateId != null, null, updateId) { result.put(it) }
        return result.poll(20, TimeUnit.SECONDS)
    }

    /**
     * The cast fails the test if the login answers anything other than a uid.
     */
    private fun loggedIn(): Long = login(api("")) as Long

    /**
     * No locked or hidden names are passed. The !! fails the test if the panel's answer does not
     * parse.
     */
    private fun categories(type: PSStreamType, action: String): ArrayList<CategoryModel> =
        parseCategories(api("&action=$action"), type, sync.psData.connectionInfoModel.uid, emptyList(), emptyList())!!

    @Test
    fun xtreamLoginStoresTheConnectionAndItsUserInfoAndRejectsBadAnswers() {
        val id = loggedIn()
        val stored = runBlocking { db.connectionInfoDao().getConnectionByUid(id) }!!
        assertEquals(listOf<Any?>(PSConnectionType.PORTAL, "demo", panel.base), listOf(stored.type, stored.username, stored.domainUrl))
        // Compared against the current time in seconds, so expireDate is expected to be in
        // seconds.
        assertTrue(stored.expireDate > System.currentTimeMillis() / 1000)
        assertEquals(id, sync.psData.connectionInfoModel.uid)
        assertEquals(1L, count("SELECT COUNT(*) FROM XstreamUserInfoModel WHERE connectionId = ? AND accountStatus = 'Active'", id))

        // A login carrying updateId answers true instead of a new uid.
        assertEquals(true, login(api(""), updateId = id))
        assertEquals(false, login(api("", password = "wrong")))
        assertEquals(false, login("<html>not json</html>"))
        assertEquals(false, login(null))
        // Still one connection: the update added none, and the failed logins stored nothing.
        assertEquals(listOf(id), runBlocking { db.connectionInfoDao().getAllConnections() }.map { it.uid })
    }

    @Test
    fun liveChannelsAreStoredUnderTheirCategoriesAndCategoriesWithArchiveBecomeCatchup() {
        val id = loggedIn()
        val live = categories(PSStreamType.LIVE, "get_live_categories")
        var done = 0
        runBlocking {
            // The categories are stored before the loader runs, so the channels can be filed under
            // them.
            StreamListReplaceJob(sync, PSStreamType.LIVE, live).execute()
            LiveChannelLoader(sync, PSLoginType.XSTREAM, api("&action=get_live_streams"), live) { done++ }.load()
        }
        assertEquals(1, done)
        assertEquals(2L, count("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ? AND categoryName = 'UK | News'", id))
        // The LIVE refresh row records 4, the number of live channels stored.
        assertEquals(4L, count("SELECT count FROM RefreshDataModel WHERE connectionId = ? AND streamType = 'LIVE'", id))
        // Channels 101 (category 1) and 201 (category 2) have an archive; category 3 has none.
        assertEquals(listOf("1", "2"), db.query("SELECT categoryId FROM CategoryModel WHERE connectionId = ? AND isCatchupCategory = 1 ORDER BY categoryId", arrayOf<Any?>(id))
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() })
    }

    @Test
    fun vodAndSeriesCategoriesAndStreamsAreStoredWithTheirCountsAndInfoYear() {
        val id = loggedIn()
        val vodCategories = categories(PSStreamType.VOD, "get_vod_categories")
        runBlocking {
            StreamListReplaceJob(sync, PSStreamType.VOD, vodCategories).execute()
            // Running the replace twice still leaves two VOD categories, so each run replaces
            // instead of appending.
            StreamListReplaceJob(sync, PSStreamType.VOD, vodCategories).execute()
        }
        assertEquals(2L, count("SELECT COUNT(*) FROM CategoryModel WHERE connectionId = ? AND streamType = 'VOD'", id))

        var done = 0
        runBlocking { VodLoader(sync, PSLoginType.XSTREAM, api("&action=get_vod_streams"), vodCategories) { done++ }.load() }
        assertEquals(1L, count("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND categoryName = 'Action'", id))
        // The VOD refresh count equals the two movies stored.
        assertEquals(2L, count("SELECT count FROM RefreshDataModel WHERE connectionId = ? AND streamType = 'VOD'", id))

        val seriesCategories = categories(PSStreamType.SERIES, "get_series_categories")
        runBlocking { SeriesRefresher(sync, PSLoginType.XSTREAM, api("&action=get_series"), seriesCategories) { done++ }.run() }
        assertEquals(1L, count("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND seriesId = '5001' AND categoryName = 'Drama'", id))

        // Series info: the year it reports is stored on the series row.
        val year = JSONObject(api("&action=get_series_info&series_id=5001")).getJSONObject("info").getString("year")
        // Given the series id and the year the panel reports, this job writes that year onto the
        // series row, as the next assertion checks.
        runBlocking { StreamDeleteJob(PSStreamType.SERIES, sync, "5001", year).delete() }
        assertEquals(year.toLong(), count("SELECT year FROM SeriesModel WHERE seriesId = '5001'"))
        assertEquals(2, done)
    }

    @Test
    fun aMalformedAnswerKeepsTheStoredMoviesSeriesAndChannels() {
        val id = loggedIn()
        // Counts this connection's rows in each of the three tables, in a fixed order.
        val stored = { listOf("VodModel", "SeriesModel", "LiveChannelModel").map { count("SELECT COUNT(*) FROM $it WHERE connectionId = ?", id) } }
        runBlocking {
            VodLoader(sync, PSLoginType.XSTREAM, api("&action=get_vod_streams"), ArrayList()) {}.load()
            SeriesRefresher(sync, PSLoginType.XSTREAM, api("&action=get_series"), ArrayList()) {}.run()
            // The first three calls store valid data; the next three feed malformed text to the
            // same loaders.
            LiveChannelLoader(sync, PSLoginType.XSTREAM, api("&action=get_live_streams"), ArrayList()) {}.load()
            VodLoader(sync, PSLoginType.XSTREAM, "{oops", ArrayList()) {}.load()
            SeriesRefresher(sync, PSLoginType.XSTREAM, "{oops", ArrayList()) {}.run()
            LiveChannelLoader(sync, PSLoginType.XSTREAM, "{oops", ArrayList()) {}.load()
        }
        // The counts are unchanged after the malformed answers, so a parse failure does not clear
        // the rows already stored.
        assertEquals(listOf(2L, 1L, 4L), stored())
    }

    @Test
    fun m3uRefreshStoresEachKindAndItsCountAndDeletingThePlaylistDropsItsRows() {
        val id = loggedIn()
        var done = 0
        runBlocking {
            StreamRefreshJob(sync, m3u()) { done++ }.run()
            VodRefresher(sync, m3u()) { done++ }.run()
            RefreshStreamsTask(sync, m3u()) { done++ }.run()
            RefreshDataTask(sync, PSStreamType.CATCHUP).execute()
        }
        // Three, because RefreshDataTask takes no callback.
        assertEquals(3, done)
        // A plain M3U list has no kinds: each job stores all 11 entries (4 channels, 2 movies, 5 episodes).
        assertEquals(11L, count("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ?", id))
        assertEquals(11L, count("SELECT COUNT(*) FROM VodModel WHERE connectionId = ?", id))
        assertEquals(11L, count("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ?", id))
        assertEquals(11L, count("SELECT count FROM RefreshDataModel WHERE connectionId = ? AND streamType = 'LIVE'", id))
        // The CATCHUP refresh row exists and has a positive timestamp.
        assertEquals(1L, count("SELECT COUNT(*) FROM RefreshDataModel WHERE connectionId = ? AND streamType = 'CATCHUP' AND updatedAt > 0", id))

        var exists: Any? = null
        runBlocking {
            // A PLAYLIST connection is stored with this name and URL so the next check finds it.
            db.connectionInfoDao().upsertConnection(ConnectionInfoModel(playlistName = "List", domainUrl = "${panel.base}/get.php", type = PSConnectionType.PLAYLIST))
            PlaylistExistenceCheck("List", "${panel.base}/get.php", sync) { exists = it }.check()
        }
        // The expected answer for the matching stored playlist is -1; the following check on the
        // login's name and base URL expects 0.
        assertEquals(-1L, exists)
        runBlocking { PlaylistExistenceCheck("Stub", panel.base, sync) { exists = it }.check() }
        assertEquals(0L, exists)

        runBlocking { ClearConnectionTask(sync, id).run() }
        assertNull(runBlocking { db.connectionInfoDao().getConnectionByUid(id) })
        // Clearing the connection removes its row and every channel, movie and series row.
        assertEquals(0L, count("SELECT COUNT(*) FROM LiveChannelModel") + count("SELECT COUNT(*) FROM VodModel") + count("SELECT COUNT(*) FROM SeriesModel"))
    }

    @Test
    fun m3uMoviesAreNamedByTheirTitle() {
        val id = loggedIn()
        runBlocking { VodRefresher(sync, m3u()) {}.run() }
        // The M3U movie entry is stored under its title "The Stub Heist".
        assertEquals(1L, count("SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND name = ?", id, "The Stub Heist"))
    }

    @Test
    fun catchupListingsAreGroupedAndBadAnswersGiveEmptyOrNoResults() {
        loggedIn()
        var shows: Any? = null
        runBlocking { PlaylistParseJob(api("&action=get_simple_data_table&stream_id=101"), "101", sync) { shows = it }.parse() }
        assertTrue((shows as List<*>).isNotEmpty())
        runBlocking { PlaylistParseJob("not json", "101", sync) { shows = it }.parse() }
        // Text that is not JSON yields an empty list, not null.
        assertEquals(emptyList<Any>(), shows)

        var series: Any? = "none"
        runBlocking { SeriesLoader(sync, PSLoginType.XSTREAM, "[]") { series = it }.load() }
        assertEquals(emptyList<Any>(), series)
        runBlocking { SeriesLoader(sync, PSLoginType.XSTREAM, "{oops") { series = it }.load() }
        // SeriesLoader gives an empty list for "[]" but null for malformed text, so the two cases
        // stay distinguishable.
        assertNull(series)

        var vods: Any? = null
        runBlocking { LoadVodModelsTask(sync, PSLoginType.XSTREAM, "{oops") { vods = it }.run() }
        // For the same malformed text, LoadVodModelsTask answers an empty list instead of null.
        assertEquals(emptyList<Any>(), vods)
        var stored = 0
        runBlocking { VodLoader(sync, PSLoginType.XSTREAM, "{oops", ArrayList()) { stored++ }.load() }
        // The VOD loader still calls back once on malformed input but stores nothing.
        assertEquals(1 to 0L, stored to count("SELECT COUNT(*) FROM VodModel"))

        val codes = mutableListOf<Int>()
        val config = PSConfigurations(loginType = PSLoginType.XSTREAM)
        runBlocking {
            PlaylistParser(42, config, sync) { codes.add(it) }.parse()
            PlaylistParser("{}", config, sync) { codes.add(it) }.parse()
            PlaylistParser("""{"xstream":[],"m3u":[]}""", config, sync) { codes.add(it) }.parse()
        }
        // A number yields 0, an empty object 8, and empty xstream and m3u lists 0.
        assertEquals(listOf(0, 8, 0), codes)

        val answers = mutableListOf<Any?>()
        listOf("""{"success":true}""", """{"success":false}""", "", "[oops").forEach { PurpleSyncManager.parseSuccess(it) { code -> answers.add(code) } }
        // Only a true "success" yields 1. False, empty text and malformed text all yield 0.
        assertEquals(listOf<Any?>(1, 0, 0, 0), answers)
    }

    @Test
    fun macKeyAndDeviceCodePlaylistsAreStoredAndMissingOrExpiredDevicesReported() {
        val codes = mutableListOf<Any?>()
        val mac = """{"data":[{"id":"7","playlist_name":"Mac list","mac_address":"AA:BB","url":"${panel.base}/get.php?username=demo&password=demo"}]}"""
        // The device answer has is_expired 0. A copy with is_expired set to 1 is used below to get
        // the expired result.
        val device = """{"data":{"device_code":"1234","is_expired":0,"device_status":1,"playlist_name":[{"id":"9","playlist_name":"Device list","DNS":"${panel.base}","username":"demo","password":"demo"}]}}"""
        runBlocking {
            ConnectionInfoLoader(sync, mac) { codes.add(it) }.load()
            PlaylistLoginHandler(sync, device) { codes.add(it) }.handle()
            PlaylistLoginHandler(sync, device.replace("\"is_expired\":0", "\"is_expired\":1")) { codes.add(it) }.handle()
            PlaylistLoginHandler(sync, "{}") { codes.add(it) }.handle()
            ConnectionInfoLoader(sync, """{"error":"Playlist not found for this Mac Address"}""") { codes.add(it) }.load()
            ConnectionInfoLoader(sync, "{oops") { codes.add(it) }.load()
            ConnectionInfoLoader(sync, null) { codes.add(it) }.load()
        }
        // In call order: MAC list 1, device 1, expired device -1, then 0 for "{}", for the
        // not-found error and for malformed text, and an empty list for null.
        assertEquals(listOf<Any?>(1, 1, -1, 0, 0, 0, emptyList<Any>()), codes)
        val stored = runBlocking { db.connectionInfoDao().getAllConnections() }.associate { it.playlistName to it.loginCode }
        // The MAC list keeps its mac_address as loginCode, and the device list keeps its
        // device_code.
        assertEquals(mapOf("Mac list" to "AA:BB", "Device list" to "1234"), stored)
    }

    @Test
    fun xmltvGuideIsImportedFromThePanelAndFromAGzipFileWithItsEpgRefreshCount() {
        val id = loggedIn()
        // Koin supplies a UserAgentProvider, which the EPG fetch uses. stopKoin in finally clears
        // the global context so later tests can start it again.
        startKoin { modules(module { single { UserAgentProvider() } }) }
        try {
            val refresher = EpgRefresher(db, sync.psData)
            val codes = mutableListOf<Int>()
            // Collects every completion code the refresher reports.
            refresher.listener = CompletionListener { codes.add(it) }
            // The date window EpgUpdateJob sets: yesterday, today, tomorrow.
            refresher.dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
            (-1..1).forEach { refresher.dates.add(refresher.dateFormat!!.format(System.currentTimeMillis() + it * 86_400_000L)) }
            // As EpgUpdateJob asks a PORTAL connection: credentials as a form, then in the URL.
            refresher.username = "demo"
            refresher.password = "demo"
            // The arguments 1 and 3 are passed as they stand.
            runBlocking { refresher.fetchEpgAsync("${panel.base}/xmltv.php?", 1, 3) }
            val programmes = count("SELECT COUNT(*) FROM EPGModelDescription WHERE connectionId = ?", id)
            // The message prints the codes received if no programme was stored.
            assertTrue("$codes", programmes > 0)
            // The EPG refresh count equals the number of programmes stored.
            assertEquals(programmes, count("SELECT count FROM RefreshDataModel WHERE connectionId = ? AND streamType = 'EPG'", id))

            val gz = File(RuntimeEnvironment.getApplication().filesDir, "epg.xml.gz")
            // Downloads the panel's gzip guide into the app's files directory, so it can be
            // imported from a local path.
            URL("${panel.base}/epg.xml.gz?username=demo&password=demo").openStream().use { input -> gz.outputStream().use { input.copyTo(it) } }
            refresher.resetProgrammeCount()
            // The programme count and the running state are both reset before the second import.
            refresher.setRunningState()
            runBlocking { refresher.fetchUrlAsync(gz.path) }
            // The count is unchanged after the file import, so its programmes do not add to those
            // from the panel.
            assertEquals(programmes, count("SELECT COUNT(*) FROM EPGModelDescription WHERE connectionId = ?", id))
            // Each of the two imports reports code 3 once.
            assertEquals(listOf(3, 3), codes)
        } finally {
            stopKoin()
        }
    }

    @Test
    fun loginConfigKeepsTheLoginCodeThatACodeLoginWithoutOneFallsBackTo() {
        val codes = mutableListOf<Any?>()
        val profile = PSConfigurations(loginCode = "ABC123")
        runBlocking {
            LoginResponseHandler("""{"app_mode":"code","multi_profile":true}""", profile, sync) { codes.add(it) }.run()
            LoginResponseHandler("", profile, sync) { codes.add(it) }.run()
            LoginResponseHandler("{oops", profile, sync) { codes.add(it) }.run()
        }
        // The code-mode answer yields 1, empty text 2, and malformed text 0.
        assertEquals(listOf<Any?>(1, 2, 0), codes)
        // The config takes app_mode and multi_profile from the answer and keeps the profile's
        // loginCode.
        assertEquals(Triple("code", true, "ABC123"), sync.psData.configModel.let { Triple(it.app_mode, it.multi_profile, it.loginCode) })

        val result = LinkedBlockingQueue<Any>()
        val config = PSConfigurations(baseUrl = panel.base, username = "demo", password = "demo", loginType = PSLoginType.MAC_KEY)
        // This config carries no loginCode, yet the stored connection ends up with the one kept
        // from the handler above.
        sync.launchWithBuilder(api(""), config, onCallback = { result.put(it!!) })
        val id = result.poll(20, TimeUnit.SECONDS) as Long
        assertEquals("ABC123", runBlocking { db.connectionInfoDao().getConnectionByUid(id) }!!.loginCode)
    }
}
