package com.dorvobex.purplesdk.sdkrequest.requests

import android.app.Application
import android.content.Context
import app.database.dao.openPSDatabase
import org.robolectric.RuntimeEnvironment
import app.api.CacheStore
import app.config2.CountlyEventHelper
import app.config2.DeviceSession
import app.remote.SdkRepository
import callback.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import okhttp3.MultipartBody
import okhttp3.ResponseBody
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
    private val callback = object : SdkCallback {
        override fun onSdkResponse(response: Any?) { got += "response:$response" }
        override fun onSdkError(t: Throwable) { got += "error:${t.message}" }
    }
    private lateinit var repository: SdkRepository

    private fun next(): String = got.poll(10, TimeUnit.SECONDS) ?: "nothing"

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        ConfigCache.pref = app.getSharedPreferences("HS_PurpleSDK_Pref", Context.MODE_PRIVATE)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        val strings = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, a: Array<out Annotation>, r: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        }
        val store = Retrofit.Builder().baseUrl(BASE + "/").addConverterFactory(strings).build().create(CacheStore::class.java)
        repository = SdkRepository(store, DeviceSession(), openPSDatabase())
        startKoin { modules(module { single { repository }; single { DeviceSession() }; single { CountlyEventHelper() } }) }
    }

    @After
    fun tearDown() { stopKoin() }

    private fun fetchConfig(url: String) = PSConfigRequest().ConfigRequestBuilder(url)
        .onResponse { got += "config:${it.onlineLogin}" }
        .onError { got += "code:${it.errorCode}" }
        .execute()

    @Test
    fun configIsFetchedInTwoStagesCachedAndItsFailuresCoded() {
        fetchConfig("$BASE/config/main.json")
        assertEquals("config:$BASE/activation/online-login", next())
        assertTrue(ConfigCache.isConfigCached())
        // A failed fetch falls back to the cached config; with nothing cached it is reported:
        // 1 when the request fails, 2 when the server answers without a body (404).
        fetchConfig("http://127.0.0.1:${freePort()}/config/main.json")
        assertEquals("config:$BASE/activation/online-login", next())
        ConfigCache.prefEditor.clear().commit()
        fetchConfig("http://127.0.0.1:${freePort()}/config/main.json")
        assertEquals("code:1", next())
        fetchConfig("$BASE/no-such-file")
        assertEquals("code:2", next())
    }

    private fun post(path: String, vararg fields: Pair<String, String>) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
        fields.forEach { form.addFormDataPart(it.first, it.second) }
        repository.postRequest(BASE + path, form.build(), null, callback)
    }

    @Test
    fun accountRegisterAndLoginAnswerJsonAndWrongPasswordIsUnauthorised() {
        post("/user/register", "first_name" to "Ann", "last_name" to "Lee", "email" to "ann@example.com", "password" to "secret1")
        assertTrue(next().startsWith("response:{"))
        post("/user/login", "email" to "ann@example.com", "password" to "secret1")
        assertTrue(next().contains("\"token\""))
        post("/user/login", "email" to "ann@example.com", "password" to "wrong")
        assertEquals("error:null", next())
    }

    @Test
    fun codeQrAndMacLoginsReachTheirEndpoints() {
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
        post("/config/main.b64", "a" to "b")
        assertEquals("error:null", next())
    }

    companion object {
        private fun freePort() = ServerSocket(0).use { it.localPort }
        private val port = freePort()
        private val BASE = "http://127.0.0.1:$port"
        private lateinit var backend: Process

        @BeforeClass @JvmStatic
        fun startBackend() {
            var root = File("").absoluteFile
            while (!File(root, "stubs/backend/backend.py").exists()) root = root.parentFile
            backend = ProcessBuilder("python3", "stubs/backend/backend.py", "--port", "$port")
                .directory(root).redirectErrorStream(true).redirectOutput(File(root, "target/backend-test.log")).start()
            repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return; Thread.sleep(100) }
        }

        @AfterClass @JvmStatic
        fun stopBackend() { backend.destroy() }
    }
}
