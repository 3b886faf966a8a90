/*
 * Runs the SDK's fetch, parse and playlist-switch requests against a stub Xtream panel and the
 * stub backend. Setup builds preferences, the database, a PurpleSyncManager and an OkHttp client
 * that redirects TMDB and OMDb hosts to the backend. It then builds a Retrofit CacheStore and a
 * Koin graph, logs in to the panel and waits for the connection id that later queries filter on.
 * Answers arrive in a queue as "ok:<n>", as "error:<code>" or as the callback's own object. next()
 * returns null on timeout, so an assertion fails instead of throwing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.app.Application
import android.os.Looper
import app.api.CacheStore
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.database.dao.openPSDatabase
import app.playlist.DatabaseHolder
import app.playlist.EpgRefresher
import app.playlist.PurpleSyncManager
import app.playlist.StubPanel
import app.remote.SdkRepository
import app.remote.StubBackend
import com.alletec.player.utils.AppPreferences2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import kotlinx.coroutines.runBlocking
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.ConfigCache
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The SDK's fetch requests, built as PurpleSDK builds them (PSFetchDataRequest().FetchRequestBuilder()),
 * against the stub panel (logged in as an Xtream playlist) and the stub backend (TMDB).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchDataRequestTest {
    /**
     * The panel is started once for the class and closed after its last test, and the backend is a
     * class rule.
     */
    companion object {
        private lateinit var panel: StubPanel

        @get:ClassRule @JvmStatic val backend = StubBackend()

        @BeforeClass @JvmStatic fun startPanel() { panel = StubPanel() }

        @AfterClass @JvmStatic fun stopPanel() = panel.close()
    }

    private lateinit var db: PSDatabase
    private lateinit var sync: PurpleSyncManager
    /**
     * Holds the id that the login in setUp delivers, and stays 0 until then.
     */
    private var connectionId = 0L
    private val got = LinkedBlockingQueue<Any>()

    /** The next answer; answers delivered on the main thread need its looper run. */
    private fun next(): Any? {
        // Up to 300 rounds of running the main looper and waiting up to 100 ms, about thirty
        // seconds in all.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); got.poll(100, TimeUnit.MILLISECONDS)?.let { return it } }
        return null
    }

    /**
     * Expects one row whose first column is a number. The vararg arrives as an array and is passed
     * on as the query's bind arguments.
     */
    private fun count(sql: String, vararg args: Any?): Long =
        db.query(sql, args).use { it.moveToFirst(); it.getLong(0) }

    /**
     * A new builder is made for each call. onResponse records "ok:" plus its value, and onError
     * records only the code.
     */
    private fun request() = PSFetchDataRequest().FetchRequestBuilder()
        .onResponse { got.put("ok:$it") }
        .onError { got.put("error:${it.errorCode}") }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ConfigCache.pref = app.getSharedPreferences("HS_PurpleSDK_Pref", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        AppPreferences2.init(app)
        PurpleSDK.setSdkContext(app)
        db = openPSDatabase()
        val session = DeviceSession()
        // The manager uses the same database and session that Koin gets below.
        sync = PurpleSyncManager(db, session, DatabaseHolder(db))
        // TMDB's and OMDb's addresses are answered by the stub backend under /tmdb and /omdb.
        val backendUrl = backend.base.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            val prefix = mapOf("api.themoviedb.org" to "/tmdb", "www.omdbapi.com" to "/omdb")[url.host]
            chain.proceed(
                if (prefix == null) chain.request()
                else chain.request().newBuilder().url(
                    url.newBuilder().scheme("http").host(backendUrl.host).port(backendUrl.port).encodedPath(prefix + url.encodedPath).build()
                ).build()
            )
        }.build()
        // Returns the body as raw text only when the declared type is String. Otherwise it returns
        // null, which lets Retrofit move on to Gson.
        val strings = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, a: Array<out Annotation>, r: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        }
        // The String converter is added before Gson, so String responses come back unparsed and
        // everything else goes through Gson.
        val store = Retrofit.Builder().baseUrl(backend.base).client(client).addConverterFactory(strings)
            .addConverterFactory(GsonConverterFactory.create()).build().create(CacheStore::class.java)
        val repository = SdkRepository(store, session, db)
        // The test changes sync.psData on this same instance later.
        startKoin {
            modules(module {
                single { repository }; single { session }; single { sync }
                single { UserAgentProvider() }; single { EpgRefresher(db, session) }
            })
        }
        // An Xtream login to the stub panel, as the login request hands it to the playlist jobs.
        val config = PSConfigurations(baseUrl = panel.base, username = "demo", password = "demo", playlistName = "Stub", loginType = PSLoginType.XSTREAM)
        // Feeds the panel's player_api answer into the playlist jobs. The callback's !! fails
        // setup if no id is delivered.
        sync.launchWithBuilder(panel.get("/player_api.php?username=demo&password=demo"), config) { got.put(it!!) }
        // The first queued value is the new connection's id as a Long.
        connectionId = next() as Long
    }

    @After
    fun tearDown() {
        stopKoin()
        db.close()
    }

    @Test
    fun liveVodAndSeriesAreFetchedFromThePanelIntoTheDatabase() {
        // Every fetch kind is expected to end with "ok:3". The row counts below are what the stub
        // panel serves for this connection.
        request().fetchData(PSStreamType.LIVE).execute()
        assertEquals("ok:3", next())
        assertEquals(4L, count("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ?", connectionId))
        request().fetchData(PSStreamType.VOD).execute()
        assertEquals("ok:3", next())
        assertEquals(2L, count("SELECT COUNT(*) FROM VodModel WHERE connectionId = ?", connectionId))
        request().fetchData(PSStreamType.SERIES).execute()
        assertEquals("ok:3", next())
        // Checks that series 5001 is there, since the details test looks it up.
        assertEquals(1L, count("SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND seriesId = '5001'", connectionId))
    }

    @Test
    fun anM3uPlaylistIsFetchedFromItsUrlIntoTheDatabase() {
        val m3u = ConnectionInfoModel(playlistName = "List", domainUrl = "${panel.base}/get.php?username=demo&password=demo&type=m3u_plus",
            type = PSConnectionType.PLAYLIST, loginType = PSLoginType.M3U, playlistType = PSPlaylistType.M3U)
        // Stores the M3U connection and puts the returned uid on the model, so the counts below
        // filter by it.
        m3u.uid = runBlocking { db.connectionInfoDao().upsertConnection(m3u) }
        // Makes the M3U the active connection, so the next fetch reads from its URL.
        sync.psData.connectionInfoModel = m3u
        request().fetchData(PSStreamType.M3U).execute()
        assertEquals("ok:3", next())
        // A plain M3U list has no kinds: all its 11 entries are stored as channels.
        assertEquals(11L, count("SELECT COUNT(*) FROM LiveChannelModel WHERE connectionId = ?", m3u.uid))
        request().fetchData(PSStreamType.VOD).execute()
        assertEquals("ok:3", next())
        // Fetching VOD on the same M3U also stores the same 11 entries as VOD rows.
        assertEquals(11L, count("SELECT COUNT(*) FROM VodModel WHERE connectionId = ?", m3u.uid))
    }

    @Test
    fun seriesDetailsComeFromThePanelAndTheirYearIsStoredOnTheSeries() {
        // The series row has to exist before its year can be written onto it.
        request().fetchData(PSStreamType.SERIES).execute()
        assertEquals("ok:3", next())
        request().onDescriptionResponse { got.put(it) }.getDetails(PSStreamType.SERIES, "5001").execute()
        val details = next() as MediaInfoModel
        val year = details.release_year!!
        assertTrue(year.isNotEmpty())
        // Polls for up to 5 s (50 × 100 ms), since the year may be written after the description
        // callback has already fired.
        repeat(50) { if (count("SELECT COUNT(*) FROM SeriesModel WHERE seriesId = '5001' AND year = ?", year) == 0L) Thread.sleep(100) }
        assertEquals(1L, count("SELECT COUNT(*) FROM SeriesModel WHERE seriesId = '5001' AND year = ?", year))
    }

    @Test
    fun epgIsFetchedIntoTheDatabase() {
        request().fetchData(PSStreamType.EPG).execute()
        assertEquals("ok:3", next())
        assertTrue(count("SELECT COUNT(*) FROM EPGModelDescription WHERE connectionId = ?", connectionId) > 0)
    }

    @Test
    fun catchupListOfAChannelIsGrouped() {
        // The catchup answer is a list of pairs, and each pair's second element is an ArrayList.
        request().onCatchupResponse { got.put(it) }.getDetails(PSStreamType.CATCHUP, "101").execute()
        val shows = next() as List<*>
        assertTrue(shows.isNotEmpty())
        assertTrue((shows.first() as Pair<*, *>).second is ArrayList<*>)
    }

    @Test
    fun tmdbActorSearchAndTitleDetailsComeFromTmdb() {
        request().onTmdbSearchResponse { got.put(it) }.tmdbActorSearch("key", "Ann").execute()
        val actors = next() as SearchActorTmdbModel
        assertEquals(listOf("Ann Actor"), actors.results!!.map { it.name })
        request().onTmdbResponse { got.put(it) }.getTmdb(PSStreamType.VOD, "key", "550", "The Stub Heist").execute()
        assertEquals("The Stub Heist", (next() as TmdbModel).title)
        // An empty key fails with code 1, so no TMDB callback is needed.
        request().tmdbActorSearch("", "Ann").execute()
        assertEquals("error:1", next())
    }

    @Test
    fun omdbLooksUpAMovieAndASeriesEpisode() {
        // With VOD the title is given. With SERIES the series name, "1" and "2" are given, and the
        // episode in the answer equals the last argument.
        request().onOmdbSearchResponse { got.put(it) }.searchOMDB(PSStreamType.VOD, "key", "The Stub Heist", null, null, null).execute()
        assertEquals("The Stub Heist" to "movie", (next() as SearchOMDBModel).let { it.title to it.type })
        request().onOmdbSearchResponse { got.put(it) }.searchOMDB(PSStreamType.SERIES, "key", null, "Stub City", "1", "2").execute()
        assertEquals("episode" to "2", (next() as SearchOMDBModel).let { it.type to it.episode })
    }

    @Test
    fun parseRequestStoresMacAndDeviceCodePlaylistsAndReportsExpiredDevices() {
        // appType 0 is used below with the MAC list shape, and appType 1 with the device-code
        // shape.
        fun parse(response: String, appType: Int) = PSParseDataRequest.ParseDataBuilder(response, appType)
            .onResponse { got.put("ok:$it") }.onError { got.put("error:${it.errorCode}") }.execute()
        parse("""{"data":[{"id":"7","playlist_name":"Mac list","mac_address":"AA:BB","url":"${panel.base}/get.php?username=demo&password=demo"}]}""", 0)
        assertEquals("ok:1", next())
        val device = """{"data":{"device_code":"1234","is_expired":0,"device_status":1,"playlist_name":[{"id":"9","playlist_name":"Device list","DNS":"${panel.base}","username":"demo","password":"demo"}]}}"""
        parse(device, 1)
        assertEquals("ok:1", next())
        // The same device marked is_expired 1 gives error 15.
        parse(device.replace("\"is_expired\":0", "\"is_expired\":1"), 1)
        assertEquals("error:15", next())
        // A body that is not JSON gives error 8.
        parse("{oops", 0)
        assertEquals("error:8", next())
        // After the device answer has been parsed twice, exactly one matching row exists.
        assertEquals(1L, count("SELECT COUNT(*) FROM ConnectionInfoModel WHERE playlistName = 'Device list' AND loginCode = '1234'"))
    }

    @Test
    fun switchingToAStoredPlaylistLogsInAgainOrImportsItsM3uAndAnUnknownOneIsError5() {
        fun switch(uid: Long) = PSSwitchPlaylistRequest.SwitchPlaylistBuilder(uid)
            .onResponse { got.put("ok:$it") }.onError { got.put("error:${it.errorCode}") }.execute()
        // Switching to the Xtream connection from setUp logs in again and answers "ok:5".
        switch(connectionId)
        assertEquals("ok:5", next())
        val m3u = ConnectionInfoModel(playlistName = "List", domainUrl = "${panel.base}/get.php?username=demo&password=demo",
            type = PSConnectionType.PLAYLIST, loginType = PSLoginType.M3U, playlistType = PSPlaylistType.M3U)
        // The M3U is stored but is not made active.
        val m3uId = runBlocking { db.connectionInfoDao().upsertConnection(m3u) }
        switch(m3uId)
        assertEquals("ok:5", next())
        // After the switch, the active connection is the M3U.
        assertEquals(m3uId, sync.psData.connectionInfoModel.uid)
        // No stored connection in this test has uid 999.
        switch(999L)
        assertEquals("error:5", next())
    }
}
