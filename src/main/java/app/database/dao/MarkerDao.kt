package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Last refresh time and count per connection and stream type (RefreshDataModel), as
 * PurpleAiDaoImpl implements it.
 */
interface MarkerDao {
    suspend fun upsertRefresh(model: RefreshDataModel)
    suspend fun getByConnectionAndType(connectionId: Long?, streamType: PSStreamType?): RefreshDataModel?
    suspend fun deleteInTransaction(excludedConnections: List<Long>?)
    suspend fun upsertInTransaction(item: RefreshDataModel)
    suspend fun deleteConnections(excludedIds: List<Long>?)
}
