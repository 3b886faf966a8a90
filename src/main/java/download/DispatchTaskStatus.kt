/*
 * Passes a record model to the status tracker's failure writer, suspending while that write runs.
 */
package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun dispatchTaskStatus(model: CloudRecordModel) {
    CloudRecordingDownloadManager.statusTracker.failureWriter.write(model)
}
