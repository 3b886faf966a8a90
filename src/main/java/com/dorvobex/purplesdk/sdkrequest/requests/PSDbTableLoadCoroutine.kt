/*
 * Runs RecordingScheduleClearCallable on the category DAO inside a Room transaction and suspends
 * until it returns. The cast to CategoryRoomDao gives access to the db handle that
 * CoroutinesRoom.execute needs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import dao.CategoryRoomDao
import app.database.dao.RecordingScheduleClearCallable
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs the suspend DAO call
 */
class PSDbTableLoadCoroutine(private val request: PSDbRequest) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val categoryDao = request.psDatabase.categoryDao() as CategoryRoomDao
        CoroutinesRoom.execute(categoryDao.db, true, RecordingScheduleClearCallable(categoryDao))
    }
}
