/*
 * Runs the cloud playlist requests from their builders: a user registers and logs in, then a local
 * Xtream connection is uploaded, listed and deleted. Listeners write results to a queue that
 * next() drains while it runs the main looper. Setup starts Koin with both repositories and the
 * test's database, then turns cloud sync on. Teardown stops Koin, turns cloud sync off and closes
 * the database.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import android.app.Application
import android.os.Looper
import app.api.ApiConfig
import app.api.MediaLoginToken
import app.api.UserLoginToken
import app.database.dao.openPSDatabase
import app.network.RefreshServiceFactory
import app.remote.PsApiRepository
import app.remote.StubBackend
import app.remote.UserSessionRepository
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The cloud playlist requests (upload, list, delete) through their builders, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PUPlaylistRequestTest {

    /**
     * The backend is shared by the class and keeps its state between tests.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    /**
     * Successes are stored as Pair(code, data) and errors as one "error:<code>:<message>" string.
     */
    private val got = LinkedBlockingQueue<Any>()
    private val onSuccess: (Int, Any?) -> Unit = { code, data -> got += code to data }
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }
    private lateinit var db: PSDatabase

    private fun next(): Any {
        // 1000 rounds of up to 20 ms each allow about twenty seconds, twice what the user test
        // allows.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    /** What PurpleSDK.initialize sets up, with cloud sync on. */
    private fun sdk(cloudSync: Boolean) {
        // Also resets the user base URL, so every call leaves both settings the same way.
        app.database.dao.setUpPurpleSdk("cloudSyncOn" to cloudSync)
        PurpleSDK.setPurpleUserBaseUrl(backend.base + "user/")
    }

    @Before
    fun koin() {
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        db = openPSDatabase()
        val api = RefreshServiceFactory.createRefreshService(UserAgentProvider(), object : ApiConfig {
            override fun refreshMediaLogin(refreshedToken: MediaLoginToken) {}
            override fun refreshUserLogin(refreshedToken: UserLoginToken) {}
        })
        // Puts the database the test opened into Koin as well, next to the two repositories.
        startKoin { modules(module { single { UserSessionRepository(api, db) }; single { PsApiRepository(api) }; single { db } }) }
        // Runs after startKoin and turns cloud sync on for every test.
        sdk(cloudSync = true)
    }

    @After
    fun reset() {
        stopKoin()
        // Turns the flag back off after the test, so the class ends with cloud sync disabled.
        sdk(cloudSync = false)
        db.close()
    }

    @Test
    fun playlistIsUploadedListedAndDeleted() {
        PULoginRequest.RegisterCloudUserBuilder().setFirstName("Bo").setLastName("Ray").setEmail("bo@example.com")
            .setPassword("secret1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(4 to "Registration successful", next())
        PULoginRequest.LoginCloudUserBuilder().setEmail("bo@example.com").setPassword("secret1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(1 to "Login successful", next())

        val local = ConnectionInfoModel(playlistName = "Home", loginType = PSLoginType.XSTREAM, username = "demo",
            password = "demo", domainUrl = "http://127.0.0.1:8181")
        PUPlaylistRequest.UploadPlaylistCloudUserBuilder().setConnectionInfoModel(local)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // A successful upload answers with code 200 and an empty string as data.
        assertEquals(200 to "", next())

        PUPlaylistRequest.GetPlaylistCloudUserBuilder().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // The listed data is a List of ConnectionInfoModel, so each element is cast.
        val listed = ((next() as Pair<*, *>).second as List<*>).map { it as ConnectionInfoModel }
        // single throws if there is no "Home" entry or more than one.
        val home = listed.single { it.playlistName == "Home" }
        // Entries read back from the cloud have isLocal set to false.
        assertEquals(false, home.isLocal)

        // The delete needs both the playlistId and the uid of the listed entry.
        PUPlaylistRequest.DeletePlaylistCloudUserBuilder(home.playlistId, home.uid).onSuccessResponse(onSuccess)
            .onErrorResponse(onError).execute()
        // A successful delete passes Unit as data, not a string.
        assertEquals(200 to Unit, next())
        PUPlaylistRequest.GetPlaylistCloudUserBuilder().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // Compared by name, so the test checks that no playlist at all is left.
        assertEquals(emptyList<String>(), ((next() as Pair<*, *>).second as List<*>).map { (it as ConnectionInfoModel).playlistName })
    }
}
