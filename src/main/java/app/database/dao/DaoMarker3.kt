/*
 * Lists suspend operations on saved connection rows: lookups with nullable results, inserts and
 * upserts that return a Long, deletes by uid or by id list, and transaction variants. The members
 * with bodies only forward their arguments to a resolve or sync helper, so an implementing class
 * inherits that behaviour unless it overrides them. The WithTransaction and WithLock members are
 * abstract and must be supplied by the implementation.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType

/**
 * Saved playlist connections (ConnectionInfoModel), as ConnectionInfoDaoImpl implements it. The
 * members with bodies are the multi-step ones; their steps are the functions in ConnectionSync.kt.
 */
interface DaoMarker3 {
    /**
     * The lookup keys differ: a Long uid here, a String playlist id below, and both together in
     * getConnectionByPlaylistAndUid.
     */
    suspend fun getConnectionByUid(playlistId: Long): ConnectionInfoModel?
    suspend fun getConnectionByNameAndUrl(connectionType: PSConnectionType?, connectionName: String?, connectionUrl: String?): ConnectionInfoModel?
    suspend fun getConnectionByCredentials(connectionType: PSConnectionType?, connectionName: String?, connectionUrl: String?, password: String?, username: String?): ConnectionInfoModel?
    suspend fun getConnectionByPlaylistId(playlistId: String?): ConnectionInfoModel?
    suspend fun getConnectionByPlaylistAndUid(playlistId: String?, type: PSConnectionType?, uid: Long): ConnectionInfoModel?
    suspend fun getConnectionByPlaylistName(playlistName: String?): ConnectionInfoModel?
    suspend fun getConnectionIdOrAdd(playlistId: String?, type: PSConnectionType?): ConnectionInfoModel?
    suspend fun getConnectionByLoginType(loginType: PSLoginType?): List<ConnectionInfoModel>?
    suspend fun getConnectedProfiles(loginCode: String?): List<ConnectionInfoModel>?
    suspend fun getAllConnections(): List<ConnectionInfoModel>
    suspend fun insertConnectionInfo(connectionInfoModel: ConnectionInfoModel)
    suspend fun upsertConnection(playlist: ConnectionInfoModel): Long
    suspend fun deleteConnectionByUid(playlistId: Long)
    suspend fun deleteFromAllConnections(uid: Long)
    suspend fun deleteAllConnections(ids: List<Long>?)
    suspend fun updateProfilesForLoginCode(uid: Long, playlistId: String?)
    suspend fun saveConnectionWithTransaction(model: ConnectionInfoModel, insert: Boolean): Long

    /**
     * Each default body maps one public name to one helper. For example,
     * setConnectionActive(model, true) calls resolveUidByPlaylistId(model, true) and returns its
     * Long unchanged.
     */
    suspend fun updateConnectionInfo(connectionInfoModel: ConnectionInfoModel): Long = resolveUidByCredentialsSimple(connectionInfoModel)
    suspend fun saveConnection(connectionInfoModel: ConnectionInfoModel): Long = resolveUidByPlaylistName(connectionInfoModel)
    suspend fun setConnectionActive(playlistConnection: ConnectionInfoModel, isActive: Boolean): Long = resolveUidByPlaylistId(playlistConnection, isActive)
    suspend fun updateConnection(playlistModel: ConnectionInfoModel, isActive: Boolean): Long = resolveUidByCredentials(playlistModel, isActive)
    suspend fun setConnectionFlag(playlist: ConnectionInfoModel, isEnabled: Boolean): Long = resolveConnectionByCredentials(playlist, isEnabled)
    suspend fun setConnectionState(playlistModel: ConnectionInfoModel, isEnabled: Boolean): Long = resolveOrCreateConnection(playlistModel, isEnabled)
    /**
     * playlistId is a Long here, unlike the String playlist ids of the lookups, and it is passed
     * on together with isLoggedIn in the same order.
     */
    suspend fun replaceConnection(connection: ConnectionInfoModel, playlistId: Long, isLoggedIn: Boolean): Long = resolveConnectionUid(connection, playlistId, isLoggedIn)
    /**
     * These three declare no return type, so each returns whatever its sync helper returns.
     */
    suspend fun deleteByLoginType(playlists: List<ConnectionInfoModel>, loginType: PSLoginType) = syncLoginTypeConnections(playlists, loginType)
    suspend fun getConnectionsByNames(playlists: List<ConnectionInfoModel>, loginCode: String) = syncByLoginCode(playlists, loginCode)
    suspend fun getByNames(playlists: List<ConnectionInfoModel>, loginCode: String) = syncByLoginCodeAndPlaylistId(playlists, loginCode)
    /**
     * A null playlist list is passed on as it is, so the helper decides what null yields.
     */
    suspend fun insertConnections(playlists: List<Playlist>?): List<ConnectionInfoModel>? = syncPlaylists(playlists)

    /**
     * replaceConnectionWithTransaction, updateConnectionWithTransaction and
     * insertConnectionsWithTransaction take the same parameters as the forwarding members
     * replaceConnection, updateConnection and insertConnections.
     */
    suspend fun replaceConnectionWithTransaction(connection: ConnectionInfoModel, playlistId: Long, isLoggedIn: Boolean): Long
    suspend fun updateConnectionInfoWithTransaction(playlist: ConnectionInfoModel): Long
    suspend fun insertOrUpdateConnection(playlist: ConnectionInfoModel): Long
    suspend fun saveConnectionWithLock(connectionInfoModel: ConnectionInfoModel): Long
    suspend fun setConnectionEnabled(playlist: ConnectionInfoModel, isEnabled: Boolean): Long
    suspend fun setConnectionStateWithTransaction(playlistModel: ConnectionInfoModel, isEnabled: Boolean): Long
    suspend fun updateConnectionWithTransaction(playlistModel: ConnectionInfoModel, isActive: Boolean): Long
    suspend fun insertConnectionsWithTransaction(playlists: List<Playlist>?): List<ConnectionInfoModel>?
    suspend fun deleteByNames(playlists: ArrayList<ConnectionInfoModel>, playlistId: String)
    /**
     * These take a mutable ArrayList and return Unit, whereas the forwarding members with matching
     * parameters take a read-only List.
     */
    suspend fun getConnectionsByLoginType(playlists: ArrayList<ConnectionInfoModel>, loginType: PSLoginType)
    suspend fun getConnectionsByPlaylistNames(playlists: ArrayList<ConnectionInfoModel>, loginCode: String)
    /**
     * Takes a non-null id list, unlike deleteAllConnections, whose list may be null.
     */
    suspend fun deleteConnectionsWithTransaction(playlistIds: List<Long>)
}
