/*
 * Reads refresh records for the current connection from the Room database on a coroutine in the
 * given scope, then passes the result to the caller's callback through launchOnMain. Both methods
 * cast the DAO to PurpleAiDaoImpl. The list query is built and bound by hand, while the
 * single-record lookup goes through the DAO method.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import app.database.dao.PurpleAiDaoImpl
import app.database.dao.RefreshDataQuery
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RefreshDataDaoBuilder(private val scope: CoroutineScope,private val psDatabase: PSDatabase,private val connectionModel: ConnectionInfoModel) {

    fun getRefreshModelList(onDbOperation : (List<RefreshDataModel?>?)-> Unit){
        scope.launch {
            val dao = psDatabase.refreshDataDao() as PurpleAiDaoImpl
            val connectionId: Long? = connectionModel.uid
            val query = RoomSQLiteQuery.acquire("SELECT * FROM RefreshDataModel WHERE connectionId = ?", 1)
            // A null uid binds SQL NULL, and in SQL a comparison with = NULL is never true, so no
            // rows match.
            if (connectionId == null) {
                query.bindNull(1)
            } else {
                query.bindLong(1, connectionId)
            }
            val signal = createCancellationSignal()
            // With inTransaction false, CoroutinesRoom runs the query without wrapping it in a
            // transaction, and the signal lets cancelling the coroutine cancel the query.
            val latestItem = CoroutinesRoom.execute(dao.database, false, signal, RefreshDataQuery(dao, query)) as List<RefreshDataModel?>
            launchOnMain { onDbOperation(latestItem) }
        }
    }

    fun isRefreshModelAvailable(streamType : PSStreamType,onDbOperation : (RefreshDataModel?)-> Unit){
        scope.launch {
            // The lookup is filtered by both connection uid and stream type, and the result may be
            // null.
            val latestItem = (psDatabase.refreshDataDao() as PurpleAiDaoImpl).getByConnectionAndType(connectionModel.uid,streamType)
            launchOnMain { onDbOperation(latestItem) }
        }
    }

}
