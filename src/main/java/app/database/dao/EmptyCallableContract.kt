package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel

/**
 * The Xstream user-info DAO as PSDatabase.xstreamUserInfoDao() hands it out.
 */
interface EmptyCallableContract {
    suspend fun insertAll(vararg models: XstreamUserInfoModel)
    suspend fun deleteAll()
}
