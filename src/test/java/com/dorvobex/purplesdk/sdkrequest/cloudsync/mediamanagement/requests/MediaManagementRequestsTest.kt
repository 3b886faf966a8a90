/*
 * Drives the media-management request builders end to end: registration and login, creating,
 * renaming and deleting profiles, pin and image changes, and parental controls. Each test signs in
 * against one StubBackend shared by the class. Requests go out through a Retrofit ClientApi
 * wrapped in an ApiRepository that Koin registers, and their local effects land in a PSDatabase
 * from openPSDatabase. Success and error listeners feed one queue, so next() returns results in
 * arrival order, and tests then read the local tables to see what each request stored.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.app.Application
import android.os.Looper
import app.api.ClientApi
import app.config2.DeviceSession
import app.database.dao.openPSDatabase
import app.remote.ApiRepository
import app.remote.StubBackend
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.AvatarListModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.ParentalControlModel
import com.dorvobex.purplesdk.sdkmodels.UpdateParentalControl
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The media-management requests through their builders (as PurpleSDK hands them out), against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaManagementRequestsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    private val got = LinkedBlockingQueue<Any>()
    /**
     * A success is queued as a Pair of code and data, and the Pair itself is non-null even when
     * data is null, so the queue accepts it.
     */
    private val onSuccess: (Int, Any?) -> Unit = { code, data -> got += code to data }
    /**
     * Errors are queued as a single string, so a test can tell them from successes by type and
     * compare code and message in one assert.
     */
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }
    private lateinit var db: PSDatabase

    /** The next result; some listeners are called on the main looper, so it is run while waiting. */
    private fun next(): Any {
        // This tries up to 500 rounds, each idling the main looper and then polling for 20 ms,
        // which gives about 10 seconds before error() fails the test.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    /**
     * This writes PurpleSDK's private cloudSyncOn field by reflection, and passing null as the
     * target to setBoolean works only because the field is static.
     */
    private fun cloudSyncOn(on: Boolean) =
        PurpleSDK::class.java.getDeclaredField("cloudSyncOn").apply { isAccessible = true }.setBoolean(null, on)

    @Before
    fun setUp() {
        // Mode 0 is Context.MODE_PRIVATE. ConfigCache keeps this preference file and its editor,
        // and the token interceptor below reads from the same file.
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        // This is the connection the requests act for: uid 1 with user u1, which profiles() also
        // queries by, and playlist pl1.
        ConfigCache.connectionInfoModel = ConnectionInfoModel(uid = 1, userId = "u1", playlistId = "pl1")
        val url = backend.base + "media/"
        PurpleSDK.setUserMediaDataBaseUrl(url)
        app.database.dao.setUpPurpleSdk()
        db = openPSDatabase(connections = 1)
        // Signed-in calls carry the media token the login stored (as the SDK's HTTP client does).
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = ConfigCache.pref.getString("PS_KEY_MEDIA_M_ACCESS_TOKEN", "")
            // The token is read on every request rather than when the client is built, so the
            // token saved by signIn applies to all later calls without rebuilding the client.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ClientApi::class.java)
        // DeviceSession is a factory, so each lookup gets a new one, while the database and
        // ApiRepository are single instances shared by every lookup in the test.
        startKoin { modules(module { factory { DeviceSession() }; single { db }; single { ApiRepository(api) } }) }
    }

    @After
    fun tearDown() {
        // Koin's context is global, so it must be stopped here or the next test's startKoin would
        // find one already started.
        stopKoin()
        // The flag is static and outlives the test instance, so it is reset for the next test.
        cloudSyncOn(false)
        db.close()
    }

    /**
     * Registers the user and drops that answer, then logs in, checks for code 1 and saves the
     * returned token. Each test passes its own name to the class-wide backend.
     */
    private fun signIn(user: String) {
        PMediaMCloudLoginRequest.RegisterMediaMUserBuilder().setUserName(user).setPassword("secret")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        next()
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName(user).setPassword("secret")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        val (code, token) = next() as Pair<*, *>
        assertEquals(1, code)
        // Signed-in calls carry this token from here on (as the app saves it).
        PurpleSDK.savePurpleMediaAccessToken(token as String)
    }

    private fun profiles(): List<UserProfileModel> = runBlocking { db.userProfileDao().selectUserProfilesByUserId("u1") }

    @Test
    fun mediaUserLogsInAndCreatesRenamesAndDeletesAProfile() {
        PMediaMCloudLoginRequest.LoginMediaMUserBuilder().setUserName("nobody").setPassword("wrong")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertTrue(next().toString().startsWith("error:"))
        signIn("ann")

        PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("pl1", "Kids", "1234", "a.png", "0000", "tv-1")
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first) // the stored profile, reported
        // The created profile is read from the local table, so the checks below see what the
        // request stored, not just what it reported.
        val created = profiles().first()
        assertEquals("Kids", created.profileName)

        // Rename takes the server profile id, the new name and the local uid, and afterwards the
        // local table must hold only the name Family.
        PMediaMCloudLoginRequest.RenameProfileMediaMUserBuilder().setRequiredParams(created.profileId, "Family", created.uid)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Profile renamed", next())
        assertEquals(listOf("Family"), profiles().map { it.profileName })

        PMediaMCloudLoginRequest.DeleteProfileMediaMUserBuilder().setRequiredParams(created.profileId, created.uid)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first)
        assertEquals(emptyList<UserProfileModel>(), profiles())
    }

    @Test
    fun parentalControlsSyncIntoTheLocalUserData() {
        signIn("bea")
        PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("pl1", "Main", null, null, null, null)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first) // the stored profile, reported
        val profile = profiles().first()
        // The profile is stored as ConfigCache's current profile, and the local channel row below
        // is keyed to the same uid and profile id.
        ConfigCache.userProfileModel = profile
        val channel = UserDataManageModel(contentId = "101", contentType = PSContentType.LIVE_TV.type, connectionId = 1,
            localProfileId = profile.uid, profileId = profile.profileId)
        runBlocking { db.userDataManageDao().insert(channel) }
        // Looks up the channel row by connection 1, this profile and content 101, and the !! fails
        // the test if the row is missing.
        fun channel() = runBlocking { db.userDataManageDao().findUserData(1, profile.uid, profile.profileId, "101", PSContentType.LIVE_TV.type) }!!

        // Without cloud sync the fetch ends in the empty-list error.
        PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder()
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("error:6:No Data Available in your playlists.", next())

        // A control added in the cloud (as the app's add call sends it, with cloud sync on) is stored on the local row,
        // and the cloud's controls, fetched, reach it.
        cloudSyncOn(true)
        // With cloud sync on and purchased status set, the add call is made on a request object
        // whose listeners are set directly instead of through a builder.
        PurpleSDK.setPurchasedStatus(true)
        val control = UpdateParentalControl(content_type = PSContentType.LIVE_TV, content_id = "101",
            content_url = "http://x/101.ts", category_name = "News", lock = true, hide = true)
        PMMParentalControlRequest().let { request ->
            request.hSuccessListener = onSuccess
            request.hErrorListener = onError
            request.addParentalControlToCloudMediaM(app.config2.MediaCloudConfiguration(updateParentalControl = control))
        }
        // The add reports twice, in this order: first code 200 with an empty message, then the
        // ParentalControlModel whose control_id the update below reuses.
        assertEquals(200 to "", next()) // stored
        val added = (next() as Pair<*, *>).second as ParentalControlModel
        assertEquals(true, channel().lock)
        PMMParentalControlRequest.FetchAllParentalControlFromCloudMediaMBuilder()
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // A fetch with cloud sync on reports code 0 and must leave the cloud's hide flag on the
        // local row.
        assertEquals(0, (next() as Pair<*, *>).first)
        assertEquals(true, channel().hide)

        // The update copies the added control with its cloud control_id, turns hide off and keeps
        // lock on, so only hide must change locally.
        PMMParentalControlRequest().UpdateParentalControlToCloudMediaMBuilder()
            .setRequiredParams(control.copy(controlId = added.control_id, hide = false, lock = true))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(10 to true, next()) // the synced row's control id: an update of the cloud's control
        assertEquals(false, channel().hide)
        assertEquals(true, channel().lock)
    }

    @Test
    fun defaultProfileGetsPinsAnAvatarAndIsListedAndLookedUp() {
        signIn("dee")
        // createDefaultProfileMMUser takes pl1 and tv-1 and reports a UserProfileModel named
        // Default.
        PurpleSDK.createDefaultProfileMMUser().setRequiredParams("pl1", "tv-1").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals("Default", ((next() as Pair<*, *>).second as UserProfileModel).profileName)
        val profile = profiles().single()
        val id = profile.profileId

        // The pin, parental pin and image changes each take the server id, the new value and the
        // local uid, and each reports 200 with Profile updated.
        PurpleSDK.changeProfilePinMMUser().setRequiredParams(id, "1234", profile.uid).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Profile updated", next())
        PurpleSDK.changeProfileParentalPinMMUser().setRequiredParams(id, "4321", profile.uid).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Profile updated", next())

        // The avatar list is fetched from a full URL on the stub, and the first image of its first
        // category becomes the new profile image.
        PurpleSDK.getAllAvatarList(backend.base + "avatars/avatar-list").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        val avatars = (next() as Pair<*, *>).second as AvatarListModel
        val image = avatars.categories!!.first().items!!.first().imageUrl!!
        PurpleSDK.changeProfileImageMMUser().setRequiredParams(id, image, profile.uid).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200 to "Profile updated", next())
        // Access writes the whole row as the server has it, after its answer: it comes last, so it
        // can't land over one of the changes above.
        PurpleSDK.accessProfileMMUser().setRequiredParams(id, "0000").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // 0000 was never set as this profile's pin, so access fails with code 27, while 1234,
        // which was set above, succeeds.
        assertEquals("error:27:Invalid pin", next())
        PurpleSDK.accessProfileMMUser().setRequiredParams(id, "1234").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first)
        assertEquals(listOf("1234", "4321", image), profiles().single().let { listOf(it.pin, it.parentalPin, it.profileImage) })

        // Profile listing and lookup by id run with cloud sync on, and both are checked only for
        // the presence of the Default name.
        cloudSyncOn(true)
        PurpleSDK.getAllProfilesMMUser().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertTrue(((next() as Pair<*, *>).second as List<*>).map { (it as UserProfileModel).profileName }.contains("Default"))
        PurpleSDK.getProfileByProfileIdMMUser().setRequiredParams(id).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertTrue((next() as Pair<*, *>).second.toString().contains("Default"))
    }
}
