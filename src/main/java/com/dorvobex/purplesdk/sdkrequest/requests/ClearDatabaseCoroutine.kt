package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import app.database.dao.CloudDaoImpl
import app.database.dao.DeleteAllTransaction

suspend fun PSDbRequest.clearDatabase() {
    val dao = psDatabase.dao7 as CloudDaoImpl
    // Runs DeleteAllTransaction inside a Room transaction, so the delete is all or nothing.
    CoroutinesRoom.execute(dao.db, true, DeleteAllTransaction(dao))
}
