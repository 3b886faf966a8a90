package com.dorvobex.purplesdk.sdkcore.manager

import android.content.Context
import app.config2.DeviceSession
import app.database.dao.ContentMarker
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadExecutor
import com.dorvobex.purplesdk.sdkcore.manager.clouddownload.DownloadQueue
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus
import download.dispatchTaskStatus
import download.DownloadCompletionHandler
import download.DownloadFailureHandler
import download.insertTaskRecord
import download.loadAllTasks
import download.persistPendingTask
import download.ProgressCallback
import download.reconcileDownloadQueue
import download.refreshTaskStatus
import download.removeCompletedRecord
import download.restoreQueue
import download.syncPathFilteredTasks
import download.updateTaskProgress
import download.cancelActiveTask
import download.deleteRecordingTask
import status.StatusTracker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * Manages the cloud recording download functionality for the Purple SDK.
 *
 * This object provides a centralized system (also known as Singleton) to handle
 * cloud recording downloads, including:
 * - Queue management for download tasks
 * - Download execution and progress tracking
 * - Status monitoring through observable flows
 * - Integration with database operations
 */

object CloudRecordingDownloadManager {
    /**
     * Read by processQueue when a download starts, so initialize must run first or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context

    /**
     * DAO for database operations related to download tasks
     */
    var downloadTaskDao: ContentMarker? = null

    /**
     * Queue managing pending download tasks
     */
    val downloadQueue = DownloadQueue()

    /**
     * Handles actual download execution
     */
    private val downloadExecutor = DownloadExecutor()

    /**
     * Tracks and broadcasts status changes of download tasks
     * Provides observable flows for UI components to react to download state changes
     */
    val statusTracker = StatusTracker()

    /**
     * Observable flow of download task status changes
     * Emits updates whenever a task's status changes (pending, downloading, completed, etc.)
     */
    val statusFlow: SharedFlow<CloudRecordModel> = statusTracker.statusFlow

    /**
     * Observable flow of download progress updates
     * Emits updates with task and progress
     */
    val progressFlow: SharedFlow<Pair<CloudRecordModel, Int>> = statusTracker.progressFlow

    /**
     * Observable flow for new task additions to the download queue
     */
    val addTaskFlow = statusTracker.addTaskFlow

    /**
     * Observable flow for task cancellations
     */
    val cancelTaskFlow = statusTracker.cancelTaskFlow

    /**
     * Observable flow for USB unmount events
     */
    val unmountUsbFlow = statusTracker.unmountUsbFlow

    /**
     * Application name passed to the download executor
     * Default value is "PurpleSDK"
     */
    var appName = "PurpleSDK"

    /**
     * List of queued download tasks
     * @return Current list of all tasks in the download queue
     */
    val downloadList: List<CloudRecordModel> get() = downloadQueue.getAllTasks()

    /**
     * Resolved from Koin on first use and reused afterwards, so Koin must be started before then.
     */
    @get:JvmName("psDataOnce")
    private val psData: DeviceSession  by lazy {
        getPSData()
    }

    /**
     * Resolves from Koin again on every call, unlike getPsData, which returns the cached instance.
     */
    fun getPSData(): DeviceSession {
        val koinApp = KoinJavaComponent.getKoin()
        val psData: DeviceSession = koinApp.get()
        return psData
    }

   fun getPsData(): DeviceSession {
        return psData
    }

    /**
     * Adds a download task to the queue
     *
     * Sets the initial pending status, then dispatches the task on the main thread
     * and, when a DAO is configured, on the IO dispatcher.
     *
     * @param task The task to be added to queue
     */
    fun addTask(task: CloudRecordModel) {
        // Set synchronously, before either coroutine starts, so both see PENDING.
        task.downloadStatus = PSDownloadStatus.PENDING.toString()

        // Runs in its own scope with no ordering against the database insert below.
        CoroutineScope(Dispatchers.Main).launch {
            persistPendingTask(task)
        }

        // Persist to database
        task.let {
            // Before initialize there is no DAO, so the task is dispatched but not persisted.
            if (downloadTaskDao != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    insertTaskRecord(task)
                }
            }
        }
    }

    /**
     * Cancels a download task
     *
     * @param task The task be canceled
     */
    fun cancelDownload(task: CloudRecordModel) {
        // Any status other than PENDING is handled as the active download, and the executor is
        // cancelled.
        if (task.downloadStatus == PSDownloadStatus.PENDING.toString()) {
            // Task is in pending queue
            task.downloadStatus = PSDownloadStatus.CANCELED.toString()
            CoroutineScope(Dispatchers.Main).launch {
                dispatchTaskStatus(task)
            }
            downloadQueue.removeTask(task.uniqueId.toString())
        } else {
            // Task is currently downloading
            task.downloadStatus = PSDownloadStatus.CANCELED.toString()
            downloadExecutor.cancelDownload()
            // Called synchronously, so the queue is updated before the launched CancelActiveTask
            // runs.
            downloadQueue.taskCompleted()
            CoroutineScope(Dispatchers.Main).launch {
                cancelActiveTask(task)
            }
        }

    }

    /**
     * Delete a download cloud recording from device.
     *
     * @param task task
     */
    suspend fun deleteRecording(task: CloudRecordModel): Boolean {
        // The Boolean is the result of DeleteRecordingTask, computed on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            deleteRecordingTask(task)
        }
    }

    /**
     * Retrieves all download tasks on the IO dispatcher
     *
     * @return The retrieved tasks
     */
    suspend fun getAllTasks(): List<CloudRecordModel> {
        return withContext(Dispatchers.IO) {
            loadAllTasks()
        }
    }

    /**
     * Public initialization method to set up the download manager
     *
     * Operations performed:
     * 1. Stores application context and name
     * 2. Configures database access
     *
     * @param appContext Android context for system operations
     * @param daos DAO for database access
     * @param applicationName Application name passed to the download executor
     */
    fun initialize(
        appContext: Context,
        daos: ContentMarker,
        applicationName: String
    ) {
        // All three fields are set before RestoreQueue is launched, so the restore sees the DAO
        // and app name.
        applicationContext = appContext
        appName = applicationName
        downloadTaskDao = daos

        // initialize returns before restoration finishes.
        CoroutineScope(Dispatchers.Default).launch {
            restoreQueue()
        }
    }


    /**
     * Loads the given download tasks into the queue
     */
    fun loadQueueFromDatabase(recordingList: List<CloudRecordModel>) {
        // Returns immediately; reconciliation runs later on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            reconcileDownloadQueue(recordingList)
        }
    }

    /**
     * Processes next task in download queue
     *
     * Operations performed:
     * 1. Checks if downloader is already busy
     * 2. Retrieves next task from queue
     * 3. Continues only if the path derived from the task exists
     * 4. Updates status to running
     * 5. Starts download execution
     *
     * Note: Only processes one task at a time
     */
    fun processQueue() {
        // Only one download at a time: while busy, nothing is taken from the queue.
        if (downloadExecutor.isDownloading()) return

        val model = downloadQueue.nextTask()
        if (model != null) {
            val compositePath = model.path
            // The folder the file goes to, e.g. "/a/b/rec_1.ts" gives "/a/b". A null path
            // becomes the string "null".
            val filePathWithTimestamp = compositePath?.substringBeforeLast("/")
            val file = File(filePathWithTimestamp.toString())
            // A missing file leaves the status unchanged and starts no download.
            if (!file.exists()) return
            // Set before the coroutines launch, so both see RUNNING.
            model.downloadStatus = PSDownloadStatus.RUNNING.toString()

            // The progress write and the Main refresh are not ordered against each other or
            // against startDownload.
            CoroutineScope(Dispatchers.IO).launch {
                updateTaskProgress(model)
            }
            CoroutineScope(Dispatchers.Main).launch {
                refreshTaskStatus(model)
            }

            // Execute download with callbacks
            downloadExecutor.startDownload(
                applicationContext,
                appName,
                model,
                onProgress = ProgressCallback(model),
                onComplete = DownloadCompletionHandler(model),
                onError = DownloadFailureHandler(model)
            )
        }
    }

    /**
     * Removes completed task from system
     *
     * Runs asynchronously on the IO dispatcher when a DAO is configured.
     *
     * @param id ID of task to remove
     */
    fun removeCompletedTask(id: String) {
        // Without a DAO this does nothing.
        downloadTaskDao?.let {
            CoroutineScope(Dispatchers.IO).launch {
                removeCompletedRecord(id)
            }
        }
    }

    /**
     * Removes tasks matching file path from queue
     *
     * @param basePath Path to match for removal
     */
    fun removeQueue(basePath: String) {
        // Affects only the in-memory queue, synchronously.
        downloadQueue.removeTasksByPath(basePath = basePath)
    }

    /**
     * Removes a task from queue
     *
     * Removal from the in-memory queue only
     *
     * @param model CloudRecordModel to remove
     */
    fun removeTask(model: CloudRecordModel) {
        // Unlike cancelDownload, this changes no status and dispatches nothing.
        downloadQueue.removeTask(model.uniqueId.toString())
    }

    /**
     * Syncs USB-sourced downloads for internal queue pickup.
     *
     * Runs asynchronously on the IO dispatcher.
     *
     * @param basePath Path of the tasks which need to be updated
     */
    fun usbQueueDataTransferToInternal(basePath: String) {
        // Returns immediately; the sync runs later on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            syncPathFilteredTasks(basePath)
        }
    }
}
