@file:JvmName("RefreshDataWriter")

package app.database.dao

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

// Inserts the refresh record if none exists for its connection and stream type, otherwise updates the stored one.
suspend fun saveRefreshData(dataAccess: MarkerDao, refreshData: RefreshDataModel) {

    // The cast throws ClassCastException unless the passed MarkerDao is a PurpleAiDaoImpl.
    val refreshDataDAO = dataAccess as PurpleAiDaoImpl

    val connID: Long = refreshData.connectionId
    val streamType: PSStreamType = refreshData.streamType
    val liveData = refreshDataDAO.getByConnectionAndType(connID, streamType)

    if (liveData == null) {

        val currentTime = System.currentTimeMillis()

        // Timestamps are set only for a new row; the update path passes its own time instead.
        refreshData.created_at = currentTime
        refreshData.updated_at = currentTime

        CoroutinesRoom.execute(refreshDataDAO.database, true, RefreshDataInsertTask(refreshDataDAO, refreshData))

    } else {

        // Only the count and update time reach the stored row.
        val categoryCount = refreshData.count
        val currentTime = System.currentTimeMillis()

        CoroutinesRoom.execute(
            refreshDataDAO.database,
            true,
            RefreshUpdateAction(refreshDataDAO, currentTime, categoryCount, connID, streamType)
        )
    }
}
