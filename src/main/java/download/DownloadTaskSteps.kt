package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import java.io.File

// The steps of CloudRecordingDownloadManager that the files beside this one do not hold.

/** A new task joins the queue, the screens hear of it, and it starts when nothing else downloads. */
suspend fun persistPendingTask(task: CloudRecordModel) {
    CloudRecordingDownloadManager.downloadQueue.addTask(task)
    CloudRecordingDownloadManager.statusTracker.addTaskWriter.write(task)
    CloudRecordingDownloadManager.processQueue()
}

/** Stores a new task, so that it survives a restart (restoreQueue). */
fun insertTaskRecord(task: CloudRecordModel) {
    CloudRecordingDownloadManager.downloadTaskDao?.insertRecord(task)
}

/** The running download was canceled: its status is stored, the screens hear of it, the next task starts. */
suspend fun cancelActiveTask(task: CloudRecordModel) {
    updateTaskStatus(task)
    CloudRecordingDownloadManager.statusTracker.failureWriter.write(task)
    CloudRecordingDownloadManager.processQueue()
}

/** Deletes the downloaded file and its record; true when the file is gone. */
fun deleteRecordingTask(task: CloudRecordModel): Boolean {
    val file = File(task.path.toString())
    val deleted = !file.exists() || file.delete()
    CloudRecordingDownloadManager.downloadTaskDao?.clearDownloadPath(task.uniqueId)
    return deleted
}

/** Puts the stored pending and running tasks back in the queue after a start, and starts the first. */
suspend fun restoreQueue() {
    val dao = CloudRecordingDownloadManager.downloadTaskDao ?: return
    for (task in dao.getPendingRecords()) {
        if (!CloudRecordingDownloadManager.downloadQueue.contains(task.uniqueId.toString())) {
            CloudRecordingDownloadManager.downloadQueue.addTask(task)
        }
    }
    CloudRecordingDownloadManager.processQueue()
}

/** Removes a finished task's record. */
fun removeCompletedRecord(uniqueId: String) {
    CloudRecordingDownloadManager.downloadTaskDao?.clearDownloadPath(uniqueId)
}

/** Queues a task again whose file moved (syncPathFilteredTasks), and starts it when nothing else downloads. */
suspend fun restartDownload(task: CloudRecordModel) {
    CloudRecordingDownloadManager.downloadQueue.addTask(task)
    CloudRecordingDownloadManager.processQueue()
}
