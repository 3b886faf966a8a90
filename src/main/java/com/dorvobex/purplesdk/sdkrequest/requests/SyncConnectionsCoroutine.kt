/*
 * Queries Room for unassigned connections and collects their uid values. It then starts sixteen
 * async database jobs in the caller's scope. Thirteen of the jobs receive that uid list, and three
 * receive only the request. The deferred jobs are returned for the caller to await.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import dao.ConnectionInfoDaoImpl
import app.database.dao.ConnectionInfoFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class SyncConnectionsCoroutine(private val request: PSDbRequest) {
    /**
     * This suspends only for the connection query. The jobs themselves start without being
     * awaited.
     */
    suspend fun run(scope: CoroutineScope): List<Deferred<*>> {
        // Connections that belong to neither a playlist nor a user
        val dao = request.psDatabase.connectionInfoDao() as ConnectionInfoDaoImpl
        // The SQL takes zero bind arguments, so the query is acquired with a count of 0.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConnectionInfoModel WHERE (playlistId IS NULL OR playlistId = '') AND (userId IS NULL OR userId = '')",
            0
        )
        // The cancellation signal lets Room abort the query if the calling coroutine is cancelled.
        // The false argument runs it outside a transaction.
        val signal = DBUtil.createCancellationSignal()
        val connections: List<ConnectionInfoModel>? =
            CoroutinesRoom.execute(dao.database, false, signal, ConnectionInfoFetcher(dao, query))
        // If the query returns nothing, this is an empty list. It is null only when connections is
        // null. Either value is passed as-is to every job that takes it.
        val uidList = connections?.map { model -> model.uid }

        // All sixteen jobs are launched in the given scope. Their relative order is not fixed
        // here, and any failure surfaces when its Deferred is awaited.
        return listOf(
            scope.async(block = DbQueryOneCoroutine(request)),
            scope.async(block = InsertListDbTask(request, uidList)),
            scope.async(block = PsDbInsertListCoroutine(request, uidList)),
            scope.async(block = InsertVodListCoroutine(request, uidList)),
            scope.async(block = UpdateListCoroutine(request, uidList)),
            scope.async(block = DeleteListCoroutine(request, uidList)),
            scope.async(block = DbQueryTask(request)),
            scope.async(block = SaveListCoroutine2(request, uidList)),
            scope.async(block = SavePlaylistListCoroutine(request, uidList)),
            scope.async(block = ClearSeriesTableCoroutine(request)),
            scope.async(block = DbReplaceListCoroutine(request, uidList)),
            scope.async(block = InsertListCoroutine(request, uidList)),
            scope.async(block = InsertListDbTaskAlt(request, uidList)),
            scope.async(block = PsDbReplaceListCoroutine(request, uidList)),
            scope.async(block = SaveListCoroutine(request, uidList)),
            scope.async(block = DbInsertListCoroutine(request, uidList))
        )
    }
}
