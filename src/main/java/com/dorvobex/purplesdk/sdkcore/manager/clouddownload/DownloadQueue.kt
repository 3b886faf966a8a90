/*
 * Holds cloud download tasks in two collections: taskList records every added task for lookups and
 * listing, while queue holds only those not yet handed out. nextTask gives out one task at a time
 * and returns null until taskCompleted clears currentTask, so each call to nextTask must be paired
 * with a call to taskCompleted. addTask announces every addition on queueUpdatedFlow. None of the
 * collections are synchronized.
 */
package com.dorvobex.purplesdk.sdkcore.manager.clouddownload

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DownloadQueue {

    private val queue: Queue<CloudRecordModel> = LinkedList()
    private val taskList = mutableListOf<CloudRecordModel>()
    private var currentTask: CloudRecordModel? = null

    /**
     * With no replay or buffer, emit suspends until current subscribers take each Unit, and an
     * emission with no subscribers is lost.
     */
    private val _queueUpdatedFlow = MutableSharedFlow<Unit>()
    val queueUpdatedFlow: SharedFlow<Unit> = _queueUpdatedFlow.asSharedFlow()

    suspend fun addTask(task: CloudRecordModel) {
        taskList.add(task)
        queue.offer(task)
        _queueUpdatedFlow.emit(Unit)
    }

    fun nextTask(): CloudRecordModel? {
        // Returns null while a task is active, even when the queue still holds tasks.
        if (currentTask != null) return null

        currentTask = queue.poll()
        return currentTask
    }

    fun taskCompleted() {
        currentTask = null
    }

    fun removeTask(uniqueId: String) {
        // Removal does not touch currentTask, so a task already handed out keeps running.
        taskList.removeAll { it.uniqueId == uniqueId }
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            // Below Android N only the first queued task with that uniqueId is removed.
            queue.firstOrNull { it.uniqueId == uniqueId }?.let { queue.remove(it) }
        } else {
            queue.removeIf { it.uniqueId == uniqueId }
        }
    }

    fun removeTasksByPath(basePath: String) {
        // Tasks whose path is null are kept.
        val q = taskList.filter { it.path?.startsWith(basePath) == true }
        taskList.removeAll(q)
        queue.removeAll(q)
    }

    // Lets existing tasks update their path in-place
    fun updateTaskPath(uniqueId: String, newPath: String) {
        taskList.find { it.uniqueId == uniqueId }?.path = newPath
        queue.find { it.uniqueId == uniqueId }?.path = newPath
    }

    fun getAllTasks(): List<CloudRecordModel> = taskList.toList()

    fun contains(uniqueId: String, status : String? = null): Boolean {
        // A null status matches a task with that uniqueId whatever its downloadStatus.
        return if (status!=null){
            taskList.any { it.uniqueId == uniqueId && it.downloadStatus == status }
        }else{
            taskList.any { it.uniqueId == uniqueId }
        }
    }
}
