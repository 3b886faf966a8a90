/*
 * Deletes one history entry, on the server when a stored server id exists and otherwise only on
 * the device. With cloud sync on, it reads that id for the current connection and the given entry
 * id from the local history table. A found id goes to the cloud delete call, with a callback built
 * from the same request and configuration. Otherwise it goes to the request's local delete helper.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.api.ApiEndpoints
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import dao.HistoryDao_Impl
import app.config2.MediaCloudConfiguration

class DeleteHistoryEntry(
    private val request: PMediaMCloudPlaylistRequest,
    private val callback: MediaCloudConfiguration,
) : (String, Long) -> Unit {
    override fun invoke(baseUrl: String, id: Long) {
        // With cloud sync on, look up the stored history id of the entry and delete it
        // on the server; otherwise, or when no id is stored, remove it only locally.
        val deletedId = if (PurpleSDK.isCloudSyncOn()) {
            val historyDao = request.psDatabase.historyDao() as HistoryDao_Impl
            // The statement is taken from a pool with two bind arguments, and the finally block
            // below releases it.
            val statement = RoomSQLiteQuery.acquire(
                "SELECT historyId FROM HistoryModel WHERE connectionId = ? AND uid =?",
                2
            )
            statement.bindLong(1, request.psData.connection.uid)
            statement.bindLong(2, id)
            historyDao.__db.assertNotSuspendingTransaction()
            val cursor = query(historyDao.__db, statement, false, null)
            try {
                // Only the first row is read, and a NULL historyId counts as no id, so that entry
                // is deleted locally.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    cursor.getString(0)
                } else {
                    null
                }
            } finally {
                cursor.close()
                statement.release()
            }
        } else {
            null
        }

        if (deletedId != null) {
            request.pSMediaManagementCloudApiRepository.deleteItemMMPersonalisedByUidForHistory(
                url = ApiEndpoints.deleteHistoryUrl(baseUrl, deletedId),
                callback = DeleteHistoryMMCallback(request, callback)
            )
        } else {
            PMediaMCloudPlaylistRequest.deleteHistoryMMDeleteDataFromLocal(request, callback)
        }
    }

}
