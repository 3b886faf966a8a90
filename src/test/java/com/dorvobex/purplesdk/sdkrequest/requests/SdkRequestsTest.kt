/*
 * Runs PSConfigRequest and SdkRepository's postRequest and connect against two Python stub servers
 * that the companion launches once per class: a backend, and a panel whose only account is
 * demo/demo. Each test builds a Retrofit CacheStore on the backend with a String converter, wraps
 * it in a new SdkRepository and starts Koin with that repository, a separate DeviceSession and the
 * event helper. Every reply, whether from the shared callback or from the config builder's
 * lambdas, is flattened into one string queue, and next() runs the main looper while it waits,
 * because some replies are posted there.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import android.app.Application
import android.content.Context
import app.database.dao.openPSDatabase
import org.robolectric.RuntimeEnvironment
import app.api.CacheStore
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.config2.PSConfigurations
import app.remote.SdkRepository
import callback.SdkCallback
import com.dorvobex.purplesdk.sdknums.PSLoginType
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.ConfigCache
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.File
import java.lang.reflect.Type
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The SDK's config request and SdkRepository's login calls against the stub backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkRequestsTest {

    /** What a request answered: "response:...", "error:..." or "config:..."/"code:N". */
    private val got = LinkedBlockingQueue<String>()
    /**
     * onSdkToken records only that a token came, not its value; onSdkError records the message,
     * which shows as "error:null" when the throwable has none.
     */
    private val callback = object : SdkCallback {
        override fun onSdkResponse(response: Any?) { got += "response:$response" }
        override fun onSdkError(t: Throwable) { got += "error:${t.message}" }
        override fun onSdkToken(token: String) { got += "token" }
    }
    private lateinit var repository: SdkRepository

    /** The next answer; answers delivered on the main thread need its looper run. */
    private fun next(): String {
        // Each of up to 100 rounds first runs pending main-looper work, which may queue a reply,
        // then waits up to 100 ms, so next() gives up after roughly ten seconds and returns
        // "nothing" for the assertion to show.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); got.poll(100, TimeUnit.MILLISECONDS)?.let { return it } }
        return "nothing"
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ConfigCache.pref = app.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        val strings = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, a: Array<out Annotation>, r: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        }
        // Retrofit requires a base URL that ends in "/", hence BASE + "/".
        val store = Retrofit.Builder().baseUrl(BASE + "/").addConverterFactory(strings).build().create(CacheStore::class.java)
        repository = SdkRepository(store, DeviceSession(), openPSDatabase())
        // Koin hands out this same repository instance; tearDown stops the context so the next
        // test can start a new one.
        startKoin { modules(module { single { repository }; single { DeviceSession() }; single { CountlyEventHelper() } }) }
    }

    @After
    fun tearDown() { stopKoin() }

    /**
     * Success records the fetched config's onlineLogin and failure its errorCode, so the queue
     * shows which path ran.
     */
    private fun fetchConfig(url: String) = PSConfigRequest().ConfigRequestBuilder(url)
        .onResponse { got += "config:${it.onlineLogin}" }
        .onError { got += "code:${it.errorCode}" }
        .execute()

    @Test
    fun configIsFetchedInTwoStagesCachedAndItsFailuresCoded() {
        // The backend's main.json yields a config whose onlineLogin is the backend's
        // activation/online-login URL, and a good fetch leaves it cached.
        fetchConfig("$BASE/config/main.json")
        assertEquals("config:$BASE/activation/online-login", next())
        assertTrue(ConfigCache.isConfigCached())
        // A failed fetch falls back to the cached config; with nothing cached it is reported:
        // 1 when the request fails, 2 when the server answers without a body (404).
        fetchConfig("http://127.0.0.1:${freePort()}/config/main.json")
        assertEquals("config:$BASE/activation/online-login", next())
        // commit() writes synchronously, so the next fetch already finds nothing cached.
        ConfigCache.prefEditor.clear().commit()
        fetchConfig("http://127.0.0.1:${freePort()}/config/main.json")
        assertEquals("code:1", next())
        fetchConfig("$BASE/no-such-file")
        assertEquals("code:2", next())
    }

    @Test
    fun aConfigThatIsNotJsonIsCodedNotThrown() {
        // A body that does not parse as JSON reaches onError with code 2 instead of throwing out
        // of execute().
        fetchConfig("$BASE/config/main.b64")
        assertEquals("code:2", next())
    }

    /**
     * OkHttp refuses to build a multipart body with no parts, so every call passes at least one
     * field; the third argument to postRequest is always null here.
     */
    private fun post(path: String, vararg fields: Pair<String, String>) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { form.addFormDataPart(it.first, it.second) }
        repository.postRequest(BASE + path, form.build(), null, callback)
    }

    @Test
    fun accountRegisterAndLoginAnswerJsonAndWrongPasswordIsUnauthorised() {
        // Registering answers a JSON object, a login with the same password answers a body
        // containing a "token" key, and a wrong password arrives as an error with no message.
        post("/user/register", "first_name" to "Ann", "last_name" to "Lee", "email" to "ann@example.com", "password" to "secret1")
        assertTrue(next().startsWith("response:{"))
        post("/user/login", "email" to "ann@example.com", "password" to "secret1")
        assertTrue(next().contains("\"token\""))
        post("/user/login", "email" to "ann@example.com", "password" to "wrong")
        assertEquals("error:null", next())
    }

    @Test
    fun codeQrAndMacLoginsReachTheirEndpoints() {
        // Registering a user id and pin answers text containing "Registered", and logging in with
        // them answers a response; an unknown code or MAC key comes back as an error with no
        // message.
        post("/activation/online-register", "userid" to "u7", "pwd" to "1234")
        assertTrue(next().contains("Registered"))
        post("/activation/online-login", "userid" to "u7", "pwd" to "1234")
        assertTrue(next().startsWith("response:"))
        post("/activation/online-login", "code" to "000000")
        assertEquals("error:null", next())
        post("/activation/playlistByMacKey", "mac_id" to "00:11:22:33:44:55", "mac_key" to "k")
        assertEquals("error:null", next())
    }

    @Test
    fun aReplyThatIsNotJsonIsAnError() {
        // Posting to a file that is not JSON gives an error rather than a response.
        post("/config/main.b64", "a" to "b")
        assertEquals("error:null", next())
    }

    @Test
    fun panelLoginPostsTheCredentialsAndOneStreamTradesThemForAToken() {
        // XSTREAM posts the credentials and answers a body with "auth": 1; ONESTREAM first calls
        // onSdkToken and then answers user_info, so two next() calls are needed in that order, and
        // a wrong password gives "Unknown error".
        fun login(type: PSLoginType, password: String) =
            repository.connect(PSConfigurations(loginType = type, baseUrl = PANEL, username = "demo", password = password), callback)
        login(PSLoginType.XSTREAM, "demo")
        assertTrue(next().contains("\"auth\": 1"))
        login(PSLoginType.ONESTREAM, "demo")
        assertEquals("token", next())
        assertTrue(next().contains("\"user_info\""))
        login(PSLoginType.ONESTREAM, "wrong")
        assertEquals("error:Unknown error", next())
    }

    @Test
    fun oneStreamLoginRefusedWithoutAnErrorsObjectIsAnError() {
        // A 401 whose JSON has a message but no errors object yields "Invalid response format";
        // trimEnd drops the slash that server.url("/") ends with, to match the slash-less form of
        // PANEL, and use closes the server.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Unauthenticated."}"""))
            val config = PSConfigurations(loginType = PSLoginType.ONESTREAM, baseUrl = server.url("/").toString().trimEnd('/'), username = "demo", password = "demo")
            repository.connect(config, callback)
            assertEquals("error:Invalid response format", next())
        }
    }

    companion object {
        /**
         * Binding port 0 lets the OS choose a free port, which is closed again before its number
         * is returned.
         */
        private fun freePort() = ServerSocket(0).use { it.localPort }
        private val port = freePort()
        private val BASE = "http://127.0.0.1:$port"
        private val panelPort = freePort()
        private val PANEL = "http://127.0.0.1:$panelPort"
        private val servers = mutableListOf<Process>()

        private fun start(root: File, port: Int, vararg command: String) {
            // python3 runs from the repository root with stdout and stderr merged into
            // target/stub-<port>.log, so a target directory must exist under that root.
            servers += ProcessBuilder("python3", *command, "--port", "$port").directory(root)
                .redirectErrorStream(true).redirectOutput(File(root, "target/stub-$port.log")).start()
            // Polls up to 100 times, 100 ms apart, returning as soon as the port accepts a
            // connection; if it never does, start returns anyway and the tests fail later.
            repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return; Thread.sleep(100) }
        }

        @BeforeClass @JvmStatic
        fun startServers() {
            var root = File("").absoluteFile
            // Walks up from the working directory to the first folder holding
            // stubs/backend/backend.py, so the tests can run from the module or from a parent
            // directory.
            while (!File(root, "stubs/backend/backend.py").exists()) root = root.parentFile
            start(root, port, "stubs/backend/backend.py")
            // The panel's demo/demo account matches the credentials the panel login test sends.
            start(root, panelPort, "stubs/panel/panel.py", "--user", "demo", "--password", "demo")
        }

        @AfterClass @JvmStatic
        fun stopServers() = servers.forEach { it.destroy() }
    }
}
