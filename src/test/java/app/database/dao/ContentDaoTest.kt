/*
 * The content DAOs run against a database opened with `connections = 2`, and rows are written for
 * connection ids 1 and 2. The tests check list ordering, hiding per profile, lookup by id, EPG
 * storage, and `PSDbRequest.clearContentTables`. Bulk inserts go through `CoroutinesRoom.execute`
 * with `true`, so each insert callable runs inside one transaction. The last test puts the
 * database and a DeviceSession into Koin, because PSDbRequest is built with no arguments, and
 * stops Koin in `finally`.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdkmodels.models.Category
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.runBlocking
import app.config2.DeviceSession
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkrequest.requests.PSDbRequest
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import prefs.ConfigCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentDaoTest {
    private lateinit var db: PSDatabase

    @Before
    fun open() { db = openPSDatabase(connections = 2) }

    @After
    fun close() = db.close()

    /**
     * `streamId` combines connection and number, so ids never clash across connections.
     * `epgChannelId` is the lowercased name, `added` is the number, and every other text field is
     * empty.
     */
    private fun channel(connectionId: Long, num: Long, name: String) = LiveChannelModel(
        connectionId = connectionId, num = num, name = name, streamId = "$connectionId-$num", categoryId = "news",
        categoryName = "News", countryCode = "", streamType = "live", streamIcon = "", epgChannelId = name.lowercase(),
        added = "$num", customSid = "", directSource = "", tvArchive = "0", tvArchiveId = "", tvArchiveDuration = "", linkTS = ""
    )

    /**
     * Only connection id and sort key vary between calls; the other arguments stay fixed. The
     * result is cast to LiveChannel rows before taking names.
     */
    private suspend fun channelNames(dao: LiveChannelDao, connectionId: Long, sort: String) =
        (dao.getChannelsPagedSorted(connectionId, 0, "%", 10, 0, false, sort, false) as List<LiveChannel>).map { it.name }

    @Test
    fun liveChannelsListInOrderAndGoWithTheirConnection() = runBlocking {
        val dao = db.liveChannelDao() as LiveChannelDao
        val rows = arrayListOf(channel(1, 2, "Beta"), channel(1, 1, "Alpha"), channel(2, 1, "Other"))
        // The rows are inserted out of `num` order, yet DEFAULT returns Alpha before Beta and ZtoA
        // reverses that by name.
        CoroutinesRoom.execute(dao.__db, true, InsertRecordsCallable(dao, rows))
        assertEquals(listOf("Alpha", "Beta"), channelNames(dao, 1, "DEFAULT"))
        assertEquals(listOf("Beta", "Alpha"), channelNames(dao, 1, "ZtoA"))

        // Deleting connection 1 takes its channels with it.
        db.connectionInfoDao().deleteConnectionByUid(1)
        // After connection 1 is deleted, its channels are gone too, while connection 2's channel
        // is untouched.
        assertEquals(emptyList<String>(), channelNames(dao, 1, "DEFAULT"))
        assertEquals(listOf("Other"), channelNames(dao, 2, "DEFAULT"))
    }

    @Test
    fun categoriesComeBackInTheirIndexOrderPerStreamType() = runBlocking {
        // LIVE categories come back by `categoryIndex` (1 before 2), and the VOD row is left out.
        val dao = db.categoryDao() as CategoryRoomDao
        val rows = listOf(
            CategoryModel(connectionId = 1, categoryIndex = 2, categoryId = "b", categoryName = "Sports", streamType = PSStreamType.LIVE),
            CategoryModel(connectionId = 1, categoryIndex = 1, categoryId = "a", categoryName = "News", streamType = PSStreamType.LIVE),
            CategoryModel(connectionId = 1, categoryIndex = 0, categoryId = "m", categoryName = "Movies", streamType = PSStreamType.VOD)
        )
        CoroutinesRoom.execute(dao.database, true, ListInsertTransaction(dao, rows))
        @Suppress("UNCHECKED_CAST")
        val live = dao.queryCategoriesByStreamType(1, 0, PSStreamType.LIVE, false, "DEFAULT", false) as List<Category>
        assertEquals(listOf("News", "Sports"), live.map { it.categoryName })
    }

    @Test
    fun aCategoryHiddenByOneProfileIsShownOnceToAnother() = runBlocking {
        val dao = db.categoryDao() as CategoryRoomDao
        CoroutinesRoom.execute(dao.database, true, ListInsertTransaction(dao, listOf(CategoryModel(connectionId = 1, categoryId = "a", categoryName = "News", streamType = PSStreamType.LIVE))))
        // Profile 1 hides category "a", while profile 2 has a user-data row for it without `hide`.
        db.userDataManageDao().insert(UserDataManageModel(contentId = "a", categoryId = "a", connectionId = 1, localProfileId = 1, hide = true))
        db.userDataManageDao().insert(UserDataManageModel(contentId = "a", categoryId = "a", connectionId = 1, localProfileId = 2))
        @Suppress("UNCHECKED_CAST")
        suspend fun shown(profile: Long) = (dao.queryCategoriesByStreamType(1, profile, PSStreamType.LIVE, true, "DEFAULT", false) as List<Category>).map { it.categoryName }
        assertEquals(listOf<String>() to listOf("News"), shown(1) to shown(2))
        assertEquals(false, dao.isCategoryHidden(1, 2, "a"))
    }

    @Test
    fun moviesAndSeriesAreFoundByTheirIds() = runBlocking {
        val vodDao = db.vodDao() as VodDao
        // Both lookups take the connection id, profile 0, the id and `false`, and return the
        // stored row's name.
        vodDao.insertVods(arrayListOf(VodModel(connectionId = 1, streamId = "10", name = "Film", categoryId = "m")))
        assertEquals("Film", (vodDao.getVodByStreamId(1, 0, "10", false) as Vod?)?.name)

        val seriesDao = db.seriesDao() as SeriesDao
        seriesDao.replaceAllSeries(arrayListOf(SeriesModel(connectionId = 1, seriesId = "s1", name = "Show", categoryId = "s")))
        assertEquals("Show", (seriesDao.getSeriesById(1, 0, "s1", false) as Series?)?.name)
    }

    @Test
    fun epgProgrammesAreStoredPerConnectionAndChannel() = runBlocking {
        val dao = db.epgDao()
        // Both programmes share a channel id but belong to different connections, so the lookup
        // for connection 1 sees only "Morning", and after the delete it is empty.
        dao.insertAll(listOf(
            EPGModelDescription(connectionId = 1, epgChannelId = "alpha", startTime = 100, endTime = 200, programmeTitle = "Morning"),
            EPGModelDescription(connectionId = 2, epgChannelId = "alpha", startTime = 100, endTime = 200, programmeTitle = "Elsewhere")
        ))
        assertEquals(listOf("Morning"), dao.getEpgByChannel(1, "alpha").map { it.programmeTitle })
        dao.deleteByConnectionId(1)
        assertEquals(emptyList<String>(), dao.getEpgByChannel(1, "alpha").map { it.programmeTitle })
    }

    @Test
    fun clearingAPlaylistsContentKeepsTheOtherPlaylistsRows() = runBlocking {
        // ConfigCache preferences are set before DeviceSession is created. The session's current
        // connection is uid 1, and that is what `isDataAvailable` checks.
        val app = RuntimeEnvironment.getApplication()
        ConfigCache.pref = app.getSharedPreferences("ps", 0)
        ConfigCache.prefEditor = ConfigCache.pref.edit()
        val session = DeviceSession().apply { connectionInfoModel = ConnectionInfoModel(uid = 1) }
        // `finally` stops Koin even when an assertion fails, so later tests can start it again.
        startKoin { modules(module { single { db }; single { session } }) }
        try {
            val live = db.liveChannelDao() as LiveChannelDao
            CoroutinesRoom.execute(live.__db, true, InsertRecordsCallable(live, arrayListOf(channel(1, 1, "Alpha"), channel(2, 1, "Other"))))
            (db.vodDao() as VodDao).insertVods(arrayListOf(VodModel(connectionId = 1, streamId = "10", name = "Film"), VodModel(connectionId = 2, streamId = "10", name = "Film")))
            (db.seriesDao() as SeriesDao).replaceAllSeries(arrayListOf(SeriesModel(connectionId = 1, seriesId = "s1", name = "Show"), SeriesModel(connectionId = 2, seriesId = "s1", name = "Show")))
            val categories = db.categoryDao() as CategoryRoomDao
            CoroutinesRoom.execute(categories.database, true, ListInsertTransaction(categories, listOf(1L, 2L).map {
                CategoryModel(connectionId = it, categoryId = "news", categoryName = "News", streamType = PSStreamType.LIVE)
            }))
            val request = PSDbRequest()
            // Connection 1 has a live channel at this point, so LIVE data is reported as
            // available.
            assertEquals(true, answer<Boolean> { request.isDataAvailable(PSStreamType.LIVE, it) })

            // `clearContentTables(1)` reports through a completion callback, and `answer` waits
            // for that call.
            answer<Unit> { done -> request.clearContentTables(1) { done(Unit) } }
            // The raw query reads `connectionId` from each of the four tables, and
            // `generateSequence` drains the cursor. Each table is expected to hold only connection
            // 2's row.
            val left = listOf("LiveChannelModel", "VodModel", "SeriesModel", "CategoryModel").map { table ->
                db.query("SELECT connectionId FROM $table", null).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
            }
            assertEquals(List(4) { listOf(2L) }, left)
            // Once connection 1's rows are cleared, LIVE data is no longer available for the
            // session's connection.
            assertEquals(false, answer<Boolean> { request.isDataAvailable(PSStreamType.LIVE, it) })
        } finally {
            stopKoin()
        }
    }
}
