/*
 * Exercises the live-TV DAO builder against a fresh Room database that holds connections 1 and 2.
 * Rows go in directly through the generated channel DAO and the EPG DAO. They are then read back
 * through the builder's callback methods, which answer on the main looper, so each read goes
 * through onMain, which pumps that looper until the callback fires. Every builder's scope hangs
 * off one SupervisorJob, so a test can join the background writes a builder launched before it
 * checks their effect.
 */
package app.database.dao

import android.os.Looper
import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveTvDaoBuilderTest {
    private lateinit var db: PSDatabase
    /**
     * Parent of every builder scope made by liveTv(). As a SupervisorJob, a failed child does not
     * cancel its siblings. The delete test joins its children to wait for writes that the builder
     * launches and does not await.
     */
    private val jobs = SupervisorJob()

    @Before
    fun open() { db = openPSDatabase(connections = 2) }

    @After
    fun close() = db.close()

    /** As PSDbRequest.liveTv() makes it: an IO scope of its own, answers handed to the main thread. */
    private fun liveTv(connectionId: Long) =
        LiveTvDaoBuilder(CoroutineScope(jobs + Dispatchers.IO), db, ConnectionInfoModel(uid = connectionId), null)

    /** Runs the main looper until the builder's callback has answered. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> onMain(start: ((T) -> Unit) -> Unit): T {
        // The answer is kept apart from the answered flag, so a callback that delivers null still
        // counts as an answer.
        val got = arrayOfNulls<Any>(1)
        var answered = false
        start { got[0] = it; answered = true }
        val until = System.currentTimeMillis() + 5_000
        // Each pass runs whatever the builder has posted to the main looper, then sleeps briefly
        // so the IO threads can progress. The loop gives up after five seconds.
        while (!answered && System.currentTimeMillis() < until) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // A timeout fails here instead of letting a missing answer pass as null.
        assertTrue("no answer", answered)
        return got[0] as T
    }

    /**
     * The stream id is "connectionId-num", so channel(1, 2, ...) gets "1-2". No channel is ever
     * given num 9, which is why the lookup of "1-9" finds nothing.
     */
    private fun channel(connectionId: Long, num: Long, name: String, categoryId: String, epgChannelId: String) = LiveChannelModel(
        connectionId = connectionId, num = num, name = name, streamId = "$connectionId-$num", categoryId = categoryId,
        categoryName = categoryId, countryCode = "", streamType = "live", streamIcon = "", epgChannelId = epgChannelId,
        added = "$num", customSid = "", directSource = "", tvArchive = "0", tvArchiveId = "", tvArchiveDuration = "", linkTS = ""
    )

    /**
     * Asks for the first page of 10 from offset 0 with empty search text. It keeps only the names,
     * so one assertion checks both membership and order.
     */
    private fun LiveTvDaoBuilder.page(categoryId: String, sort: PSSortOption) =
        onMain<List<LiveChannel>> { searchAndSortByCategoryPage(categoryId, 10, 0, "", sort, false, false, it) }.map { it.name }

    @Test
    fun channelsOfACategoryComeSortedWithTheirProgrammesAndGoWithTheirConnection() {
        runBlocking {
            val dao = db.liveChannelDao() as LiveChannelDao
            // Runs InsertRecordsCallable inside a Room transaction. Connection 1 gets two news
            // channels and a sport channel with an empty EPG id; connection 2 gets one news
            // channel.
            CoroutinesRoom.execute(dao.__db, true, InsertRecordsCallable(dao, arrayListOf(
                channel(1, 1, "Beta", "news", "beta"), channel(1, 2, "Alpha", "news", "alpha"),
                channel(1, 3, "Gamma", "sport", ""), channel(2, 1, "Other", "news", "other")
            )))
            // Programmes exist only for alpha and beta on connection 1.
            db.epgDao().insertAll(listOf(
                EPGModelDescription(connectionId = 1, epgChannelId = "alpha", startTime = 100, endTime = 200, programmeTitle = "Morning"),
                EPGModelDescription(connectionId = 1, epgChannelId = "beta", startTime = 100, endTime = 200, programmeTitle = "Noon")
            ))
        }
        val liveTv = liveTv(1)
        // DEFAULT keeps Beta (num 1) ahead of Alpha (num 2), while AtoZ orders by name.
        assertEquals(listOf("Beta", "Alpha"), liveTv.page("news", PSSortOption.DEFAULT))
        assertEquals(listOf("Alpha", "Beta"), liveTv.page("news", PSSortOption.AtoZ))
        // Each channel comes back with its list of programme titles. The EPG id links a channel to
        // its programmes: alpha to Morning and beta to Noon.
        val withEpg = onMain<List<LiveChannelWithEpgModel>?> { liveTv.searchAndSortByCategoryEPG("news", "", PSSortOption.AtoZ, false, it) }!!
        assertEquals(
            listOf("Alpha" to listOf("Morning"), "Beta" to listOf("Noon")),
            withEpg.map { it.liveChannel.name to it.epgModelDescription!!.map { p -> p.programmeTitle } }
        )
        // Only the channels of this connection that carry an EPG id count.
        assertEquals(2L, onMain<Long?> { liveTv.getTotalEPGChannels(it) })

        // The delete is launched on the builder's scope and returns at once, so the next line
        // joins the scope's jobs before reading.
        liveTv.deleteAllChannelsByConnectionId()
        runBlocking { jobs.children.toList().joinAll() }
        assertEquals(emptyList<String>(), liveTv.page("news", PSSortOption.DEFAULT))
        // Connection 2's row survives, so the delete is limited to the builder's own connection.
        assertEquals(listOf("Other"), liveTv(2).page("news", PSSortOption.DEFAULT))
    }

    /**
     * Inside the thread, onMain keeps idling the main looper on the test thread, and that is what
     * lets the blocked worker hand over its null answer.
     */
    @Test
    fun aBlockingLookupOfAnUnknownStreamIdAnswersNull() {
        // It blocks its caller until the main thread has taken the answer, so it is called off the main thread.
        assertEquals(null, onMain<LiveChannel?> { thread { liveTv(1).getLiveTvByStreamIdScopeOff("1-9", onDbOperation = it) } })
    }
}
