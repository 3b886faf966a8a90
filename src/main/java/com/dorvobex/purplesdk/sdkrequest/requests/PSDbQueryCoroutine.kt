/*
 * Runs DeleteAllPlaylistsCallable against the user data DAO inside a Room transaction and suspends
 * the caller until it completes. The cast to UserDataManageDao gives access to the db handle that
 * the transaction needs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.DeleteAllPlaylistsCallable
import app.database.dao.UserDataManageDao
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that runs the suspend DAO call
 */
class PSDbQueryCoroutine(private val request: PSDbRequest) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userDataManageDao = request.psDatabase.userDataDao() as UserDataManageDao
        CoroutinesRoom.execute(userDataManageDao.db, true, DeleteAllPlaylistsCallable(userDataManageDao))
    }
}
