/*
 * PSDbRequest gives callers one entry point to the Room database, whose instance is resolved
 * through Koin, and to the device session. Its builder methods hand out table-specific builders
 * that share one IO coroutine scope. Its maintenance methods clear or update rows on that same
 * scope and report back through callbacks. The connection and active profile held in psData are
 * read each time a builder is created or a job starts, so setCurrentConnectionModel must run
 * before any of them. Callbacks run on an IO dispatcher thread, not the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.google.gson.Gson
import androidx.room.CoroutinesRoom
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.DeleteByIdCallable
import app.database.dao.DeleteByIdTask2
import app.database.dao.InsertTask
import app.database.dao.LiveChannelDao
import app.database.dao.SeriesDao
import app.database.dao.SetConnectionValueCallable
import app.database.dao.VodDao
import app.database.dao.VodDeleteByIdCallable
import com.dorvobex.purplesdk.sdkdatabase.streamCount
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PUserDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.PurpleAiDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RecordingScheduleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SubtitleDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.UserProfileDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import prefs.ConfigCache
import prefs.PSPreferenceKey
import app.config2.DeviceSession

class PSDbRequest : KoinComponent {

    /**
     * Resolved from Koin on first access and reused after that, so creating PSDbRequest does not
     * touch the database.
     */
    internal val psDatabase: PSDatabase by lazy { get<PSDatabase>() }
    /**
     * Builders receive the connection and profile references the session holds at the moment they
     * are built, so a builder created before a switch keeps the old values.
     */
    internal val psData: DeviceSession by lazy { get<DeviceSession>() }
    /**
     * SupervisorJob keeps one failed launch from cancelling its siblings, and Dispatchers.IO keeps
     * Room work off the main thread. Once this scope is cancelled, every later launch on it is
     * cancelled at once.
     */
    private val dbScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /*Get Current Connection Model*/
    fun getCurrentConnectionModel(): ConnectionInfoModel? {
        // Returns the cached model only while hasConnection reports true, and null otherwise.
        return if (ConfigCache.hasConnection()) {
            ConfigCache.connectionInfoModel
        } else
            null
    }

    /**
     * The keep-playlist logout wipes only the pUser table. Because coroutineScope waits for its
     * children, the returned Deferreds have already finished, so a caller's awaitAll returns at
     * once or rethrows.
     */
    internal suspend fun listOfKeepPlaylistDatabase(): List<Deferred<Unit>> {
        return coroutineScope {
            listOf(async { psDatabase.pUserDao().deleteAll() })
        }
    }

    /**
     * Runs four deletes in parallel, each given the same uid. The live, VOD and series deletes go
     * through CoroutinesRoom.execute with inTransaction set to true, so each runs in its own
     * transaction; the four together are not atomic. If any delete throws, coroutineScope cancels
     * the rest and rethrows to the caller.
     */
    internal suspend fun listOfClearTablesWithConnectionId(uid: Long): List<Deferred<Unit>> {
        return coroutineScope {
            listOf(
                async<Unit> { (psDatabase.liveChannelDao() as LiveChannelDao).let { CoroutinesRoom.execute(it.__db, true, DeleteByIdTask2(it, uid)) } },
                async<Unit> { (psDatabase.vodDao() as VodDao).let { CoroutinesRoom.execute(it.database, true, VodDeleteByIdCallable(it, uid)) } },
                async<Unit> { (psDatabase.seriesDao() as SeriesDao).let { CoroutinesRoom.execute(it.db, true, DeleteByIdCallable(it, uid)) } },
                async { psDatabase.categoryDao().deleteAll(uid) }
            )
        }
    }

    /**
     * Room's clearAllTables empties every table, including connections and profiles, not just one
     * connection's content.
     */
    internal suspend fun listOfClearCloudDatabase(): List<Deferred<Unit>> {
        return coroutineScope {
            listOf(async { psDatabase.clearAllTables() })
        }
    }

    /**
     * The key's enum name is the preference key, and commit writes the change synchronously on the
     * calling thread.
     */
    internal fun clearPrefWithKey(key: PSPreferenceKey) {
        ConfigCache.prefEditor.remove(key.name)
        ConfigCache.prefEditor.commit()
    }

    internal fun getActivateProfile(): UserProfileModel? {
        return ConfigCache.userProfileModel
    }

    /**
     * The steps run in order: the session is updated in memory, the profile is stored as JSON
     * under a fixed key, and the database update is launched without waiting. Passing null removes
     * that key and skips the database write, but any existing profile row stays unchanged.
     */
    internal fun setActivateProfile(userProfileModel: UserProfileModel?) {
        psData.userProfileModel = userProfileModel
        if (userProfileModel != null) {
            ConfigCache.prefEditor
                .putString("PS_KEY_PROFILE_INFO_MODEL", Gson().toJson(userProfileModel))
        } else {
            ConfigCache.prefEditor.remove("PS_KEY_PROFILE_INFO_MODEL")
        }
        ConfigCache.prefEditor.commit()
        dbScope.launch {
            userProfileModel?.let { psDatabase.userProfileDao().updateProfile(it) }
        }
    }

    /**
     * Removes every preference key, including the stored profile JSON. The session and the
     * database are left as they are.
     */
    fun clearPref() {
        ConfigCache.prefEditor.clear()
        ConfigCache.prefEditor.commit()
    }

    /*For Set Current Connection*/
    fun setCurrentConnectionModel(connectionModel: ConnectionInfoModel) {
        // Only memory is updated, in both the session and ConfigCache; no database row is written.
        // Only builders and jobs created after this call see the new connection.
        psData.connectionInfoModel = connectionModel
        ConfigCache.connectionInfoModel = connectionModel
    }

    /*################### DATABASE RELATED WORK ARE HERE #############################*/

    /**Get AppDesignDaoBuilder*/
    fun appDesign(): AppDesignDaoBuilder {
        return AppDesignDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get ArchivedDaoBuilder*/
    fun archived(): ArchivedDaoBuilder {
        return ArchivedDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get CategoryDaoBuilder*/
    fun category(): CategoryDaoBuilder {
        // Besides the connection, this builder gets the active profile as it stands when the
        // builder is created.
        return CategoryDaoBuilder(
            dbScope,
            psDatabase,
            psData.connectionInfoModel,
            psData.userProfileModel
        )
    }

    /**Get ConnectionDaoBuilder*/
    fun connection(): ConnectionDaoBuilder {
        // Unlike the other builders, this one receives the connection DAO directly instead of the
        // whole database.
        return ConnectionDaoBuilder(dbScope, psDatabase.connectionInfoDao(), psData.connectionInfoModel)
    }

    /**Get EpgDescDaoBuilder*/
    fun epgDesc(): EpgDescDaoBuilder {
        return EpgDescDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get HistoryDaoBuilder*/
    fun history(): HistoryDaoBuilder {
        return HistoryDaoBuilder(
            dbScope, psDatabase, psData.connectionInfoModel,
            psData.userProfileModel
        )
    }

    /**Get LiveTvDaoBuilder*/
    fun liveTv(): LiveTvDaoBuilder {
        return LiveTvDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel, psData.userProfileModel)
    }

    /**Get LiveTvForScDaoBuilder*/
    fun liveTvForSc(): LiveTvForScDaoBuilder {
        return LiveTvForScDaoBuilder(
            dbScope,
            psDatabase,
            psData.connectionInfoModel,
            psData.userProfileModel
        )
    }

    /**Get PUserDaoBuilder*/
    fun pUser(): PUserDaoBuilder {
        return PUserDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get ParentLockDaoBuilder*/
    fun parentalLock(): ParentLockDaoBuilder {
        return ParentLockDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get RecordingScheduleDaoBuilder*/
    fun recordingSchedule(): RecordingScheduleDaoBuilder {
        return RecordingScheduleDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }


    /**Get RefreshDataDaoBuilder*/
    fun refreshData(): RefreshDataDaoBuilder {
        return RefreshDataDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }


    /**Get SeriesDaoBuilder*/
    fun series(): SeriesDaoBuilder {
        return SeriesDaoBuilder(
            dbScope, psDatabase, psData.connectionInfoModel,
            psData.userProfileModel
        )
    }


    /**Get SubtitleDaoBuilder*/
    fun subtitle(): SubtitleDaoBuilder {
        return SubtitleDaoBuilder(
            dbScope, psDatabase, psData.connectionInfoModel,
            psData.userProfileModel
        )
    }


    /**Get UserProfileDaoBuilder*/
    fun userProfile(): UserProfileDaoBuilder {
        return UserProfileDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }


    /**Get VodDaoBuilder*/
    fun vod(): VodDaoBuilder {
        return VodDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel, psData.userProfileModel)
    }

    /**Get XstreamUserInfoDaoBuilder*/
    fun xstreamUserInfo(): XstreamUserInfoDaoBuilder {
        return XstreamUserInfoDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)
    }

    /**Get PurpleAiDaoBuilder*/
    fun purpleAi(): PurpleAiDaoBuilder {
        // The only builder created without the current connection, so switching connections has no
        // effect on it.
        return PurpleAiDaoBuilder(dbScope, psDatabase)
    }

    /**Cancel Database Operations*/
    fun cancelPendingOperations() {
        // Cancelling the scope's SupervisorJob cannot be undone for this instance. Pending and
        // future launches never run, so their callbacks never fire.
        dbScope.coroutineContext.cancel()
    }

    /**Update Connection Info For Updating DNS, Username AND  PASSWORD*/
    fun updateConnectionInfo(
        dnsUrl: String,
        username: String,
        password: String,
        onDbOperation: () -> Unit
    ) {
        // Writes the DNS, username and password in one transaction for the current connection's
        // uid. The callback runs only after the write finishes; if the write throws, it is
        // skipped.
        dbScope.launch {
            (psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl).let { CoroutinesRoom.execute(it.db, true, InsertTask(
                it, dnsUrl, username, password, psData.connectionInfoModel.uid
            )) }
            onDbOperation()
        }
    }

    /**Update Connection DNS*/
    fun updateConnectionDns(dnsUrl: String, onDbOperation: () -> Unit) {
        dbScope.launch {
            (psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl).let { CoroutinesRoom.execute(it.db, true, SetConnectionValueCallable(psData.connectionInfoModel.uid, it, dnsUrl)) }
            onDbOperation()
        }
    }

    /**Logout With Playlist or without playlist*/
    fun logoutCloudUser(keepPlayList: Boolean, onCompletion: () -> Unit): Job {
        // The Job is returned so callers can join or cancel the logout. If keepPlayList is true,
        // only pUser rows are cleared; otherwise every table is emptied.
        return dbScope.launch {
            if (keepPlayList) {
                listOfKeepPlaylistDatabase().awaitAll()
            } else {
                listOfClearCloudDatabase().awaitAll()
            }
            onCompletion()
        }
    }

    /**Clear the content tables of the given connection*/
    fun clearContentTables(uid: Long, onCompletion: () -> Unit) {
        dbScope.launch {
            // There is no try/catch here, so a failed delete skips onCompletion and the caller
            // gets no signal.
            listOfClearTablesWithConnectionId(uid).awaitAll()
            onCompletion()
        }
    }

    /**Clear the whole cloud database*/
    fun clearCloudDatabase(onCompletion: () -> Unit): Job {
        return dbScope.launch {
            listOfClearCloudDatabase().awaitAll()
            onCompletion()
        }
    }

    /**Remove previous data of the current connection from the database*/
    fun removePreviousDataInDb(onDbOperation: (Boolean) -> Unit) {
        dbScope.launch {
            // Unlike clearContentTables, a failure is reported as false. CancellationException is
            // also an Exception, so cancelling during the deletes invokes the callback with false
            // as well.
            try {
                listOfClearTablesWithConnectionId(psData.connectionInfoModel.uid).awaitAll()
                onDbOperation(true)
            } catch (e: Exception) {
                onDbOperation.invoke(false)
            }
        }
    }

    /**Stream Count Database Getter*/
    fun isDataAvailable(
        streamType: PSStreamType,
        onDbOperation: (Boolean) -> Unit
    ) {
        dbScope.launch {
            val count = psDatabase.streamCount(psData.connectionInfoModel.uid, streamType)
            // A count of 0 reports false, and any positive count such as 12 reports true.
            onDbOperation(count > 0)
        }
    }
}
