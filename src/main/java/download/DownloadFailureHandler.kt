/*
 * Failure callback that marks the model FAILED, stores that status, frees the queue slot, then
 * publishes the status and resumes queue processing on an IO coroutine.
 */
package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadFailureHandler(
    private val model: CloudRecordModel
) : (Exception) -> Unit {

    override fun invoke(failure: Exception) {
        model.downloadStatus = PSDownloadStatus.FAILED.toString()

        CoroutineScope(Dispatchers.Default).launch { updateTaskStatus(model) }

        // This runs synchronously before the IO launch, so the slot is already released when
        // processQueue runs.
        CloudRecordingDownloadManager.downloadQueue.taskCompleted()

        CoroutineScope(Dispatchers.IO).launch {
            CloudRecordingDownloadManager.statusTracker.statusWriter.write(model)
            CloudRecordingDownloadManager.processQueue()
        }
    }

}
