/*
 * Marks one history entry through an update task when the configuration holds a history uid, then
 * schedules a history refresh on the main thread. The refresh is launched even when no uid is
 * present.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import dao.HistoryDao_Impl
import app.database.dao.UpdateTwoLongsTask
import app.config2.MediaCloudConfiguration

class DeleteHistoryItem(
    private val callbackConfig: MediaCloudConfiguration,
    private val request: PMediaMCloudPlaylistRequest
) {
    suspend operator fun invoke() {
        callbackConfig.historyUid?.let { historyId ->
            val historyDao = request.psDatabase.historyDao() as HistoryDao_Impl
            // The true flag runs the task inside a Room transaction, and the call suspends until
            // it commits, so the refresh sees the change.
            CoroutinesRoom.execute(
                historyDao.__db,
                true,
                UpdateTwoLongsTask(historyDao, request.psData.connection.uid, historyId.toLong())
            )
        }
        launchOnMain(RefreshHistoryOnMain(request))
    }
}
