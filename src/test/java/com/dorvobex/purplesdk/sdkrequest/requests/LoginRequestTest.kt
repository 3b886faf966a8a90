package com.dorvobex.purplesdk.sdkrequest.requests

import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.database.dao.openPSDatabase
import app.di.CacheServiceProvider
import app.di.ClientCacheProvider
import app.playlist.DatabaseHolder
import app.playlist.PurpleSyncManager
import app.playlist.StubPanel
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConfigCache
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK's login builders, as PurpleSDK hands them out, against the stub panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class LoginRequestTest {
    companion object {
        private lateinit var panel: StubPanel

        @BeforeClass @JvmStatic fun startPanel() { panel = StubPanel() }

        @AfterClass @JvmStatic fun stopPanel() = panel.close()
    }

    private lateinit var db: PSDatabase
    private val answers = LinkedBlockingQueue<Any>()

    @Before
    fun open() {
        Dispatchers.setMain(Dispatchers.Unconfined)
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("HS_PurpleSDK_Pref", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        db = openPSDatabase()
        val session = DeviceSession()
        startKoin {
            modules(module {
                single { UserAgentProvider() }
                single { db }
                single { session }
                single { CountlyEventHelper() }
                single(definition = ClientCacheProvider())
                single(definition = CacheServiceProvider())
                factory { PurpleSyncManager(get(), get(), DatabaseHolder(get())) }
            })
        }
    }

    @After
    fun close() {
        stopKoin()
        db.close()
        Dispatchers.resetMain()
    }

    /** The success code, or the PSError's code as "error N". */
    private fun answer(): Any? = answers.poll(20, TimeUnit.SECONDS)

    private fun ok(code: Int) { answers.put(code) }
    private fun failed(error: PSError) { answers.put("error ${error.errorCode}") }

    private fun connections() = runBlocking { db.connectionInfoDao().getAllConnections() }

    private fun xtream(password: String, name: String) =
        PSLoginRequest.XstreamLoginBuilder(panel.base, PSLoginType.XSTREAM)
            .setUsername("demo").setPassword(password).setPlaylistName(name)
            .onResponse(::ok).onError(::failed)

    @Test
    fun xtreamLoginStoresThePlaylistAndWrongCredentialsOrATakenNameFail() {
        xtream("demo", "Panel").execute()
        assertEquals(2, answer())
        val stored = connections().single()
        assertEquals(listOf<Any?>("Panel", "demo", panel.base, PSConnectionType.PORTAL),
            listOf(stored.playlistName, stored.username, stored.domainUrl, stored.type))

        xtream("wrong", "Other").execute()
        assertEquals("error 7", answer())
        xtream("demo", "Panel").execute()
        assertEquals("error 3", answer())
        assertEquals(1, connections().size)
    }

    @Test
    fun m3uLoginStoresThePlaylistUrl() {
        val url = "${panel.base}/get.php?username=demo&password=demo&type=m3u_plus&output=ts"
        PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U).setPlaylistName("List")
            .onResponse(::ok).onError(::failed).execute()
        assertEquals(1, answer())
        val stored = connections().single()
        assertEquals(listOf<Any?>("List", url, PSConnectionType.PLAYLIST, PSLoginType.M3U),
            listOf(stored.playlistName, stored.domainUrl, stored.type, stored.loginType))
    }
}
