/*
 * Drives the favourite, history, AI search and subtitle requests end to end against a class-wide
 * StubBackend. Setup puts ConfigCache on private preferences, builds a token-adding Retrofit
 * client, and registers Koin modules for DeviceSession, the database and ApiRepository. The first
 * three tests sign in and create a Main profile, then check both the reported code and the row
 * left in UserDataManageModel or HistoryModel. Cloud fetches are awaited by polling the table
 * while idling the main looper. The AI and subtitle tests point the SDK at stub paths through
 * system properties, and the subtitle test also registers an SdkRepository in Koin.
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
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInDetail
import com.dorvobex.purplesdk.sdkmodels.UpdateFavInfoModel
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import com.dorvobex.purplesdk.sdkmodels.ai.AIResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSContentType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import android.app.Activity
import app.api.CacheStore
import app.remote.SdkRepository
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.PurpleAISearchType
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import retrofit2.Converter
import java.io.File
import java.lang.reflect.Type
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

/** The favourite and history requests through their builders (as PurpleSDK hands them out), against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPlaylistRequestsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StubBackend()
    }

    private val got = LinkedBlockingQueue<Any>()
    private val onSuccess: (Int, Any?) -> Unit = { code, data -> got += code to data }
    /**
     * Errors arrive as one string and successes as a code-and-data Pair, so both share the queue
     * and keep their order.
     */
    private val onError: (PSCloudError) -> Unit = { got += "error:${it.errorCode}:${it.errorMsg}" }
    private lateinit var db: PSDatabase

    /** The next result; some listeners are called on the main looper, so it is run while waiting. */
    private fun next(): Any {
        // This gives about 10 seconds of 20 ms polls, with the main looper idled before each poll.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            got.poll(20, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no answer")
    }

    /**
     * This writes PurpleSDK's private static cloudSyncOn by reflection, and setBoolean accepts
     * null as the target because the field is static.
     */
    private fun cloudSyncOn(on: Boolean) =
        PurpleSDK::class.java.getDeclaredField("cloudSyncOn").apply { isAccessible = true }.setBoolean(null, on)

    @Before
    fun setUp() {
        ConfigCache.pref = RuntimeEnvironment.getApplication().getSharedPreferences("ps", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        ConfigCache.connectionInfoModel = ConnectionInfoModel(uid = 1, userId = "u1", playlistId = "pl1")
        val url = backend.base + "media/"
        PurpleSDK.setUserMediaDataBaseUrl(url)
        db = openPSDatabase(connections = 1)
        // Signed-in calls carry the media token the login stored (as the SDK's HTTP client does).
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = ConfigCache.pref.getString("PS_KEY_MEDIA_M_ACCESS_TOKEN", "")
            // The token is looked up on each request, so the token signIn saves covers every later
            // call without rebuilding the client.
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val api = Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory.create())
            .build().create(ClientApi::class.java)
        app.database.dao.setUpPurpleSdk()
        // DeviceSession is built anew on each lookup, while the database and ApiRepository are
        // shared singletons.
        startKoin { modules(module { factory { DeviceSession() }; single { db }; single { ApiRepository(api) } }) }
    }

    /**
     * These are the system properties the AI test sets. They are JVM-wide, so tearDown clears them
     * after every test.
     */
    private val aiUrls = listOf("iptv.ai.search.url", "iptv.ai.chat.url")

    @After
    fun tearDown() {
        aiUrls.forEach(System::clearProperty)
        // Koin is stopped so the next test's startKoin begins with no global Koin context.
        stopKoin()
        // cloudSyncOn is static and would otherwise stay on for later tests.
        cloudSyncOn(false)
        db.close()
    }

    /**
     * Registers and ignores that answer, then logs in expecting code 1 and saves the token. Each
     * test uses its own user name against the shared backend.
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
    fun favouritesAndHistoryGoToTheCloudAndTheLocalTables() {
        signIn("cid")
        // A raw SQL update gives the stored connection row uid 1 the playlist id pl1, matching the
        // ConfigCache connection.
        db.openHelper.writableDatabase.execSQL("UPDATE ConnectionInfoModel SET playlistId = ? WHERE uid = 1", arrayOf("pl1"))
        PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("pl1", "Main", null, null, null, null)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first) // the stored profile, reported
        val profile = profiles().first()
        ConfigCache.userProfileModel = profile
        // Reads the local user-data row for movie 55 of connection 1 and this profile, and returns
        // null when no such row exists.
        fun favourite() = runBlocking { db.userDataManageDao().findUserData(1, profile.uid, profile.profileId, "55", "movie") }

        PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder().setRequiredParams(PSContentType.MOVIE, "55", true)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.ADDED_TO_FAVOURITE, (next() as Pair<*, *>).first)
        assertEquals(true, favourite()?.favourite)
        PMediaMCloudPlaylistRequest.UpdateFavouriteToCloudMediaMBuilder().setRequiredParams(PSContentType.MOVIE, "55", false)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.REMOVE_FROM_FAVOURITE, (next() as Pair<*, *>).first)
        // Removing a favourite keeps the row with the flag set to false, since a deleted row would
        // give null here.
        assertEquals(false, favourite()?.favourite)

        PMediaMCloudPlaylistRequest().UpdateHistoryToCloudMediaBuilder()
            .setRequiredParams(UpdateHistory(PSContentType.MOVIE, "55", "http://x/55.mp4", progress = 40))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.UPDATED_HISTORY_CODE to null, next())
        // The history row must exist, carry a non-empty historyId and hold the progress of 40 that
        // was sent.
        val stored = db.query("SELECT uid, historyId, progress FROM HistoryModel", null).use { c ->
            assertTrue(c.moveToFirst())
            Triple(c.getLong(0), c.getString(1), c.getInt(2))
        }
        assertTrue(!stored.second.isNullOrEmpty())
        assertEquals(40, stored.third)

        // Deletion takes the local uid read above, and afterwards the table must hold no rows.
        PMediaMCloudPlaylistRequest().DeleteHistoryFromCloudMediaMBuilder().setRequiredParams(stored.first)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.DELETED_HISTORY_CODE to null, next())
        assertEquals(0, db.query("SELECT uid FROM HistoryModel", null).use { it.count })
    }

    /**
     * Signs in, sets pl1 on the stored connection, creates the Main profile, makes it
     * ConfigCache's current profile and returns it.
     */
    private fun mainProfile(user: String): UserProfileModel {
        signIn(user)
        db.openHelper.writableDatabase.execSQL("UPDATE ConnectionInfoModel SET playlistId = ? WHERE uid = 1", arrayOf("pl1"))
        PMediaMCloudLoginRequest.CreateProfileMediaMUserBuilder().setRequiredParams("pl1", "Main", null, null, null, null)
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(200, (next() as Pair<*, *>).first) // the stored profile, reported
        return profiles().first().also { ConfigCache.userProfileModel = it }
    }

    @Test
    fun bulkFavouritesAndTheCloudFavouritesAndHistoryReachTheLocalTables() {
        val profile = mainProfile("dan")
        cloudSyncOn(true)
        val films = listOf("55", "56").map { UpdateFavInDetail(PSContentType.MOVIE, it, "http://x/$it.mp4") }
        // With isAddInVav set to true, films 55 and 56 are both added in one request.
        PurpleSDK.updateBulkFavourite().setRequiredParams(UpdateFavInfoModel(films, isAddInVav = true))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.ADD_BULK_FAVOURITE_SUCCESS to null, next())
        fun favourites() = runBlocking { listOf("55", "56").map { db.userDataManageDao().findUserData(1, profile.uid, profile.profileId, it, "movie")?.favourite } }
        assertEquals(listOf(true, true), favourites())
        // Fetched from the cloud again (as the home screen does), only its favourites are marked, not a locked category's row.
        db.openHelper.writableDatabase.execSQL("DELETE FROM UserDataManageModel")
        // Once the table is emptied, only a category lock row for category 9 remains, so the fetch
        // must mark favourites without touching that row.
        runBlocking { db.userDataManageDao().insert(UserDataManageModel(categoryId = "9", lock = true, lockType = "category", profileId = profile.profileId, localProfileId = profile.uid, playlistId = "pl1", connectionId = 1)) }
        // This fetch has no listeners, so the loop below polls up to 250 times, about 5 seconds,
        // until both films read true again.
        PurpleSDK.fetchFavouritesFromCloud().execute()
        repeat(250) { if (favourites() != listOf(true, true)) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertEquals(listOf(true, true), favourites())
        // The lock row's favourite column must still read 0. moveToFirst is not checked, so getInt
        // throws if that row has gone missing.
        assertEquals(0, db.query("SELECT favourite FROM UserDataManageModel WHERE lock = 1", null).use { it.moveToFirst(); it.getInt(0) })

        PurpleSDK.updateHistory().setRequiredParams(UpdateHistory(PSContentType.MOVIE, "55", "http://x/55.mp4", progress = 70))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.UPDATED_HISTORY_CODE to null, next())
        // Local history is cleared so any progress found afterwards can only come from the cloud
        // fetch.
        db.openHelper.writableDatabase.execSQL("DELETE FROM HistoryModel")
        PurpleSDK.fetchHistoryFromCloud().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        var progress: Int? = null
        // Polls until a row for content 55 appears, idling the main looper between reads, and 70
        // must match the progress sent above.
        repeat(250) { if (progress == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); progress = db.query("SELECT progress FROM HistoryModel WHERE contentId = '55'", null).use { if (it.moveToFirst()) it.getInt(0) else null } } }
        assertEquals(70, progress)
    }

    @Test
    fun aFailedCloudFetchIsReportedAndKeepsTheStoredFavourites() {
        val profile = mainProfile("eve")
        cloudSyncOn(true)
        PurpleSDK.updateBulkFavourite().setRequiredParams(UpdateFavInfoModel(listOf(UpdateFavInDetail(PSContentType.MOVIE, "55", "http://x/55.mp4")), isAddInVav = true))
            .onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertEquals(WVMediaMPlaylistResponseCode.ADD_BULK_FAVOURITE_SUCCESS to null, next())
        // The media server can't be reached now: nothing listens on port 1.
        PurpleSDK.setUserMediaDataBaseUrl("http://127.0.0.1:1/media/")
        // setUp sets the media URL again for every test, so this unreachable address does not
        // carry over to later tests.
        PurpleSDK.fetchFavouritesFromCloud().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertTrue((next() as String).startsWith("error:1:"))
        // Both failed fetches report error code 1 through onError, and the favourite stored before
        // the failure must still be there.
        assertEquals(true, runBlocking { db.userDataManageDao().findUserData(1, profile.uid, profile.profileId, "55", "movie") }?.favourite)
        PurpleSDK.fetchHistoryFromCloud().onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        assertTrue((next() as String).startsWith("error:1:"))
    }

    @Test
    fun aiSearchFindsCatalogueTitlesAndTheChatAnswerIsKept() {
        // The AI service's addresses, set as the start command sets them: the stub backend under /ai.
        for (name in aiUrls) System.setProperty(name, backend.base + "ai")
        // The search answer carries an AIResponseModel whose inner data list names one title,
        // checked by its imdb_id.
        PurpleSDK.aiSearch().fetchAiSearchContent("comedy").onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        val (code, found) = next() as Pair<*, *>
        assertEquals(WVMediaMPlaylistResponseCode.AI_SEARCH_RETURNED, code)
        assertEquals(listOf("tt0000013"), (found as AIResponseModel).data!!.data!!.map { it.imdb_id })
        // The chat answer is kept with its question.
        PurpleSDK.aiSearch().askPurpleAiSearchContent("comedy", PurpleAISearchType.PRE_DATA).onSuccessResponse(onSuccess).onErrorResponse(onError).execute()
        // askPurpleAiSearchContent reports only a code and leaves the question in the
        // PurpleAIModel table.
        assertEquals(WVMediaMPlaylistResponseCode.PURPLE_AI_SEARCH_RETURNED to null, next())
        assertEquals("comedy", db.query("SELECT question FROM PurpleAIModel", null).use { it.moveToFirst(); it.getString(0) })
    }

    @Test
    fun subtitlesAreFoundThroughTheFilmsOmdbIdAndDownloaded() {
        // Returns the raw body for String responses and null for every other type, which tells
        // Retrofit to try the Gson converter added after it.
        val strings = object : Converter.Factory() {
            override fun responseBodyConverter(type: Type, a: Array<out Annotation>, r: Retrofit) =
                if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
        }
        val store = Retrofit.Builder().baseUrl(backend.base).addConverterFactory(strings).addConverterFactory(GsonConverterFactory.create())
            .build().create(CacheStore::class.java)
        // The repository is added to the Koin context setUp started, so an SdkRepository built on
        // this CacheStore and the test database can be looked up.
        loadKoinModules(module { single { SdkRepository(store, DeviceSession(), db) } })
        // Both URL properties point at stub paths, and the finally block clears them so a failing
        // assert leaves no property set.
        System.setProperty("iptv.omdb.url", backend.base + "omdb")
        System.setProperty(OpenSubtitlesUrl.SEARCH_URL_PROPERTY, backend.base + "opensubtitles/search")
        try {
            // get() returns the Activity without running its lifecycle.
            val activity = Robolectric.buildActivity(Activity::class.java).get()
            // The success lambda queues code and list as a Pair, like onSuccess, and the stub must
            // answer with one French item for the query The Stub Heist and language fre.
            PurpleSDK.searchSubtitle(activity, OpenSubtitlesUrl(PSStreamType.VOD, query = "The Stub Heist", subLanguageId = "fre"), "key",
                { code, list -> got += code to list }, onError)
            val found = ((next() as Pair<*, *>).second as List<*>).map { it as OpenSubtitleItem }
            assertEquals(listOf("French"), found.map { it.languageName })

            // On success the download queues whatever it hands back, and on failure it queues a
            // string starting with failed:.
            PurpleSDK.downloadSubtitle(found[0], "550", { got += it }, { got += "failed:$it" })
            // The download runs off the main thread: the file is written while the main looper stands still.
            val file = File(RuntimeEnvironment.getApplication().filesDir, "French-${found[0].subFileName}")
            // Waits up to 500 rounds of 20 ms for the file, named from the item's language and
            // file name, to appear in filesDir.
            repeat(500) { if (!file.exists()) Thread.sleep(20) }
            assertTrue(file.exists())
            // next() then idles the looper for the callback, and its text becomes the failure
            // message if the content check fails.
            val saved = next().toString()
            assertTrue(saved, file.readText().contains("On y va ce soir."))
        } finally {
            System.clearProperty("iptv.omdb.url")
            System.clearProperty(OpenSubtitlesUrl.SEARCH_URL_PROPERTY)
        }
    }
}
