/*
 * Stores and queries ConnectionInfoModel rows on a Room database. Reads build a RoomSQLiteQuery
 * with bound parameters and run it through CoroutinesRoom with a cancellation signal, passing it
 * to ConnectionInfoCallable for one model or ConnectionInfoListCallable for a list. Writes hand a
 * callable or an adapter to CoroutinesRoom with the transaction flag set. Multi-step operations
 * from DaoMarker3 appear in two forms: an override that only calls super, and a wrapper that calls
 * that override inside withTransaction so its steps commit or roll back together. The statements
 * and adapters are built once, at construction, over the one database passed in.
 */
package app.database.dao

import androidx.room.util.createCancellationSignal
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.withTransaction
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.db.schema.ConnectionTypeConverter

@Suppress("LocalVariableName")
class ConnectionInfoDaoImpl(
    __db: PSDatabase
) :  DaoMarker3 {
    @JvmField val converters = ConnectionTypeConverter()

    /**
     * __db, database and db all refer to the same RoomDatabase, and the functions in this class
     * use __db.
     */
    @JvmField val __db: RoomDatabase = __db

    @JvmField val database: RoomDatabase = __db

    @JvmField val db: RoomDatabase = __db

    /**
     * Used with playlistUpdateAdapter in upsertConnection: the insert is tried first, and the
     * update runs when the insert hits a key conflict.
     */
    @JvmField val __insertAdapterOfConnectionInfoModel = ConnectionInfoInsertAdapter(this, __db)

    @JvmField val playlistUpdateAdapter = ConnectionInfoUpdateAdapter(this, __db)

    @JvmField val playlistDeleteAdapter = DeletedFlagUpdateStatement(__db)

    @JvmField val settingsInsertAdapter = SetDeletedFromServerStatement(__db)

    @JvmField val categoryInsertAdapter = MarkConnectionsDeletedQuery(__db)

    @JvmField val profileInsertAdapter = ConnectionDeletedFlagUpdate(__db)

    @JvmField val epgInsertAdapter = UpdateDomainUrlStatement(__db)

    @JvmField val __favoriteInsertAdapter = UpdateConnectionCredentialsStatement(__db)

    @JvmField val __preparedStmtOfRefresh = ConnectionInfoResetQuery(__db)

    @JvmField val __preparedStmtOfDeleteAllConnectionsForPlaylistTypeAll = ConnectionInfoDeleteQuery2(__db)

    @JvmField val channelInsertAdapter = DeleteConnectionInfoStatement(__db)

    @JvmField val categoryQueryAdapter = ConnectionInfoDeleteQuery(__db)

    init {
        DeleteConnectionsQuery(__db)
    }

    val __updateAdapterOfConnectionInfoModel = ConnectionInfoDeleteStatement(__db)

    /**
     * An override that only calls super keeps the interface's own implementation; the transaction
     * wrappers further down call these overrides.
     */
    override suspend fun getConnectionsByNames(
        playlists: List<ConnectionInfoModel>,
        loginCode: String
    ) =
        super.getConnectionsByNames(playlists, loginCode)

    /**
     * The false flag runs the read outside a transaction, and uid = ? matches at most one row per
     * key.
     */
    override suspend fun getConnectionByUid(playlistId: Long): ConnectionInfoModel? {
        val _sql = "SELECT * FROM ConnectionInfoModel WHERE uid = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        _statement.bindLong(1, playlistId)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionInfoCallable(this, _statement))
    }

    /**
     * If any step inside replaceConnection throws, withTransaction rolls back every write made
     * before it.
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
     * With the flag set to true, Room runs the insert callable as a write inside its own
     * transaction.
     */
    override suspend fun insertConnectionInfo(connectionInfoModel: ConnectionInfoModel) =
        CoroutinesRoom.execute(__db, true, ConnectionInfoInsertCallable(this, connectionInfoModel))

    override suspend fun setConnectionActive(
        playlistConnection: ConnectionInfoModel,
        isActive: Boolean
    ) =
        super.setConnectionActive(playlistConnection, isActive)

    /**
     * Runs getByNames, not a delete statement of its own, inside one transaction; the interface
     * code decides what is removed.
     */
    override suspend fun deleteByNames(
        playlists: ArrayList<ConnectionInfoModel>,
        playlistId: String
    ) =
        __db.withTransaction { getByNames(playlists, playlistId) }

    override suspend fun deleteAllConnections(
        ids: List<Long>?
    ) {
        // Null and an empty list both take the second branch. For example, [3, 7] removes only
        // those ids, while emptyList() removes every connection row.
        if (ids != null && !ids.isEmpty()) {
            CoroutinesRoom.execute(__db, true, DeleteConnectionInfosCallable(this, ids))
        } else {
            CoroutinesRoom.execute(__db, true, DeleteAllConnectionsCallable(this))
        }
    }

    override suspend fun getByNames(
        playlists: List<ConnectionInfoModel>,
        loginCode: String
    ) =
        super.getByNames(playlists, loginCode)

    /**
     * Runs saveConnection inside one transaction.
     */
    override suspend fun insertOrUpdateConnection(playlist: ConnectionInfoModel) =
        __db.withTransaction { saveConnection(playlist) }

    override suspend fun updateConnection(playlistModel: ConnectionInfoModel, isActive: Boolean) =
        super.updateConnection(playlistModel, isActive)

    override suspend fun insertConnections(playlists: List<Playlist>?) =
        super.insertConnections(playlists)

    override suspend fun updateConnectionInfoWithTransaction(playlist: ConnectionInfoModel) =
        __db.withTransaction { updateConnectionInfo(playlist) }

    override suspend fun setConnectionFlag(playlist: ConnectionInfoModel, isEnabled: Boolean) =
        super.setConnectionFlag(playlist, isEnabled)

    override suspend fun insertConnectionsWithTransaction(playlists: List<Playlist>?) =
        __db.withTransaction { insertConnections(playlists) }

    override suspend fun setConnectionStateWithTransaction(
        playlistModel: ConnectionInfoModel,
        isEnabled: Boolean
    ) =
        __db.withTransaction { setConnectionState(playlistModel, isEnabled) }

    override suspend fun updateConnectionWithTransaction(playlistModel: ConnectionInfoModel, isActive: Boolean) =
        __db.withTransaction { updateConnection(playlistModel, isActive) }

    override suspend fun deleteConnectionByUid(playlistId: Long) =
        CoroutinesRoom.execute(__db, true, DeleteConnectionByIdCallable(this, playlistId))

    override suspend fun replaceConnection(
        connection: ConnectionInfoModel,
        playlistId: Long,
        isLoggedIn: Boolean
    ) =
        super.replaceConnection(connection, playlistId, isLoggedIn)

    /**
     * Calls setConnectionActive with isActive = false inside one transaction. The model is not
     * passed to saveConnection.
     */
    override suspend fun saveConnectionWithLock(connectionInfoModel: ConnectionInfoModel) =
        __db.withTransaction { setConnectionActive(connectionInfoModel, false) }

    override suspend fun saveConnection(connectionInfoModel: ConnectionInfoModel) =
        super.saveConnection(connectionInfoModel)

    /**
     * A new EntityUpsertionAdapter is built on every call. upsertAndReturnId returns the new row
     * id after an insert, or -1 when the row was updated instead.
     */
    override suspend fun upsertConnection(playlist: ConnectionInfoModel) =
        CoroutinesRoom.execute(__db, true, Callable { EntityUpsertionAdapter(__insertAdapterOfConnectionInfoModel, playlistUpdateAdapter).upsertAndReturnId(playlist) })

    override suspend fun setConnectionEnabled(playlist: ConnectionInfoModel, isEnabled: Boolean) =
        __db.withTransaction { setConnectionFlag(playlist, isEnabled) }

    override suspend fun setConnectionState(playlistModel: ConnectionInfoModel, isEnabled: Boolean) =
        super.setConnectionState(playlistModel, isEnabled)

    /**
     * Null arguments are bound as NULL. In SQL, column = NULL is never true, so a null type, name
     * or URL matches no row.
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
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionInfoCallable(this, _statement))
    }

    override suspend fun getConnectionByCredentials(
        connectionType: PSConnectionType?,
        connectionName: String?,
        connectionUrl: String?,
        password: String?,
        username: String?
    ): ConnectionInfoModel? {
        // Password and username are each bound twice so that "? IS NULL OR col = ?" can skip the
        // check. With password = null, any password matches. With password = "x", only rows whose
        // password is "x" match.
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
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionInfoCallable(this, _statement))
    }

    /**
     * Unfiltered read of every row, returned as a list.
     */
    override suspend fun getAllConnections(): List<ConnectionInfoModel> {
        val _sql = "SELECT * FROM ConnectionInfoModel"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, ConnectionInfoListCallable(this, _statement))
    }

    /**
     * Runs deleteByLoginType inside one transaction.
     */
    override suspend fun getConnectionsByLoginType(
        playlists: ArrayList<ConnectionInfoModel>,
        loginType: PSLoginType
    ) =
        __db.withTransaction { deleteByLoginType(playlists, loginType) }

    /**
     * Runs getConnectionsByNames inside one transaction.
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
     * An empty playlistIds list reaches the delete-all branch of deleteAllConnections, so every
     * row is removed.
     */
    override suspend fun deleteConnectionsWithTransaction(playlistIds: List<Long>) =
        __db.withTransaction { deleteAllConnections(playlistIds) }

    // The members below had no generated body in the tree: their SQL is written here, over the
    // columns of ConnectionInfoModel, with every value bound as a parameter.
    private fun query(sql: String, vararg args: Any?): RoomSQLiteQuery {
        // The placeholder count is taken from args.size, so the number of "?" in sql must equal
        // the number of arguments passed.
        val _statement = RoomSQLiteQuery.acquire(sql, args.size)
        // Each argument is bound by its runtime type, starting at index 1. Long is bound as an
        // integer and an enum by its name. Anything else is bound as its toString() text, so an
        // Int 5 is bound as the string "5" and true as "true".
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> _statement.bindNull(i + 1)
                is Long -> _statement.bindLong(i + 1, arg)
                is Enum<*> -> _statement.bindString(i + 1, arg.name)
                else -> _statement.bindString(i + 1, arg.toString())
            }
        }
        return _statement
    }

    /**
     * Read-only and outside a transaction. In getConnectionByPlaylistAndUid, ORDER BY uid = ? DESC
     * gives the row whose uid matches the sort key 1 and other rows 0, so that row comes first.
     */
    private suspend fun queryOne(sql: String, vararg args: Any?): ConnectionInfoModel? =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(), ConnectionInfoCallable(this, query(sql, *args)))

    private suspend fun queryList(sql: String, vararg args: Any?): List<ConnectionInfoModel> =
        CoroutinesRoom.execute(__db, false, createCancellationSignal(), ConnectionInfoListCallable(this, query(sql, *args)))

    /**
     * A null playlistId matches no row, because playlistId = NULL is never true.
     */
    override suspend fun getConnectionByPlaylistId(playlistId: String?) =
        queryOne("SELECT * FROM ConnectionInfoModel WHERE playlistId = ?", playlistId)

    // The row being replaced: the one with this uid, or else the one holding this playlist.
    override suspend fun getConnectionByPlaylistAndUid(playlistId: String?, type: PSConnectionType?, uid: Long) =
        queryOne("SELECT * FROM ConnectionInfoModel WHERE uid = ? OR (playlistId = ? AND type = ?) ORDER BY uid = ? DESC", uid, playlistId, type, uid)

    override suspend fun getConnectionByPlaylistName(playlistName: String?) =
        queryOne("SELECT * FROM ConnectionInfoModel WHERE playlistName = ?", playlistName)

    /**
     * Only runs a select; nothing is inserted here.
     */
    override suspend fun getConnectionIdOrAdd(playlistId: String?, type: PSConnectionType?) =
        queryOne("SELECT * FROM ConnectionInfoModel WHERE playlistId = ? AND type = ?", playlistId, type)

    /**
     * The login type is bound by its enum name, and a null login type matches no row.
     */
    override suspend fun getConnectionByLoginType(loginType: PSLoginType?) =
        queryList("SELECT * FROM ConnectionInfoModel WHERE loginType = ?", loginType)

    override suspend fun getConnectedProfiles(loginCode: String?) =
        queryList("SELECT * FROM ConnectionInfoModel WHERE loginCode = ?", loginCode)

    /**
     * Delegates to deleteConnectionByUid.
     */
    override suspend fun deleteFromAllConnections(uid: Long) = deleteConnectionByUid(uid)

    /**
     * The flag set to true runs UpdateProfileCallable as a write inside its own transaction.
     */
    override suspend fun updateProfilesForLoginCode(uid: Long, playlistId: String?) {
        CoroutinesRoom.execute(__db, true, UpdateProfileCallable(uid, this, playlistId))
    }

    /**
     * When insert is true, the model goes through upsertConnection; otherwise updateConnectionInfo
     * runs. Either branch runs inside one transaction, and both results are returned as a Long.
     */
    override suspend fun saveConnectionWithTransaction(model: ConnectionInfoModel, insert: Boolean): Long =
        __db.withTransaction { if (insert) upsertConnection(model) else updateConnectionInfo(model) }
}
