package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Persists the model's current status and progress, keyed by its uniqueId.
 */
suspend fun updateTaskStatus(model: CloudRecordModel) {
    // downloadTaskDao is lateinit; nothing is stored while it has not been set yet
    runCatching { CloudRecordingDownloadManager.downloadTaskDao }.getOrNull()?.let { dao ->
        dao.updateDownloadStatus(
            model.downloadStatus,
            model.progress,
            model.uniqueId
        )
    }
}
