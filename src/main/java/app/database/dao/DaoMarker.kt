/*
 * Lists the suspend operations on per-profile user-data rows, keyed by connection id, profile id,
 * stream type, source id and EPG source. Batch forms take whole lists and single forms take one
 * model. Every member is suspend, so each call must run from a coroutine. Many members return
 * Any?, which gives callers no typed result.
 */
package app.database.dao

import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel

/**
 * Per-profile user data (UserDataManageModel: favourite, lock, hide, archive), as
 * UserDataManageDao implements it.
 */
interface DaoMarker {
    /**
     * In these forms, connectionId and profileId are non-null Longs, so every row they touch has a
     * concrete profile key.
     */
    suspend fun updateListBody(list: List<*>?, streamType: String?, epgSource: String?, connectionId: Long, profileId: Long): Any?
    suspend fun insertModelBody(model: UserDataManageModel?): Any?
    suspend fun deleteAndInsertList(list: List<*>?, streamType: String?, epgSource: String?, connectionId: Long, profileId: Long): Any?
    suspend fun replaceList(list: List<*>?): Any?
    suspend fun replaceListInTransaction(list: List<*>?): Any?
    suspend fun updateListWithProfile(list: ArrayList<*>?, sourceId: String?, epgSource: String?, connectionId: Long, profileId: Long): Any?
    suspend fun insertListWithProfile(list: ArrayList<*>?, state: String?, profileId: String?, connectionId: Long, primaryProfileId: Long): Any?
    suspend fun findUserData(connectionId: Long?, profileId: Long, streamType: String?, sourceId: String?, epgSource: String?): UserDataManageModel?
    suspend fun insertModel(model: UserDataManageModel?): Any?
    suspend fun updateModelBody(model: UserDataManageModel?): Any?
    suspend fun updateModel(model: UserDataManageModel?): Any?
    suspend fun insert(model: UserDataManageModel): Long
    suspend fun updateFavourite(model: UserDataManageModel): Int
    suspend fun updateCategory(model: UserDataManageModel): Int
    /**
     * Runs a prebuilt Room query, so the statement's SQL and its bound arguments decide which rows
     * come back.
     */
    suspend fun query(statement: RoomSQLiteQuery): List<UserDataManageModel>
    suspend fun insertAll(list: List<UserDataManageModel>): Any?

    // The favourite calls of the media-management requests (PMediaMCloudPlaylistRequest). A null
    // profileId matches the rows without one.
    suspend fun updateAllAsync(favourite: Boolean, connectionId: Long, profileId: String?)
    /**
     * Takes the profile twice, as a nullable text profileId and as a Long localProfileId, so a
     * caller must pass a matching pair.
     */
    suspend fun updateIsFavouriteAsync(connectionId: Long, contentId: String?, profileId: String?, localProfileId: Long)
    suspend fun deleteAllFavouriteProfilesAsync(connectionId: Long, profileId: String?, localProfileId: Long)
    suspend fun insertListWithProfileAsync(list: List<UserDataManageModel>, playlistId: String?, profileId: String?, localProfileId: Long, connectionId: Long)
    suspend fun insertDataWithPlaylistId(playlistId: String?, favourite: DataFavouriteModel)
}
