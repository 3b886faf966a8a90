/*
 * Updates the profile for the uid and playlist id in the database and resets the active connection
 * if it is that playlist. It then reports success on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import app.database.dao.ConnectionInfoDaoImpl
import app.database.dao.UpdateProfileCallable

internal suspend fun clearConnectionIfPlaylist(playlistRequest: PUPlaylistRequest, uid: Long, playlistId: String?) {
    val connectionInfoDao = playlistRequest.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
    // runs the update inside a Room transaction
    CoroutinesRoom.execute(connectionInfoDao.db, true, UpdateProfileCallable(uid, connectionInfoDao, playlistId))

    // Both values must match. The id is compared as text, and a null connection never matches
    // because its uid reads as null.
    if (PurpleSDK.connection?.uid == uid && PurpleSDK.connection?.playlistId?.toString() == playlistId) {
        PurpleSDK.connection = ConnectionInfoModel()
    }

    launchOnMain { PlaylistUnitSuccessNotifier(playlistRequest, Unit, null).invoke(this, null) }
}
