package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

/** The history calls of the media-management requests (PMediaMCloudPlaylistRequest), as HistoryDaoImpl implements them. */
interface HistoryDataDao {
    /** Stores the row, or updates the stored one for the same content, profile, season and episode. */
    suspend fun insertData(history: HistoryModel)
    suspend fun deleteByUid(uid: Long?)
}
