/*
 * Runs UpdateByRowIdCall for the given playlist id inside a Room transaction on the marker DAO,
 * suspending until it ends.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.AiDaoImpl
import app.database.dao.UpdateByRowIdCall

private suspend fun DeletePlaylistByIdCoroutine(dbRequest: PSDbRequest, playlistId: Long) {
    val dao = dbRequest.psDatabase.markerDao() as AiDaoImpl
    CoroutinesRoom.execute(dao.db, true, UpdateByRowIdCall(dao, playlistId))
}
