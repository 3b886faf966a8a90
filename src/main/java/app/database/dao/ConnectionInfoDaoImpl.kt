package app.database.dao

import androidx.room.util.createCancellationSignal
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.db.schema.ConnectionTypeConverter

/**
 * The ...WithTransaction methods, and the other wrappers that call withTransaction, run the
 * inherited default bodies inside one database transaction, so a multi-step change commits or
 * rolls back as a whole.
 */
@Suppress("LocalVariableName")
internal class ConnectionInfoDaoImpl(
    __db: PSDatabase
) :  DaoMarker3 {
    val __converters = ConnectionTypeConverter()

    val __db: RoomDatabase = __db

    /**
     * Statement holders are built once per DAO and shared by every call.
     */
    val __insertAdapterOnConnectionInfo = ConnectionInfoInsertAdapter(this, __db)

    val __updateAdapterOnConnectionInfo = ConnectionInfoUpdateAdapter(this, __db)

    val __deleteAdapterOnProfileModel = DeletedFlagUpdateStatement(__db)

    val __upsertAdapterOnEnableDisableCategories = SetDeletedFromServerStatement(__db)

    val __deleteAdapterOnFilter = MarkConnectionsDeletedQuery(__db)

    val __deleteAdapterOnCategoryModel = ConnectionDeletedFlagUpdate(__db)

    val __deleteAdapterOnEpgModel = UpdateDomainUrlStatement(__db)

    val __deleteAdapterOnFavorites = UpdateConnectionCredentialsStatement(__db)

    val __deleteAdapterOnRecentModel = ConnectionInfoResetQuery(__db)

    val __deleteAdapterOnRefreshDataModel = ConnectionInfoDeleteQuery2(__db)

    val __deleteAdapterOnSettings = DeleteConnectionInfoStatement(__db)

    val __deleteAdapterOnVODModel = ConnectionInfoDeleteQuery(__db)

    init {
        DeleteConnectionsQuery(__db)
    }

    val __deleteAdapterOnVODCategoriesModel = ConnectionInfoDeleteStatement(__db)

    override suspend fun getConnectionsByNames(
        playlists: List<ConnectionInfoModel>,
        loginCode: String
    ) =
        super.getConnectionsByNames(playlists, loginCode)

    /**
     * Returns null when no row has this uid.
     */
    override suspend fun getConnectionByUid(playlistId: Long): ConnectionInfoModel? {
        val _sql = "SELECT * FROM ConnectionInfoModel WHERE uid = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, playlistId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionByUidCallable(this, _statement))
    }

    /**
     * Every step of replaceConnection commits together or none of them do.
     */
    override suspend fun replaceConnectionWithTransaction(
        connection: ConnectionInfoModel,
        playlistId: Long,
        isLoggedIn: Boolean
    ) =
        __db.withTransaction { replaceConnection(connection, playlistId, isLoggedIn) }

    override suspend fun updateConnectionInfo(connectionInfoModel: ConnectionInfoModel) =
        super.updateConnectionInfo(connectionInfoModel)

    /**
     * true marks this as a write transaction.
     */
    override suspend fun insertConnectionInfo(connectionInfoModel: ConnectionInfoModel) =
        CoroutinesRoom.execute(__db, true, InsertConnectionInfoCallable(this, connectionInfoModel))

    override suspend fun setConnectionActive(
        playlistConnection: ConnectionInfoModel,
        isActive: Boolean
    ) =
        super.setConnectionActive(playlistConnection, isActive)

    /**
     * Runs getByNames, inside a transaction.
     */
    override suspend fun deleteByNames(
        playlists: ArrayList<ConnectionInfoModel>,
        playlistId: String
    ) =
        __db.withTransaction { getByNames(playlists, playlistId) }

    /**
     * A null or empty list does not mean "delete nothing": it takes the delete-all path. Pass a
     * non-empty list to limit the delete.
     */
    override suspend fun deleteAllConnections(
        ids: List<Long>?
    ) {
        if (ids != null && !ids.isEmpty()) {
            // Only the listed ids are passed on to the delete.
            CoroutinesRoom.execute(__db, true, DeleteConnectionsCallable(this, ids))
        } else {
            CoroutinesRoom.execute(__db, true, DeleteAllConnectionsCallable(this))
        }
    }

    override suspend fun getByNames(
        playlists: List<ConnectionInfoModel>,
        loginCode: String
    ) =
        super.getByNames(playlists, loginCode)

    override suspend fun insertOrUpdateConnection(playlist: ConnectionInfoModel) =
        __db.withTransaction { saveConnection(playlist) }

    override suspend fun updateConnection(playlistModel: ConnectionInfoModel, isActive: Boolean) =
        super.updateConnection(playlistModel, isActive)

    override suspend fun insertConnections(playlists: List<ConnectionInfoModel>) =
        super.insertConnections(playlists)

    override suspend fun updateConnectionInfoWithTransaction(playlist: ConnectionInfoModel) =
        __db.withTransaction { updateConnectionInfo(playlist) }

    override suspend fun setConnectionFlag(playlist: ConnectionInfoModel, isEnabled: Boolean) =
        super.setConnectionFlag(playlist, isEnabled)

    /**
     * All inserts share one transaction, so either every playlist is stored or none is.
     */
    override suspend fun insertConnectionsWithTransaction(playlists: List<ConnectionInfoModel>) =
        __db.withTransaction { insertConnections(playlists) }

    override suspend fun setConnectionStateWithTransaction(
        playlistModel: ConnectionInfoModel,
        isEnabled: Boolean
    ) =
        __db.withTransaction { setConnectionState(playlistModel, isEnabled) }

    override suspend fun updateConnectionWithTransaction(playlistModel: ConnectionInfoModel, isActive: Boolean) =
        __db.withTransaction { updateConnection(playlistModel, isActive) }

    override suspend fun deleteConnectionByUid(playlistId: Long) =
        CoroutinesRoom.execute(__db, true, DeleteConnectionByUidCallable(this, playlistId))

    override suspend fun replaceConnection(
        connection: ConnectionInfoModel,
        playlistId: Long,
        isLoggedIn: Boolean
    ) =
        super.replaceConnection(connection, playlistId, isLoggedIn)

    /**
     * Always runs setConnectionActive with false, inside a transaction.
     */
    override suspend fun saveConnectionWithLock(connectionInfoModel: ConnectionInfoModel) =
        __db.withTransaction { setConnectionActive(connectionInfoModel, false) }

    override suspend fun saveConnection(connectionInfoModel: ConnectionInfoModel) =
        super.saveConnection(connectionInfoModel)

    override suspend fun upsertConnection(playlist: ConnectionInfoModel) =
        CoroutinesRoom.execute(__db, true, UpsertConnectionCallable(this, playlist))

    override suspend fun setConnectionEnabled(playlist: ConnectionInfoModel, isEnabled: Boolean) =
        __db.withTransaction { setConnectionFlag(playlist, isEnabled) }

    override suspend fun setConnectionState(playlistModel: ConnectionInfoModel, isEnabled: Boolean) =
        super.setConnectionState(playlistModel, isEnabled)

    /**
     * A null argument binds NULL, and "col = NULL" is never true in SQL, so any null argument
     * finds no row.
     */
    override suspend fun getConnectionByNameAndUrl(
        connectionType: PSConnectionType?,
        connectionName: String?,
        connectionUrl: String?
    ): ConnectionInfoModel? {
        val _sql = "SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 3)
        val _tmp: String? = connectionType?.name
        if (_tmp == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, _tmp)
        }
        if (connectionName == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, connectionName)
        }
        if (connectionUrl == null) {
            _statement.bindNull(3)
        } else {
            _statement.bindString(3, connectionUrl)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionByNameAndUrlCallable(this, _statement))
    }

    override suspend fun getConnectionByCredentials(
        connectionType: PSConnectionType?,
        connectionName: String?,
        connectionUrl: String?,
        password: String?,
        username: String?
    ): ConnectionInfoModel? {
        // Each "(? IS NULL OR col = ?)" makes password and username optional: a null value skips
        // that check. Type, name and URL must still match exactly.
        val _sql = "SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ? AND (? IS NULL OR password = ?) AND (? IS NULL OR username = ?)"
        val _statement = RoomSQLiteQuery.acquire(_sql, 7)
        val _tmp: String? = connectionType?.name
        if (_tmp == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, _tmp)
        }
        if (connectionName == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, connectionName)
        }
        if (connectionUrl == null) {
            _statement.bindNull(3)
        } else {
            _statement.bindString(3, connectionUrl)
        }
        if (password == null) {
            _statement.bindNull(4)
        } else {
            _statement.bindString(4, password)
        }
        // Slot 5 repeats the password so both placeholders of its optional filter see the same
        // value; slots 6 and 7 do the same for username.
        if (password == null) {
            _statement.bindNull(5)
        } else {
            _statement.bindString(5, password)
        }
        if (username == null) {
            _statement.bindNull(6)
        } else {
            _statement.bindString(6, username)
        }
        if (username == null) {
            _statement.bindNull(7)
        } else {
            _statement.bindString(7, username)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionByCredentialsCallable(this, _statement))
    }

    override suspend fun getAllConnections(): List<ConnectionInfoModel> {
        val _sql = "SELECT * FROM ConnectionInfoModel"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, AllConnectionsCallable(this, _statement))
    }

    /**
     * Runs deleteByLoginType inside a transaction.
     */
    override suspend fun getConnectionsByLoginType(
        playlists: ArrayList<ConnectionInfoModel>,
        loginType: PSLoginType
    ) =
        __db.withTransaction { deleteByLoginType(playlists, loginType) }

    /**
     * Runs getConnectionsByNames inside a transaction.
     */
    override suspend fun getConnectionsByPlaylistNames(
        playlists: ArrayList<ConnectionInfoModel>,
        loginCode: String
    ) =
        __db.withTransaction { getConnectionsByNames(playlists, loginCode) }

    override suspend fun deleteByLoginType(
        playlists: List<ConnectionInfoModel>,
        loginType: PSLoginType
    ) =
        super.deleteByLoginType(playlists, loginType)

    /**
     * The same null-or-empty rule as deleteAllConnections applies, so an empty id list takes the
     * delete-all path.
     */
    override suspend fun deleteConnectionsWithTransaction(playlistIds: List<Long>) =
        __db.withTransaction { deleteAllConnections(playlistIds) }
}
