/*
 * Drives each PSLoginRequest builder and PSAuthRequest.AuthBuilder end to end against a stub panel
 * and a stub backend, then checks the answer code and what landed in the connection table. Every
 * test gets its own Koin graph from open(), with a new database and a DeviceSession whose config
 * points at the backend's activation endpoints and lists the panel as the single DNS entry;
 * close() tears these down. Builders report through ok and failed, which push into the answers
 * queue, and answer() takes the next entry, so each execute() is followed by one answer() to keep
 * replies paired with their requests.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.api.CacheStore
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.database.dao.openPSDatabase
import app.di.CacheServiceProvider
import app.di.ClientCacheProvider
import app.playlist.DatabaseHolder
import app.playlist.PurpleSyncManager
import app.playlist.StubPanel
import app.remote.StubBackend
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.DnsModel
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
import org.junit.ClassRule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.ConfigCache
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK's login builders, as PurpleSDK hands them out, against the stub panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class LoginRequestTest {
    /**
     * The panel and backend are started once for the whole class rather than per test, while the
     * database and session below are rebuilt for every test.
     */
    companion object {
        private lateinit var panel: StubPanel

        @BeforeClass @JvmStatic fun startPanel() { panel = StubPanel() }

        @AfterClass @JvmStatic fun stopPanel() = panel.close()

        @ClassRule @JvmField val backend = StubBackend()
    }

    private lateinit var db: PSDatabase
    private lateinit var session: DeviceSession
    /**
     * Holds an Int for a success code or a String "error N" for a failure; typing it Any lets
     * assertEquals compare either kind directly.
     */
    private val answers = LinkedBlockingQueue<Any>()

    @Before
    fun open() {
        // Any work the SDK dispatches to Dispatchers.Main runs at once on the calling thread
        // instead of waiting for an Android main looper.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // ConfigCache's preferences and editor are set before any SDK code reads them, and the
        // editor comes from the same preferences object.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("HS_PurpleSDK_Pref", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        // A fresh database per test; the tests rely on it holding no connections, since
        // connections().single() fails on zero or several rows.
        db = openPSDatabase()
        session = DeviceSession()
        // Online login, registration, device verification and code look-ups all go to the
        // backend's activation paths, and the one DnsModel named "Stub panel" points at the panel,
        // which the DNS test looks up by that name.
        val activation = "${backend.base}activation/"
        session.configModel = ConfigModel(onlineLogin = activation + "online-login", onlineRegister = activation + "online-register",
            verifyDevice = activation + "verifyDeviceCode", app_api_endpoint = activation + "code/", dnsArray = arrayListOf(DnsModel("1", "Stub panel", panel.base)))
        // Koin allows only one global context at a time, so stopKoin() in close() is what lets the
        // next test's startKoin succeed.
        startKoin {
            modules(module {
                single { UserAgentProvider() }
                single { db }
                single { session }
                single { CountlyEventHelper() }
                single(definition = ClientCacheProvider())
                single(definition = CacheServiceProvider())
                // A factory, unlike the singles, builds a new PurpleSyncManager on every lookup.
                factory { PurpleSyncManager(get(), get(), DatabaseHolder(get())) }
            })
        }
    }

    @After
    fun close() {
        stopKoin()
        db.close()
        // Restores the real Main dispatcher so Unconfined does not carry over past this test.
        Dispatchers.resetMain()
    }

    /** The success code, or the PSError's code as "error N". */
    private fun answer(): Any? = answers.poll(20, TimeUnit.SECONDS)

    /**
     * ok and failed are passed as method references to onResponse and onError; answer() gives null
     * after 20 seconds without a callback, so a missing reply fails the next assertEquals instead
     * of hanging.
     */
    private fun ok(code: Int) { answers.put(code) }
    private fun failed(error: PSError) { answers.put("error ${error.errorCode}") }

    /**
     * runBlocking lets a test read the stored rows synchronously between requests.
     */
    private fun connections() = runBlocking { db.connectionInfoDao().getAllConnections() }

    /**
     * Only the password and playlist name vary; the username is always "demo" and the URL the
     * panel's base, and the caller still has to call execute().
     */
    private fun xtream(password: String, name: String) =
        PSLoginRequest.XstreamLoginBuilder(panel.base, PSLoginType.XSTREAM)
            .setUsername("demo").setPassword(password).setPlaylistName(name)
            .onResponse(::ok).onError(::failed)

    @Test
    fun xtreamLoginStoresThePlaylistAndWrongCredentialsOrATakenNameFail() {
        // A good login answers 2 and stores one PORTAL row with the given name, user and panel
        // URL.
        xtream("demo", "Panel").execute()
        assertEquals(2, answer())
        val stored = connections().single()
        assertEquals(listOf<Any?>("Panel", "demo", panel.base, PSConnectionType.PORTAL),
            listOf(stored.playlistName, stored.username, stored.domainUrl, stored.type))

        // A wrong password gives error 7, and repeating the name "Panel" with good credentials
        // gives error 3; neither adds a row, so the count stays at one.
        xtream("wrong", "Other").execute()
        assertEquals("error 7", answer())
        xtream("demo", "Panel").execute()
        assertEquals("error 3", answer())
        assertEquals(1, connections().size)
    }

    @Test
    fun m3uLoginStoresThePlaylistUrl() {
        // The whole URL, query included, is stored as domainUrl, with type PLAYLIST and login type
        // M3U, and the login answers 1.
        val url = "${panel.base}/get.php?username=demo&password=demo&type=m3u_plus&output=ts"
        PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U).setPlaylistName("List")
            .onResponse(::ok).onError(::failed).execute()
        assertEquals(1, answer())
        val stored = connections().single()
        assertEquals(listOf<Any?>("List", url, PSConnectionType.PLAYLIST, PSLoginType.M3U),
            listOf(stored.playlistName, stored.domainUrl, stored.type, stored.loginType))
    }

    /** Attaches the stub panel's account to a QR code or a user id, as its web page does. */
    private fun attachPanel(who: String) =
        URL("${backend.base}activation/portal?$who&name=Panel&username=demo&password=demo&url=" + URLEncoder.encode(panel.base, "UTF-8")).readText()

    @Test
    fun qrCodeRegisterGivesACodeThatLogsInOnceAPlaylistIsAttached() {
        // An empty code with QR_CODE_REGISTER answers 4 and leaves a six-character code in the
        // session's config.
        PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER).onResponse(::ok).onError(::failed).execute()
        assertEquals(4, answer())
        val code = session.configModel.qrCode
        assertEquals(6, code.length)

        PSLoginRequest.QrCodeLoginBuilder(code, PSLoginType.QR_CODE).onResponse(::ok).onError(::failed).execute()
        // Before anything is attached the code fails with error 0; after attachPanel the same
        // request answers 1 and stores the playlist under the name "Panel" that attachPanel sent.
        assertEquals("error 0", answer())
        attachPanel("code=$code")
        PSLoginRequest.QrCodeLoginBuilder(code, PSLoginType.QR_CODE).onResponse(::ok).onError(::failed).execute()
        assertEquals(1, answer())
        assertEquals(listOf("Panel"), connections().map { it.playlistName })
    }

    @Test
    fun userIdAndPinRegisterOnceAndLogInToTheirPlaylists() {
        fun idPin(type: PSLoginType, pin: String) =
            PSLoginRequest.UserIdPinBuilder("user7", pin, type).onResponse(::ok).onError(::failed).execute()
        idPin(PSLoginType.USER_ID_PIN_REGISTER, "1234")
        assertEquals(4, answer())
        // Registering "user7" a second time fails with error 13, so registration succeeds only
        // once per id.
        idPin(PSLoginType.USER_ID_PIN_REGISTER, "1234")
        assertEquals("error 13", answer())

        attachPanel("userid=user7&pwd=1234")
        idPin(PSLoginType.USER_ID_PIN, "1234")
        assertEquals(1, answer())
        assertEquals(listOf("Panel"), connections().map { it.playlistName })
        // Once attached, the same id with a different pin fails with error 0.
        idPin(PSLoginType.USER_ID_PIN, "0000")
        assertEquals("error 0", answer())
    }

    @Test
    fun dnsLoginUsesTheNamedPanelOfTheConfigAndRejectsAnUnknownOne() {
        // The builder's URL comes from the config's dnsArray entry whose name matches setDnsName:
        // "Elsewhere" is not listed and gives error 11, while "Stub panel" resolves to the panel's
        // base.
        fun dns(name: String) = PSLoginRequest.DnsLoginBuilder("demo", "demo", "R1").setDnsName(name)
            .setPlaylistName("Dns").onResponse(::ok).onError(::failed).execute()
        dns("Elsewhere")
        assertEquals("error 11", answer())
        dns("Stub panel")
        assertEquals(1, answer())
        val stored = connections().single()
        assertEquals(listOf<Any?>("demo", panel.base), listOf(stored.username, stored.domainUrl))
    }

    /** The IP look-up's outside address answered by the stub backend, as its HTTP proxy would. */
    private fun lookUpIpAtTheStub() {
        // Only requests to the IP look-up host are rewritten to the backend's checkip path; every
        // other request passes through unchanged.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (request.url.host != "checkip.justwatch.com") request
                else request.newBuilder().url(backend.base + "checkip").build())
        }.build()
        // Returning null for any type other than String lets Retrofit fall through to its other
        // converters.
        val text = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        }
        // loadKoinModules adds the CacheStore binding to the context open() already started, so
        // this must run after open().
        loadKoinModules(module {
            single<CacheStore> { Retrofit.Builder().baseUrl("http://localhost/").client(client).addConverterFactory(text).build().create(CacheStore::class.java) }
        })
    }

    @Test
    fun macKeyLoginLooksUpTheDeviceAndRefusesAnUnknownOne() {
        lookUpIpAtTheStub()

        // The unknown key fails with error 6 when no app name is set and with error 7 once
        // setAppName("Lite") is given.
        PSLoginRequest.MacKeyLoginBuilder("5555", PSLoginType.MAC_KEY, true).onResponse(::ok).onError(::failed).execute()
        assertEquals("error 6", answer())
        PSLoginRequest.MacKeyLoginBuilder("5555", PSLoginType.MAC_KEY, true).setAppName("Lite")
            .onResponse(::ok).onError(::failed).execute()
        assertEquals("error 7", answer())
    }

    @Test
    fun deviceActivationLooksUpTheDeviceAndRefusesAnUnknownCode() {
        lookUpIpAtTheStub()
        // An unknown activation code with app name "Lite" fails with error 7.
        PSLoginRequest.ActivateDeviceLoginBuilder("424242", PSLoginType.ACTIVATE_DEVICE, true).setAppName("Lite")
            .onResponse(::ok).onError(::failed).execute()
        assertEquals("error 7", answer())
    }

    @Test
    fun loginWithCodeTakesTheConfigOfAnAttachedCode() {
        PSLoginRequest.QrCodeLoginBuilder("", PSLoginType.QR_CODE_REGISTER).onResponse(::ok).onError(::failed).execute()
        assertEquals(4, answer())
        val code = session.configModel.qrCode
        attachPanel("code=$code")

        // A code never registered gives error 2; the registered and attached code answers 1 and is
        // copied into the session's loginCode.
        PSLoginRequest.LoginWithCodeBuilder("000000", PSLoginType.LOGIN_WITH_CODE).onResponse(::ok).onError(::failed).execute()
        assertEquals("error 2", answer())
        PSLoginRequest.LoginWithCodeBuilder(code, PSLoginType.LOGIN_WITH_CODE).onResponse(::ok).onError(::failed).execute()
        assertEquals(1, answer())
        assertEquals(code, session.configModel.loginCode)
    }

    @Test
    fun authRenewsTheCachedConnectionAndNeedsOne() {
        // Auth answers error 4 while no connection is stored, 0 after the xtream login stores one,
        // and error 7 when setPassword overrides it with a wrong password.
        PSAuthRequest.AuthBuilder().onResponse(::ok).onError(::failed).execute()
        assertEquals("error 4", answer())
        xtream("demo", "Panel").execute()
        assertEquals(2, answer())
        PSAuthRequest.AuthBuilder().onResponse(::ok).onError(::failed).execute()
        assertEquals(0, answer())
        PSAuthRequest.AuthBuilder().setPassword("wrong").onResponse(::ok).onError(::failed).execute()
        assertEquals("error 7", answer())
    }
}
