package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Writes status as well as progress, not progress alone, keyed by uniqueId.
 */
suspend fun updateTaskProgress(model: CloudRecordModel) {
    // downloadTaskDao is lateinit; nothing is stored while it has not been set yet
    runCatching { CloudRecordingDownloadManager.downloadTaskDao }.getOrNull()?.let { dao ->
        dao.updateDownloadStatus(
            model.downloadStatus,
            model.progress,
            model.uniqueId
        )
    }
}
