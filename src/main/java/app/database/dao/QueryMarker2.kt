/*
 * Suspend calls on category rows: saving a list, reading one connection and profile's categories
 * per stream type with a name or group filter, a sort order and a hidden switch, and deleting a
 * connection's rows.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Category rows (CategoryModel) and the per-content category lists, as CategoryRoomDao implements
 * it.
 */
interface QueryMarker2 {
    suspend fun saveUserDataInTransaction(categories: List<*>?)
    suspend fun saveUserData(categories: List<*>?)
    suspend fun querySeriesCategories(connectionId: Long, profileId: Long, group: String?, sortBy: String?, hiddenCategory: Boolean): Any
    suspend fun queryLiveCategories(connectionId: Long, profileId: Long, categoryName: String?, sortType: String?, hiddenMode: Boolean, fallback: Boolean): Any
    suspend fun queryVodCategories(connectionId: Long, profileId: Long, group: String?, sortBy: String?, hiddenCategory: Boolean): Any
    suspend fun queryCategoriesByStreamType(connectionId: Long, profileId: Long, streamType: PSStreamType, hiddenCategory: Boolean, sortBy: String?, hasTvCatchup: Boolean): Any
    /**
     * Not a suspend call, unlike the rest: the hidden check returns its answer straight to the
     * calling thread.
     */
    fun isCategoryHidden(connectionId: Long, profileId: Long, categoryId: String?): Boolean
    suspend fun deleteAll(connectionId: Long)
}
