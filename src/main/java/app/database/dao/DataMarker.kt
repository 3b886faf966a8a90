/*
 * Suspend calls on stored EPG descriptions: one channel's rows of a connection, deletion of a
 * connection's rows, and upsert, insert or replace of a nullable list.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

/**
 * The EPG description DAO as PSDatabase.epgDao() hands it out.
 */
interface DataMarker {
    suspend fun deleteByConnectionId(connectionId: Long)
    suspend fun getEpgByChannel(connectionId: Long, epgChannelId: String?): List<EPGModelDescription>
    suspend fun upsertAll(list: List<EPGModelDescription>?)
    suspend fun insertAll(list: List<EPGModelDescription>?)
    suspend fun replaceAll(list: List<EPGModelDescription>?)
}
