/*
 * Brings the download queue in line with the pending records the DAO has stored, checked against a
 * supplied model list. Pending records absent from the list have their download path cleared.
 * Matches that are CANCELED lose their path and their file. Other matches are added to the queue
 * unless it already holds that id and status. It returns early when there is no DAO or no pending
 * records.
 */
package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import java.io.File

suspend fun reconcileDownloadQueue(models: List<CloudRecordModel>) {
    // downloadTaskDao is lateinit; nothing is reconciled while it has not been set yet
    val dao = runCatching { CloudRecordingDownloadManager.downloadTaskDao }.getOrNull()
    if (dao == null) {
        return
    }

    val pendingTasks = dao.getPendingRecords()

    if (pendingTasks.isEmpty()) {
        return
    }

    val recordedTasks = mutableListOf<CloudRecordModel>()

    // Matching uses uniqueId alone, and the queued task is the stored local record, not the
    // supplied model.
    pendingTasks.forEach { localRecord ->
        val matchingIndex = models.indexOfFirst { it.uniqueId == localRecord.uniqueId }
        if (matchingIndex != -1) {
            recordedTasks.add(localRecord)
        } else {
            dao.clearDownloadPath(localRecord.uniqueId)
        }
    }

    for (task in recordedTasks) {
        if (task.downloadStatus == PSDownloadStatus.CANCELED.toString()) {
            dao.clearDownloadPath(task.uniqueId)
            val filePath = File(task.path.toString()).absolutePath
            val fileToRemove = File(filePath)
            if (fileToRemove.exists()) {
                fileToRemove.delete()
            }
        } else if (
            !CloudRecordingDownloadManager.downloadQueue.contains(
                task.uniqueId.toString(),
                task.downloadStatus
            )
        ) {
            CloudRecordingDownloadManager.downloadQueue.addTask(task)
        }
    }
}
