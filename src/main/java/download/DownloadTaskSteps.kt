package download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The steps of CloudRecordingDownloadManager that the files beside this one do not hold.

/** A new task joins the queue, the screens hear of it, and it starts when nothing else downloads. */
suspend fun persistPendingTask(task: CloudRecordModel) {
    CloudRecordingDownloadManager.downloadQueue.addTask(task)
    CloudRecordingDownloadManager.statusTracker.addTaskWriter.write(task)
    CloudRecordingDownloadManager.processQueue()
}

/**
 * The tasks addTask stored since this start: persistPendingTask queues them itself, so restoreQueue
 * (which may read the database after the insert but before persistPendingTask has run on Main)
 * leaves them out. Filled before the insert, so a restore that sees the record sees the id here.
 */
private val addedSinceStart: MutableSet<String> = ConcurrentHashMap.newKeySet()

/** Stores a new task, so that it survives a restart (restoreQueue). */
fun insertTaskRecord(task: CloudRecordModel) {
    addedSinceStart += task.uniqueId.toString()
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
    val stored = dao.getPendingRecords()
    // On Main, as persistPendingTask: the queue is not thread-safe, and a task already queued or
    // running (or on its way there from addTask) is not queued a second time.
    withContext(Dispatchers.Main) {
        for (task in stored) {
            val id = task.uniqueId.toString()
            if (id !in addedSinceStart && !CloudRecordingDownloadManager.downloadQueue.contains(id)) {
                CloudRecordingDownloadManager.downloadQueue.addTask(task)
            }
        }
        CloudRecordingDownloadManager.processQueue()
    }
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
