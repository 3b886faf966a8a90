/*
 * Runs the user cloud requests (registration, login, password reset, plans and devices) from their
 * builders through to their listeners. Every request gets the same two listeners, and they feed
 * one queue that next() reads while it runs the main looper. Before each test, setup fills
 * ConfigCache with preferences, points the user base URL at the stub backend, opens a database and
 * starts a Koin graph holding both repositories. Teardown stops Koin and closes the database. Two
 * tests swap the base URL for a MockWebServer so they can script answers the backend does not
 * give.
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
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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

/** The purple user cloud requests (account, devices) through their builders, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PUCloudUserRequestTest {

    /**
     * One backend serves the whole class and keeps its state between tests, so each test registers
     * a different email.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    /**
     * Results are kept in arrival order: a success becomes a Pair of code and data, and an error
     * becomes one string, so either can be compared with a literal.
     */
    private val got = LinkedBlockingQueue<Any>()
    private val onSuccess: (Int, Any?) -> Unit = { code, data -> got += code to data }
    /**
     * The whole error, code and message, goes into a single string, for example
     * "error:27:<message>", so a single assertEquals checks both.
     */
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }
    private lateinit var db: PSDatabase

    /** The next result; some listeners are called on the main looper, so it is run while waiting. */
    private fun next(): Any {
        // Each round first runs any tasks posted to the main looper and then waits up to 20 ms.
        // Over 500 rounds that gives about ten seconds before giving up.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        // Throws IllegalStateException, so a missing answer fails the test instead of blocking it.
        error("no answer")
    }

    /**
     * Only valid on a success whose data is a JSON string. An error string fails the cast. The
     * "data" field can be a JSONObject or a JSONArray, depending on the request.
     */
    private fun data(answer: Any) = JSONObject((answer as Pair<*, *>).second as String).get("data")

    @Before
    fun koin() {
        // Mode 0 is MODE_PRIVATE. This has to be set before any request reads or writes the login
        // token.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0)
        // This one editor is shared, and the token test writes through it.
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        // This runs again before every test, which undoes the MockWebServer URL that the last two
        // tests set.
        PurpleSDK.setPurpleUserBaseUrl(backend.base + "user/")
        app.database.dao.setUpPurpleSdk()
        db = openPSDatabase()
        // Any refreshed token passed to these callbacks is dropped.
        val api = RefreshServiceFactory.createRefreshService(UserAgentProvider(), object : ApiConfig {
            override fun refreshMediaLogin(refreshedToken: MediaLoginToken) {}
            override fun refreshUserLogin(refreshedToken: UserLoginToken) {}
        })
        // Both repositories use the same api and database, and that database is the one the
        // assertions query.
        startKoin { modules(module { single { UserSessionRepository(api, db) }; single { PsApiRepository(api) } }) }
    }

    @After
    fun reset() {
        // Without this, the next test's startKoin would fail because Koin is already running.
        stopKoin()
        db.close()
    }

    @Test
    fun userRegistersLogsInAndAddsListsAndDeletesDevices() {
        // Expects success code 4 together with the server's message.
        PULoginRequest.RegisterCloudUserBuilder().setFirstName("Ann").setLastName("Lee").setEmail("ann@example.com")
            .setPassword("secret1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(4 to "Registration successful", next())

        // The wrong password comes back on the error listener, with the server's wording as the
        // message.
        PULoginRequest.LoginCloudUserBuilder().setEmail("ann@example.com").setPassword("wrong1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("error:27:These credentials do not match our records.", next())
        PULoginRequest.LoginCloudUserBuilder().setEmail("ann@example.com").setPassword("secret1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(1 to "Login successful", next())
        // The login saved the user and its token before answering.
        assertEquals(listOf("ann@example.com"), db.query("SELECT email FROM PUserModel", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        })
        // The default "" makes a missing key fail the check, the same as an empty token.
        assertEquals(ConfigCache.pref.getString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", "")!!.isNotEmpty(), true)

        // Adding a device answers with the new device in "data", and its id is used for the delete
        // below.
        PUDeviceRequest.AddDeviceCUserBuilder().setAddDeviceModel(AddDeviceModel(playlist_id = emptyList(), device_title = "Lounge TV"))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        val id = (data(next()) as JSONObject).getString("id")
        PUDeviceRequest.FetchDevicesListCUserBuilder().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // Reads element 0, which only works while this device is the user's only one.
        assertEquals("Lounge TV", data(next()).let { it as org.json.JSONArray }.getJSONObject(0).getString("device_title"))

        // The delete is keyed by the id from the add answer, and only its code is checked.
        PUDeviceRequest.DeleteDeviceCUserBuilder().setRequiredParams(id).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first)
        PUDeviceRequest.FetchDevicesListCUserBuilder().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // The list comes back as an empty JSONArray, not as an error.
        assertEquals(0, (data(next()) as org.json.JSONArray).length())
    }

    @Test
    fun forgottenPasswordIsResetAndPlansListed() {
        // Uses the PurpleSDK entry points, which give the same builders as in the test above.
        PurpleSDK.registerCloudUser().setFirstName("Cy").setLastName("Dee").setEmail("cy@example.com").setPassword("secret1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(4 to "Registration successful", next())
        // An unknown email fails, while the registered one below gets code 200.
        PurpleSDK.forgetPasswordCloudUser().setEmail("nobody@example.com").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("error:27:We can't find a user with that email address.", next())
        PurpleSDK.forgetPasswordCloudUser().setEmail("cy@example.com").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first)
        // The login after this succeeds only if the new password was stored.
        PurpleSDK.resetPasswordCloudUser().setEmail("cy@example.com").setNewPassword("newpass1").setConfirmPassword("newpass1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first)
        PurpleSDK.loginCloudUser().setEmail("cy@example.com").setPassword("newpass1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(1 to "Login successful", next())

        PurpleSDK.fetchPlanListCloud().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // Only checks that some plan exists, not what the plans are.
        assertTrue((data(next()) as org.json.JSONArray).length() > 0)
    }

    @Test
    fun aLoginAnswerWithoutATokenKeepsTheSavedToken() {
        // commit() writes right away, so the token is present before the request starts.
        ConfigCache.prefEditor.putString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", "saved").commit()
        // use shuts the server down when the block ends. Its single queued answer has status false
        // and no token.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"status":false,"message":"Too many attempts"}"""))
            PurpleSDK.setPurpleUserBaseUrl(server.url("/user/").toString())
            PurpleSDK.loginCloudUser().setEmail("ann@example.com").setPassword("secret1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
            // Waits for the answer and throws it away, so the check below runs only after the
            // request has finished.
            next()
        }
        assertEquals("saved", ConfigCache.pref.getString("PS_KEY_PURPLE_LOGIN_M_ACCESS_TOKEN", ""))
    }

    @Test
    fun aServerErrorAndAnAnswerThatIsNotJsonAreErrors() {
        // Answers are handed out in queue order: the 500 goes to the plan fetch and the non-JSON
        // body goes to the login.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setResponseCode(500).setBody("<html>Internal Server Error</html>"))
            server.enqueue(MockResponse().setBody("<html>not json</html>"))
            PurpleSDK.setPurpleUserBaseUrl(server.url("/user/").toString())
            PurpleSDK.fetchPlanListCloud().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
            // An HTTP 500 becomes error code 1 with a null message.
            assertEquals("error:1:null", next())
            PurpleSDK.loginCloudUser().setEmail("ann@example.com").setPassword("secret1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
            // Only the code is checked, because the message for a body that cannot be parsed is
            // not fixed.
            assertTrue(next().toString().startsWith("error:26:"))
        }
    }
}
