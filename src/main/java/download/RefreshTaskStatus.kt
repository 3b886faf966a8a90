/*
 * Passes a record model to the status tracker's status writer, suspending while that write runs.
 */
package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun refreshTaskStatus(model: CloudRecordModel) {
    CloudRecordingDownloadManager.statusTracker.statusWriter.write(model)
}
