/*
 * Tests the user-data DAOs and builders that feed the channel views. It covers favourites and
 * category locks as a stored channel shows them, watch history, recording schedules, profile sync
 * and activation, and refresh-date upserts. Each test opens a fresh database holding connections 1
 * and 2 and makes Dispatchers.Main run inline. Builders are given runBlocking's own scope, so
 * their work runs on that event loop while answer() suspends on the callback, with a five-second
 * timeout.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RecordingScheduleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RecordingScheduleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdknums.PSContentType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class)
class UserDataDaoTest {
    private lateinit var db: PSDatabase

    @Before
    fun open() {
        // Set before the database opens; the matching resetMain runs only after the database is
        // closed.
        Dispatchers.setMain(Dispatchers.Unconfined)
        db = openPSDatabase(connections = 2)
    }

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Stores one channel on connection 1 with stream id "7" in category "news". These are the ids
     * that the favourite and lock rows point at.
     */
    private suspend fun storedChannel(): LiveChannelDao {
        val dao = db.liveChannelDao() as LiveChannelDao
        val row = LiveChannelModel(
            connectionId = 1, num = 1, name = "Alpha", streamId = "7", categoryId = "news", categoryName = "News",
            countryCode = "", streamType = "live", streamIcon = "", epgChannelId = "alpha", added = "1", customSid = "",
            directSource = "", tvArchive = "0", tvArchiveId = "", tvArchiveDuration = "", linkTS = ""
        )
        CoroutinesRoom.execute(dao.__db, true, InsertRecordsCallable(dao, arrayListOf(row)))
        return dao
    }

    /**
     * The cast and the !! fail the test if the channel is missing, so every read below sees a real
     * row.
     */
    private suspend fun LiveChannelDao.byStreamId() =
        (getChannelByStreamId(1, 0, "7", false) as LiveChannel?)!!

    @Test
    fun favouriteAndCategoryLockShowOnTheChannel() = runBlocking {
        val channels = storedChannel()
        val userData = db.userDataManageDao()
        val favourite = UserDataManageModel(contentId = "7", contentType = "live", connectionId = 1, profileId = "p", favouriteId = "f1", favourite = true)
        userData.insertModel(favourite)
        // The same favourite inserted twice still counts as one, as the next assertion shows.
        userData.insertModel(favourite)
        // The "%" pattern matches every name.
        assertEquals(1L, channels.countFavouriteChannels(1, 0, "%", false, false))
        assertTrue(channels.byStreamId().favourite)
        assertFalse(channels.byStreamId().lock)

        // The synced favourites list no longer holds it: the flag is cleared.
        userData.deleteAndInsertList(emptyList<UserDataManageModel>(), "pl", "p", 0, 1)
        // Syncing an empty favourites list for profile "p" on connection 1 removes the favourite,
        // so the count falls to 0.
        assertEquals(0L, channels.countFavouriteChannels(1, 0, "%", false, false))

        // The lock is set on the "news" category row, not on the channel, and it still shows on
        // the channel in that category.
        userData.updateModel(UserDataManageModel(contentId = "news", categoryId = "news", contentType = "category", connectionId = 1, lock = true))
        assertTrue(channels.byStreamId().lock)
    }

    @Test
    fun historyKeepsOneRowPerEpisodeWithTheLatestResumePoint() = runBlocking {
        // Cast so the test can insert history directly, bypassing the builder.
        val dao = db.historyDao() as HistoryDaoImpl
        val builder = HistoryDaoBuilder(this, db, ConnectionInfoModel(uid = 1), null)
        fun watched(episode: String, skip: String) = HistoryModel(
            connectionId = 1, contentId = "s1", contentType = PSContentType.SERIES.type, season = "1", episode = episode, skipTime = skip
        )
        // Episode 1 is first stored through the builder at 60, then overwritten directly at 120.
        // Episode 2 gets its own row at 5.
        answer<Unit> { done -> builder.insert(watched("1", "60")) { done(Unit) } }
        dao.insertHistory(watched("1", "120"))
        dao.insertHistory(watched("2", "5"))
        // Two rows, not three: the later resume point 120 replaced 60 for episode 1.
        assertEquals(setOf("120", "5"), answer<List<HistoryModel>> { builder.getAllHistory(it) }.map { it.skipTime }.toSet())
        assertEquals("120", answer<HistoryModel?> { builder.getHistoryByStreamId("1", PSContentType.SERIES, it) }?.skipTime)
        // Episode 2 has a history row and episode 3 has none, so only the first counts as watched.
        assertTrue(answer { builder.isEpisodeWatched("s1", "1", "2", it) })
        assertFalse(answer { builder.isEpisodeWatched("s1", "1", "3", it) })
    }

    @Test
    fun recordingsAreScheduledAndListedPerConnection() = runBlocking {
        val builder = RecordingScheduleDaoBuilder(this, db, ConnectionInfoModel(uid = 1))
        answer<Unit> { done -> builder.insertScheduleRecording(RecordingScheduleModel(connectionId = 1, showName = "News at 9", status = "pending")) { done(Unit) } }
        answer<Unit> { done -> builder.insertScheduleRecording(RecordingScheduleModel(connectionId = 2, showName = "Elsewhere")) { done(Unit) } }
        // Only connection 1's show is listed; "Elsewhere" belongs to connection 2.
        val listed = answer<List<RecordingScheduleModel>> { builder.getAllScheduleRecording(1, it) }
        assertEquals(listOf("News at 9"), listed.map { it.showName })

        // The generated uid of the listed row identifies the schedule to update.
        answer<Unit> { done -> builder.updateScheduleRecordingStatus(1, listed[0].uid.toLong(), "done") { done(Unit) } }
        assertEquals("done", answer<List<RecordingScheduleModel>> { builder.getAllScheduleRecording(1, it) }.single().status)
    }

    @Test
    fun aShowWithNoScheduleIsLookedUpAsNull() = runBlocking {
        val builder = RecordingScheduleDaoBuilder(this, db, ConnectionInfoModel(uid = 1))
        // Even with nothing stored, the callback fires with null, so answer() does not time out.
        assertEquals(null, answer<RecordingScheduleModel?> { builder.getScheduleRecordingByShowName(1, "News", "Late news", 0, it) })
    }

    @Test
    fun profileSyncUpdatesKnownProfilesAndDropsMissingOnes() = runBlocking {
        val dao = db.userProfileDao()
        UserProfileSync.syncUserProfiles(dao, listOf(
            UserProfileModel(_id = "a", profileId = "a", profileName = "Kids"),
            UserProfileModel(_id = "b", profileId = "b", profileName = "Adults")
        ))
        // The second sync holds only profile "a": "b" is dropped, and "a" takes the new name and
        // PIN. The returned list is what remains.
        val left = UserProfileSync.syncUserProfiles(dao, listOf(UserProfileModel(_id = "a", profileId = "a", profileName = "Children", parentalPin = "1234")))
        assertEquals(listOf("Children" to "1234"), left.map { it.profileName to it.parentalPin })
    }

    @Test
    fun localProfilesAreRenamedAndOneIsActive() = runBlocking {
        val builder = UserProfileDaoBuilder(this, db, ConnectionInfoModel(uid = 1))
        answer<Unit> { done -> builder.insert(UserProfileModel(_id = "a", profileId = "a", profileName = "Kids")) { done(Unit) } }
        answer<Unit> { done -> builder.insert(UserProfileModel(_id = "b", profileId = "b", profileName = "Adults")) { done(Unit) } }
        // Maps each profileId to its generated uid, which renameProfile and setActivateProfile
        // need.
        val uids = answer<List<UserProfileModel?>?> { builder.getProfiles(it) }!!.associate { it!!.profileId to it.uid }

        answer<Unit> { done -> builder.renameProfile("Children", "a", uids.getValue("a")) { done(Unit) } }
        answer<Unit> { done -> builder.setActivateProfile(uids.getValue("a")) { done(Unit) } }
        assertEquals("Children", answer<UserProfileModel?> { builder.getActivateProfile(it) }?.profileName)
        // Activating "b" makes it the active profile instead of "a", so only one is active at a
        // time.
        answer<Unit> { done -> builder.setActivateProfile(uids.getValue("b")) { done(Unit) } }
        assertEquals("Adults", answer<UserProfileModel?> { builder.getActivateProfile(it) }?.profileName)
    }

    @Test
    fun refreshDatesAreUpsertedPerConnectionAndStreamType() = runBlocking {
        val dao = db.refreshDataDao()
        dao.upsertInTransaction(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 3))
        // Same connection and stream type, so this replaces the count of 3 with 5 instead of
        // adding a row. The VOD upsert that follows adds the second row.
        dao.upsertInTransaction(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 5))
        dao.upsertInTransaction(RefreshDataModel(connectionId = 1, streamType = PSStreamType.VOD))
        assertEquals(5, dao.getByConnectionAndType(1, PSStreamType.LIVE)!!.count)
        // A raw count confirms the table holds exactly two rows.
        assertEquals(2, db.query("SELECT COUNT(*) FROM RefreshDataModel", null).use { it.moveToFirst(); it.getInt(0) })
    }
}
