/*
 * Records a refresh entry for the session's current connection uid and the given stream type
 * through a transactional upsert on the refresh-data DAO.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class RefreshDataTask(private val session: PurpleSyncManager, private val streamType: PSStreamType) {
    suspend fun execute() {
        val model = RefreshDataModel()
        model.connectionId = session.psData.connectionInfoModel.uid
        model.streamType = streamType
        session.psDatabase.refreshDataDao().upsertInTransaction(model)
    }
}
