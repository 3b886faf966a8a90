/*
 * Matches stored download records whose path contains a given substring against the public
 * Downloads folder. When records are pending, each match whose expected file is missing is
 * repointed to that path in the queue, the model and the DAO. When none are pending, matching
 * completed records get a null status, which is published, and their stored path is cleared.
 */
package download

import android.os.Environment
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun syncPathFilteredTasks(pathFilter: String) {
    // downloadTaskDao is lateinit; nothing is synced while it has not been set yet
    runCatching { CloudRecordingDownloadManager.downloadTaskDao }.getOrNull()?.let { dao ->
        val pendingTasks = dao.getPendingRecords()

        if (pendingTasks.isNotEmpty()) {
            // A null path never matches, because null == true is false.
            val filteredTasks = pendingTasks.filter { it.path?.contains(pathFilter) == true }
            if (filteredTasks.isNotEmpty()) {
                // The expected file is Downloads/appName/programName_uniqueId.mp4; for example,
                // programName News with uniqueId 7 gives News_7.mp4.
                filteredTasks.forEachIndexed { index, model ->
                    val localFile = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        ).toString() + File.separator + CloudRecordingDownloadManager.appName,
                        "${model.programName}_${model.uniqueId}.mp4"
                    )

                    if (!localFile.exists()) {
                        CloudRecordingDownloadManager.downloadQueue.updateTaskPath(
                            model.uniqueId.toString(),
                            localFile.path
                        )
                        model.path = localFile.path

                        dao.updateFileSize(
                            model.uniqueId,
                            model.uid,
                            model.path
                        )

                        // Only the last filtered record can be restarted, and only when the queue
                        // lacks its id; earlier records are repointed but not restarted.
                        if (index == filteredTasks.size - 1 &&
                            !CloudRecordingDownloadManager.downloadQueue.contains(model.uniqueId.toString())
                        ) {
                            CoroutineScope(Dispatchers.IO).launch {
                                restartDownload(model)
                            }
                        }
                    }
                }
            }
        } else {
            val completedTasks = dao.getCompletedRecords()
            if (completedTasks.isNotEmpty()) {
                val filteredCompleted = completedTasks.filter { it.path?.contains(pathFilter) == true }
                if (filteredCompleted.isNotEmpty()) {
                    filteredCompleted.forEach { model ->
                        model.downloadStatus = null
                        // The publish runs on its own IO coroutine, so it may finish after
                        // clearDownloadPath below.
                        CoroutineScope(Dispatchers.IO).launch {
                            CloudRecordingDownloadManager.statusTracker.statusWriter.write(model)
                        }
                        dao.clearDownloadPath(model.uniqueId)
                    }
                }
            }
        }
    }
}
