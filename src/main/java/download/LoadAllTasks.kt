package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Returns every stored record; an unset DAO looks the same as an empty table.
 */
suspend fun loadAllTasks(): List<CloudRecordModel> {
    // downloadTaskDao is lateinit; an empty list is returned while it has not been set yet
    return runCatching { CloudRecordingDownloadManager.downloadTaskDao }.getOrNull()?.getAllRecords() ?: emptyList()
}
