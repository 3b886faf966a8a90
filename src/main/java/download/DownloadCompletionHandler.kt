package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Called when one model's download has written its whole file: as DownloadFailureHandler, but the
 * model ends COMPLETED at 100 percent.
 */
class DownloadCompletionHandler(
    private val model: CloudRecordModel
) : () -> Unit {
    override fun invoke() {
        model.downloadStatus = PSDownloadStatus.COMPLETED.toString()
        model.progress = 100
        CloudRecordingDownloadManager.downloadQueue.taskCompleted()
        CoroutineScope(Dispatchers.IO).launch {
            updateTaskStatus(model)
            CloudRecordingDownloadManager.statusTracker.statusWriter.write(model)
            CloudRecordingDownloadManager.processQueue()
        }
    }
}
