/*
 * Reconciles incoming ConnectionInfoModel records with stored connections through DaoMarker3
 * queries, changing the models passed in. Each resolve function looks up a stored match. On a hit
 * it copies the stored uid and profileColor onto the model, writes it with insertConnectionInfo
 * and returns -1. On a miss, where creation is allowed, it generates a fresh profile color and
 * returns upsertConnection's result. The sync functions re-save incoming models that match stored
 * rows, remove or hand off stored rows that have no match, and create the remaining incoming
 * models. syncPlaylists converts cloud Playlist objects into connection models, updates or creates
 * rows, deletes stored rows whose playlist id has disappeared, and returns the reread table.
 */
package app.database.dao

import app.api.CloudCredentialChecker
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * Matches on all five of type, playlistName, domainUrl, password and username, and always creates
 * a row on a miss. A return of -1 means a stored row matched; any other value is whatever
 * upsertConnection returned.
 */
suspend fun DaoMarker3.resolveUidByCredentialsSimple(
    connectionInfo: ConnectionInfoModel
): Long {
    val existing = getConnectionByCredentials(
        connectionInfo.type,
        connectionInfo.playlistName,
        connectionInfo.domainUrl,
        connectionInfo.password,
        connectionInfo.username
    )

    return if (existing == null) {
        // A new color is generated only for a row not yet stored, so a matched connection keeps
        // the color it already has.
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        // Carrying the stored uid and color onto the incoming model ties the rewrite to the
        // matched row instead of describing a separate connection.
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    }
}

/**
 * Matches on playlistId alone. With createIfMissing false, a miss writes nothing and returns -1,
 * the same value a match returns, so the return value cannot tell the two apart.
 */
suspend fun DaoMarker3.resolveUidByPlaylistId(
    connectionInfo: ConnectionInfoModel,
    createIfMissing: Boolean
): Long {
    val existing = getConnectionByPlaylistId(connectionInfo.playlistId)

    return if (existing != null) {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    } else if (createIfMissing) {
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        -1L
    }
}

/**
 * Uses the same five-field match as resolveUidByCredentialsSimple, but creation on a miss is
 * optional.
 */
suspend fun DaoMarker3.resolveUidByCredentials(
    connectionInfo: ConnectionInfoModel,
    createIfMissing: Boolean
): Long {
    val existing = getConnectionByCredentials(
        connectionInfo.type,
        connectionInfo.playlistName,
        connectionInfo.domainUrl,
        connectionInfo.password,
        connectionInfo.username
    )

    return if (existing != null) {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    } else if (createIfMissing) {
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        -1L
    }
}

/**
 * The body is identical to resolveUidByCredentials.
 */
suspend fun DaoMarker3.resolveConnectionByCredentials(
    connectionInfo: ConnectionInfoModel,
    createIfMissing: Boolean
): Long {
    val existing = getConnectionByCredentials(
        connectionInfo.type,
        connectionInfo.playlistName,
        connectionInfo.domainUrl,
        connectionInfo.password,
        connectionInfo.username
    )

    return if (existing != null) {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    } else if (createIfMissing) {
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        -1L
    }
}

/**
 * The lookup uses the uid parameter, not connectionInfo.uid. On a match, connectionInfo.uid is
 * overwritten with the stored row's uid.
 */
suspend fun DaoMarker3.resolveConnectionUid(
    connectionInfo: ConnectionInfoModel,
    uid: Long,
    createIfMissing: Boolean
): Long {
    val existing = getConnectionByPlaylistAndUid(
        connectionInfo.playlistId,
        connectionInfo.type,
        uid
    )

    return if (existing != null) {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    } else if (createIfMissing) {
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        -1L
    }
}

/**
 * Matches on playlistName only, so two different connections that share a name both resolve to the
 * same stored row.
 */
suspend fun DaoMarker3.resolveUidByPlaylistName(
    connectionInfo: ConnectionInfoModel
): Long {
    val existing = getConnectionByPlaylistName(connectionInfo.playlistName)

    return if (existing == null) {
        connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(connectionInfo)
    } else {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    }
}

/**
 * Unlike the other resolvers, a miss with createIfMissing false does not return -1. It returns the
 * result of updateConnectionWithTransaction(connectionInfo, true).
 */
suspend fun DaoMarker3.resolveOrCreateConnection(
    connectionInfo: ConnectionInfoModel,
    createIfMissing: Boolean
): Long {
    val existing = getConnectionIdOrAdd(
        connectionInfo.playlistId,
        connectionInfo.type
    )

    return if (existing == null) {
        if (createIfMissing) {
            connectionInfo.profileColor = CloudCredentialChecker.generateProfileColor()
            upsertConnection(connectionInfo)
        } else
            updateConnectionWithTransaction(connectionInfo, true)
    } else {
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        insertConnectionInfo(connectionInfo)
        -1L
    }
}

/**
 * Example: stored rows A and B, incoming A and C. A is re-saved with its stored uid, B is deleted,
 * and C is created with a new color.
 */
suspend fun DaoMarker3.syncLoginTypeConnections(
    allConnection: List<ConnectionInfoModel>,
    loginType: PSLoginType?
) {
    // The copy lets matched models be removed without touching the caller's list.
    val toAdd = ArrayList(allConnection)
    val connections = getConnectionByLoginType(loginType)

    // map is used only for its side effects. If the query returns null, the loop is skipped:
    // nothing is deleted and every incoming model is upserted as new.
    connections?.map {
        // Because matched models leave toAdd, each incoming model claims at most one stored row.
        // If two stored rows share the same five fields, the second finds no match and is deleted.
        val existing = toAdd.firstOrNull { row ->
            row.type == it.type
                    && row.playlistName == it.playlistName
                    && row.domainUrl == it.domainUrl
                    && row.username == it.username
                    && row.password == it.password
        }

        if (existing != null) {
            existing.uid = it.uid
            existing.profileColor = it.profileColor
            // Clearing the flag marks a connection that the latest server list contains again.
            existing.isDeletedFromServer = false
            insertConnectionInfo(existing)
            // Removing the matched model stops it from being upserted again at the end and from
            // matching a later stored row.
            toAdd.remove(existing)
        } else {
            // A stored row of this login type that is absent from the incoming list is deleted.
            deleteFromAllConnections(it.uid)
        }
    }

    // Whatever is left had no stored counterpart and is created with a freshly generated color.
    toAdd.map {
        it.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(it)
    }
}

/**
 * Uses the same five-field matching as syncLoginTypeConnections, but scopes it to the profiles
 * returned for loginCode.
 */
suspend fun DaoMarker3.syncByLoginCode(
    allConnection: List<ConnectionInfoModel>,
    loginCode: String?
) {
    val toAdd = ArrayList(allConnection)
    val connections = getConnectedProfiles(loginCode)

    connections?.map {
        val existing = toAdd.firstOrNull { row ->
            row.type == it.type
                    && row.playlistName == it.playlistName
                    && row.domainUrl == it.domainUrl
                    && row.username == it.username
                    && row.password == it.password
        }

        if (existing != null) {
            existing.uid = it.uid
            existing.profileColor = it.profileColor
            existing.isDeletedFromServer = false
            insertConnectionInfo(existing)
            toAdd.remove(existing)
        } else {
            // Unlike the other syncs, an unmatched stored profile here goes to
            // updateProfilesForLoginCode, which deletes it only while it still holds this playlistId.
            updateProfilesForLoginCode(it.uid, it.playlistId)
        }
    }

    toAdd.map {
        it.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(it)
    }
}

/**
 * Matches on type and playlistId only. A stored row therefore keeps its uid and color even when
 * its name, URL or credentials change on the server.
 */
suspend fun DaoMarker3.syncByLoginCodeAndPlaylistId(
    allConnection: List<ConnectionInfoModel>,
    loginCode: String?
) {
    val toAdd = ArrayList(allConnection)
    val connections = getConnectedProfiles(loginCode)

    connections?.map {
        val existing = toAdd.firstOrNull { row ->
            row.type == it.type && row.playlistId == it.playlistId
        }

        if (existing != null) {
            existing.uid = it.uid
            existing.profileColor = it.profileColor
            existing.isDeletedFromServer = false
            insertConnectionInfo(existing)
            toAdd.remove(existing)
        } else {
            deleteFromAllConnections(it.uid)
        }
    }

    toAdd.map {
        it.profileColor = CloudCredentialChecker.generateProfileColor()
        upsertConnection(it)
    }
}

suspend fun DaoMarker3.syncPlaylists(playlists: List<Playlist>?): List<ConnectionInfoModel>? {
    // Playlists are keyed by their id string; if ids repeat, associateBy keeps the last one. A
    // null list gives an empty map, so no rows are updated or created.
    val playlistMap: Map<String, Playlist> = playlists?.associateBy { it.id.toString() } ?: mapOf()
    // This snapshot is taken before any write and is reused later to build the delete list.
    val allConnection = getAllConnections()
    // String forms are built but not used
    playlists.toString()
    playlistMap.toString()
    for (playlist in playlistMap.values) {
        // Matches by name or by id. A playlist with a new id but a known name updates that stored
        // row, and the row takes on the new id.
        val existing = allConnection?.firstOrNull {
            it.playlistName == playlist.playlist_name ||
                    it.playlistId.toString() == playlist.id.toString()
        }

        if (existing != null) {
            // M3U playlists take m3u_url. Other types take a non-empty dns, then a non-empty
            // dns_id.dns_url, and otherwise an empty string.
            val domainUrl = when {
                playlist.type.toString() == AddPlaylistType.M3U.type -> playlist.m3u_url
                playlist.dns.isNullOrEmpty().not() -> playlist.dns
                playlist.dns_id?.dns_url.isNullOrEmpty().not() -> playlist.dns_id?.dns_url
                else -> ""
            }

            val loginType = when {
                playlist.type.toString() == AddPlaylistType.XSTREAM.type -> PSLoginType.XSTREAM
                playlist.type.toString() == AddPlaylistType.M3U.type -> PSLoginType.M3U
                playlist.type.toString() == AddPlaylistType.ONE_STREAM.type -> PSLoginType.ONESTREAM
                playlist.type.toString() == AddPlaylistType.DNS_LOGIN.type -> PSLoginType.DNS_LOGIN
                else -> PSLoginType.DEFAULT
            }

            // Fields not named here, such as uid, profileColor and type, keep the stored row's
            // values.
            val model = existing.copy(
                playlistName = playlist.playlist_name,
                domainUrl = domainUrl,
                epgUrl = playlist.epg,
                username = playlist.username,
                password = playlist.password,
                userId = playlist.user_id,
                loginType = loginType,
                userPlaylistType = playlist.type.toString(),
                loginCode = playlist.reseller_code,
                userAgent = playlist.user_agent,
                playlistId = playlist.id.toString(),
                playlistStatus = playlist.status ?: 1,
                isDeletedFromServer = false
            )

            saveConnectionWithLock(model)
        } else {
            // DNS_LOGIN has no branch here and falls to PSConnectionType.DEFAULT, even though its
            // playlistType below becomes XSTREAM.
            val connectionType = when {
                playlist.type.toString() == AddPlaylistType.XSTREAM.type -> PSConnectionType.PORTAL
                playlist.type.toString() == AddPlaylistType.ONE_STREAM.type -> PSConnectionType.ONESTREAM
                playlist.type.toString() == AddPlaylistType.M3U.type -> PSConnectionType.PLAYLIST
                else -> PSConnectionType.DEFAULT
            }

            val loginType = when {
                playlist.type.toString() == AddPlaylistType.XSTREAM.type -> PSLoginType.XSTREAM
                playlist.type.toString() == AddPlaylistType.M3U.type -> PSLoginType.M3U
                playlist.type.toString() == AddPlaylistType.ONE_STREAM.type -> PSLoginType.ONESTREAM
                playlist.type.toString() == AddPlaylistType.DNS_LOGIN.type -> PSLoginType.DNS_LOGIN
                else -> PSLoginType.DEFAULT
            }

            val playlistType = when {
                playlist.type.toString() == AddPlaylistType.XSTREAM.type -> PSPlaylistType.XSTREAM
                playlist.type.toString() == AddPlaylistType.M3U.type -> PSPlaylistType.M3U
                playlist.type.toString() == AddPlaylistType.ONE_STREAM.type -> PSPlaylistType.ONESTREAM
                playlist.type.toString() == AddPlaylistType.DNS_LOGIN.type -> PSPlaylistType.XSTREAM
                else -> PSPlaylistType.DEFAULT
            }

            val domainUrl = when {
                playlist.type.toString() == AddPlaylistType.M3U.type -> playlist.m3u_url
                playlist.dns.isNullOrEmpty().not() -> playlist.dns
                playlist.dns_id?.dns_url.isNullOrEmpty().not() -> playlist.dns_id?.dns_url
                else -> ""
            }

            // A new row is built from scratch, so its type and playlistType come only from the
            // mappings above.
            val connectionInfo = ConnectionInfoModel().apply {
                this.type = connectionType
                this.playlistName = playlist.playlist_name
                this.domainUrl = domainUrl
                this.username = playlist.username
                this.password = playlist.password
                this.userId = playlist.user_id
                this.loginType = loginType
                this.epgUrl = playlist.epg
                this.userPlaylistType = playlist.type.toString()
                this.loginCode = playlist.reseller_code
                this.userAgent = playlist.user_agent
                this.playlistType = playlistType
                this.playlistId = playlist.id.toString()
                this.playlistStatus = playlist.status ?: 1
                this.isDeletedFromServer = false
            }

            upsertConnection(connectionInfo)
        }
    }

    val items = playlistMap.keys
    val deleteList = allConnection
        ?.filter {
            it.playlistId != null && it.userId != null &&
                    items.firstOrNull { row -> row == it.playlistId.toString().orEmpty() } == null &&
                    it.playlistId.toString().orEmpty().isNotEmpty()
        }

    deleteList?.map {
        deleteConnectionByUid(it.uid)
    }

    // Rereads the table so the caller sees every update, creation and deletion made above.
    return getAllConnections()
}

suspend fun DaoMarker3.insertConnectionModel(model: ConnectionInfoModel): Long {
    // Always takes the insert path of saveConnectionWithTransaction and returns its result
    // unchanged.
    return saveConnectionWithTransaction(model, insert = true)
}
