/*
 * Runs PurpleAiDaoBuilder and SubtitleDaoBuilder against a real PSDatabase under Robolectric. The
 * builders do their work on the test's IO scope and hand results to callbacks, and answer() turns
 * each callback into a return value by idling the main looper until a result arrives. Rows are
 * written either through the builders or directly through the daos inside runBlocking, then read
 * back through the builders.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.Looper
import app.database.dao.openPSDatabase
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PurpleAIModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Purple AI chat history and downloaded subtitles through their dao builders, on PSDbRequest's IO scope. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiChatAndSubtitleDaoBuilderTest {
    private lateinit var db: PSDatabase
    /**
     * JUnit makes a new instance for each test, so each test gets its own scope, and SupervisorJob
     * keeps one failed job from cancelling the others.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun open() { db = openPSDatabase(connections = 2) }

    @After
    fun close() {
        // The scope is cancelled before the database closes, so this test's builder jobs are told
        // to stop first.
        dbScope.cancel()
        db.close()
    }

    /** What the builder hands its callback, running the main looper until it comes. */
    private fun <T> answer(start: ((T) -> Unit) -> Unit): T {
        // Each result is wrapped in a one-element list because LinkedBlockingQueue refuses null,
        // so a null answer can still be queued.
        val got = LinkedBlockingQueue<List<T>>()
        start { got += listOf(it) }
        // Each round runs the queued main-looper tasks and then waits up to 50 ms, which gives
        // about 5 seconds in all before the test fails.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); got.poll(50, TimeUnit.MILLISECONDS)?.let { return it[0] } }
        throw AssertionError("no answer from the builder")
    }

    @Test
    fun aiChatIsKeptPerPlaylistAndDeletedByUid() {
        val ai = PurpleAiDaoBuilder(dbScope, db)
        answer<Unit> { done -> ai.insertPurpleAIChat(PurpleAIModel(connectionId = 1, question = "Films like Alien?", answer = "Aliens")) { done(Unit) } }
        answer<Unit> { done -> ai.insertPurpleAIChat(PurpleAIModel(connectionId = 2, question = "Comedies?", answer = "Airplane!")) { done(Unit) } }
        // Asking by playlist 1 returns only connection 1's chat, while getAllPurpleAIChat below
        // returns the rows of both connections.
        val first = answer<List<PurpleAIModel>> { ai.getPurpleAIChatByPlaylist(1, it) }
        assertEquals(listOf("Aliens"), first.map { it.answer })
        assertEquals(2, answer<List<PurpleAIModel>> { ai.getAllPurpleAIChat(it) }.size)

        // Deletion takes the stored uid as text, and removing the connection-1 chat leaves only
        // the connection-2 question.
        answer<Unit> { done -> ai.deletePurpleAIChat(first.single().uid.toString()) { done(Unit) } }
        assertEquals(listOf("Comedies?"), answer<List<PurpleAIModel>> { ai.getAllPurpleAIChat(it) }.map { it.question })
    }

    @Test
    fun aSavedSubtitleIsFoundForItsMovieAndProfile() {
        val profile = UserProfileModel(uid = 0, profileId = "p1")
        val subtitles = SubtitleDaoBuilder(dbScope, db, ConnectionInfoModel(uid = 1), profile)
        val hit = OpenSubtitleItem(iDSubtitle = "s9", iDMovieImdb = "tt01", languageName = "English", subFileName = "film.en.srt")
        runBlocking {
            // The row is written directly through the dao so it exists before any builder call.
            // Its connection, profile ids, content id and subtitle fields match the builder and
            // the item above.
            db.subtitleDao().insert(SubtitleModel(connectionId = 1, localProfileId = 0, profileId = "p1", contentId = "10",
                imdbId = "tt01", subtitleId = "s9", languageName = "English", subFileName = "film.en.srt", downloadedPath = "/subs/film.en.srt"))
        }
        assertEquals(listOf("/subs/film.en.srt"), answer<List<SubtitleModel>> { subtitles.getSubtitleByStreamId("10", it) }.map { it.downloadedPath })
        // getSubtitle returns its nullable list directly rather than through a callback.
        assertEquals(listOf("/subs/film.en.srt"), subtitles.getSubtitle("10", hit)?.map { it.downloadedPath })
        assertTrue(subtitles.isSubtitleExist("10", hit))
        // This is the same subtitle item with content id 11, and no row was stored for that
        // content id.
        assertFalse(subtitles.isSubtitleExist("11", hit))
    }
}
