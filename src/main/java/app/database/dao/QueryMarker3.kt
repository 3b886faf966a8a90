package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Category names of one connection and stream type, as CategoryDaoImpl implements it.
 */
interface QueryMarker3 {
    suspend fun queryCategoryNames(connectionId: Long, streamType: PSStreamType): List<String>
}
