/*
 * Extension functions on UserDataManageDao that write per-profile user data rows (favourites, hide
 * and lock state). Each function looks a row up first, then either inserts the incoming model or
 * updates a copy of the stored row. The single-item functions look up with findUserData. The list
 * functions fetch candidate rows once with queryUserDataMatching and match each item in memory,
 * also on localProfileId, which that query does not filter on. syncFavourites also reads the
 * stored favourites before its loop and clears those absent from the new list.
 */
package app.database.dao

import androidx.room.RoomSQLiteQuery
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel

/**
 * Looks up the row for the same connection, local profile, profile, content and content type. With
 * none, the model is inserted unchanged; otherwise the stored row gets favourite = true and the
 * incoming favouriteId. The result of insert or updateFavourite is returned.
 */
suspend fun UserDataManageDao.toggleFavourite(userDataManageModel: UserDataManageModel): Number {
    val profileId = userDataManageModel.profileId
    val contentId = userDataManageModel.contentId
    val connectionId = userDataManageModel.connectionId
    val localProfileId = userDataManageModel.localProfileId
    val contentType = userDataManageModel.contentType
    val favId = userDataManageModel.favouriteId

    val existingData = findUserData(
        connectionId, localProfileId, profileId, contentId, contentType
    )

    return if (existingData == null) {
        insert(userDataManageModel)
    } else {
        val updatedData =
            existingData.copy(favourite = true, favouriteId = favId)
        updateFavourite(updatedData)
    }
}

/**
 * Uses the same lookup as toggleFavourite. An existing row takes the incoming hide, lock, title,
 * control ID and URL, and both its hidden and lock types become "category". A new model is
 * inserted as given, without those types set.
 */
suspend fun UserDataManageDao.updateCategoryItem(userDataManageModel: UserDataManageModel): Number {

    val profileId = userDataManageModel.profileId
    val contentId = userDataManageModel.contentId
    val connectionId = userDataManageModel.connectionId
    val localProfileId = userDataManageModel.localProfileId
    val contentType = userDataManageModel.contentType

    val existingData = findUserData(
        connectionId, localProfileId, profileId, contentId, contentType
    )

    return if (existingData == null) {
        insert(userDataManageModel)
    } else {
        val updatedData = existingData.copy(
            hide = userDataManageModel.hide,
            lock = userDataManageModel.lock,
            hiddenType = "category",
            lockType = "category",
            contentId = userDataManageModel.contentId,
            categoryTitle = userDataManageModel.categoryTitle,
            controlId = userDataManageModel.controlId,
            contentUrl = userDataManageModel.contentUrl
        )
        updateCategory(updatedData)
    }
}

suspend fun UserDataManageDao.updatePlaylistItems(userDataList: List<UserDataManageModel>, playlistId: String, localProfileId: Long) {

    // Keeps the non-null values, or a single default when none remain, so each IN list gets at
    // least one placeholder. For example, if every contentId is null, contentIds becomes [""] and
    // the query binds one empty string.
    fun <T : Any> List<T?>.nonNullOrDefault(default: T): List<T> {
        val filtered = filterNotNull()
        return if (filtered.isEmpty()) listOf(default) else filtered
    }

    val connectionIds = userDataList.map { it.connectionId }.nonNullOrDefault(-1L)
    val contentIds = userDataList.mapNotNull { it.contentId }.nonNullOrDefault("")
    val profileIds = userDataList.mapNotNull { it.profileId }.nonNullOrDefault("")

    // One fetch covers the whole list. It does not filter on localProfileId, so the in-memory
    // match below checks that field against the parameter.
    val allItems = queryUserDataMatching(
        connectionIds, contentIds, profileIds,
        connectionIds.isEmpty(), contentIds.isEmpty(), profileIds.isEmpty()
    )

    for (userDataManageModel in userDataList) {
        val profileId = userDataManageModel.profileId
        val contentId = userDataManageModel.contentId
        val connectionId = userDataManageModel.connectionId

        // Items lacking a profile or content ID are skipped entirely, neither updated nor
        // inserted.
        if (profileId != null && contentId != null) {
            val existingData = allItems?.find {
                it.connectionId == connectionId &&
                        it.contentId == contentId &&
                        it.profileId == profileId &&
                        it.localProfileId == localProfileId
            }

            if (existingData != null) {
                val updatedData = existingData.copy(
                    hide = userDataManageModel.hide,
                    lock = userDataManageModel.lock,
                    hiddenType = "category",
                    lockType = "category",
                    contentId = userDataManageModel.contentId,
                    categoryTitle = userDataManageModel.categoryTitle,
                    controlId = userDataManageModel.controlId,
                    contentUrl = userDataManageModel.contentUrl
                )

                updateCategory(updatedData)

            } else {
                // The caller's model is changed in place: playlistId and both types are set on it
                // before it is inserted.
                userDataManageModel.apply {
                    this.playlistId = playlistId
                    hiddenType = "category"
                    lockType = "category"
                    insert(this)
                }
            }
        }
    }
}

/**
 * Stores the given favourites for one playlist and profile, then un-marks stored favourites that
 * are not in the list.
 */
suspend fun UserDataManageDao.syncFavourites(
    favouriteList: List<UserDataManageModel>,
    playlistId: String,
    profileId: String,
    localProfileId: Long,
    connectionId: Long
) {

    fun <T : Any> List<T?>.nonNullOrDefault(default: T): List<T> {
        val filtered = filterNotNull()
        return if (filtered.isEmpty()) listOf(default) else filtered
    }

    val connectionIds = favouriteList.map { it.connectionId }.nonNullOrDefault(-1L)
    val contentIds = favouriteList.mapNotNull { it.contentId }.nonNullOrDefault("")
    val profileIds = favouriteList.mapNotNull { it.profileId }.nonNullOrDefault("")

    val allItems = queryUserDataMatching(
        connectionIds, contentIds, profileIds,
        connectionIds.isEmpty(), contentIds.isEmpty(), profileIds.isEmpty()
    )

    // Content IDs of the incoming list, used to decide which stored favourites stay marked.
    val contentIdSet = favouriteList.mapNotNull { it.contentId }.toSet()

    // Favourites currently stored for this connection, profile and local profile
    val favouritesQuery = RoomSQLiteQuery.acquire(
        "SELECT * FROM UserDataManageModel WHERE favourite = 1 AND connectionId = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?",
        4
    )
    // Both profile placeholders get the same non-null profileId, so the IS NULL branch is not
    // taken and rows match on profileId = ?.
    favouritesQuery.bindLong(1, connectionId)
    favouritesQuery.bindString(2, profileId)
    favouritesQuery.bindString(3, profileId)
    favouritesQuery.bindLong(4, localProfileId)
    // This is read before the loop below, so it holds the stored favourites as they were before
    // this sync's updates and inserts.
    val existingFavouritesInDb = query(favouritesQuery)

    for (userDataManageModel in favouriteList) {
        // These locals shadow the profileId and connectionId parameters. Matching uses each item's
        // own values but the parameter localProfileId.
        val profileId = userDataManageModel.profileId
        val contentId = userDataManageModel.contentId
        val connectionId = userDataManageModel.connectionId

        if (profileId != null && contentId != null) {
            val existingData = allItems?.find {
                it.connectionId == connectionId &&
                        it.contentId == contentId &&
                        it.profileId == profileId &&
                        it.localProfileId == localProfileId
            }

            if (existingData != null) {
                // existingData.contentId equals the contentId of an item from the list, so
                // favourite comes out true here.
                val updated = existingData.copy(
                    favourite = existingData.contentId in contentIdSet,
                    favouriteId = userDataManageModel.favouriteId
                )
                updateFavourite(updated)
            } else {
                // With no stored row, the incoming model is inserted with the playlist ID and
                // keeps whatever favourite flag it carries.
                userDataManageModel.playlistId = playlistId
                insert(userDataManageModel)
            }
        }
    }

    // Stored favourites missing from the new list are no longer marked as favourite
    existingFavouritesInDb?.forEach { existingData ->
        if (existingData.contentId !in contentIdSet && existingData.favourite && existingData.favouriteId != null) {
            // Rows with a null favouriteId stay marked. For example, with stored favourites A and
            // B that both have favouriteIds and a new list [A], B gets favourite = false.
            val updated = existingData.copy(favourite = false)
            updateFavourite(updated)
        }
    }
}

// SQLite's default upper bound on bound parameters in one statement.
private const val MAX_BIND_ARGS = 999

/**
 * Returns rows whose connection, content and profile IDs each fall in the given lists. A true
 * include flag turns that whole filter off.
 */
internal suspend fun UserDataManageDao.queryUserDataMatching(
    connectionIds: List<Long>,
    contentIds: List<String?>,
    profileIds: List<String?>,
    includeConnectionIdNull: Boolean,
    includeContentIdNull: Boolean,
    includeProfileIdNull: Boolean
): List<UserDataManageModel>? {
    // Large lists are split into several queries by content ID so each stays within the bind limit.
    if (connectionIds.size + 5 + contentIds.size + profileIds.size > MAX_BIND_ARGS && contentIds.size > 1) {
        // For example, 10 connection IDs, 1,200 content IDs and 1 profile ID need 1,216 binds.
        // chunkSize is then 999 - 5 - 10 - 1 = 983, so two queries run, with 983 and 217 content
        // IDs.
        val distinctConnectionIds = connectionIds.distinct()
        val distinctProfileIds = profileIds.distinct()
        val chunkSize = (MAX_BIND_ARGS - 5 - distinctConnectionIds.size - distinctProfileIds.size).coerceAtLeast(1)
        // The contentIds.size > 1 guard stops recursion once a chunk holds a single ID. Chunk
        // results are merged, and duplicates are dropped by equality.
        return contentIds.distinct().chunked(chunkSize).flatMap { chunk ->
            queryUserDataMatching(
                distinctConnectionIds, chunk, distinctProfileIds,
                includeConnectionIdNull, includeContentIdNull, includeProfileIdNull
            ).orEmpty()
        }.distinct()
    }

    // There is one ? per list element. The bind loops below must follow the order in which these
    // placeholders appear in the SQL.
    val connectionPlaceholders = connectionIds.joinToString(",") { "?" }
    val contentPlaceholders = contentIds.joinToString(",") { "?" }
    val profilePlaceholders = profileIds.joinToString(",") { "?" }

    val sql = """
        SELECT * FROM UserDataManageModel
        WHERE 
            (? OR connectionId IN ($connectionPlaceholders))
            AND 
            (
                ? 
                OR contentId IN ($contentPlaceholders) 
                OR (contentId IS NULL AND ?)
            )
            AND 
            (
                ? 
                OR profileId IN ($profilePlaceholders) 
                OR (profileId IS NULL AND ?)
            )
    """.trimIndent()

    // There are five binds beyond the list items: the include flag for each of the three lists,
    // plus the contains-null flag for content and profile IDs.
    val statement = RoomSQLiteQuery.acquire(sql, connectionIds.size + 5 + contentIds.size + profileIds.size)
    var index = 1

    // connectionIds
    statement.bindLong(index++, if (includeConnectionIdNull) 1L else 0L)
    // SQLite has no boolean type, so flags are bound as 1 or 0. Binding 1 to the leading ? makes
    // that OR true and disables the filter.
    for (id in connectionIds) {
        statement.bindLong(index++, id)
    }

    // contentIds
    statement.bindLong(index++, if (includeContentIdNull) 1L else 0L)
    for (id in contentIds) {
        if (id == null) {
            statement.bindNull(index++)
        } else {
            statement.bindString(index++, id)
        }
    }
    // contentId IN (...) never matches a NULL column even when a NULL is bound. A null in the list
    // therefore works through the separate IS NULL clause, which this flag switches on.
    statement.bindLong(index++, if (contentIds.contains(null)) 1L else 0L)

    // profileIds
    statement.bindLong(index++, if (includeProfileIdNull) 1L else 0L)
    for (id in profileIds) {
        if (id == null) {
            statement.bindNull(index++)
        } else {
            statement.bindString(index++, id)
        }
    }
    // This is the last placeholder, so index is not advanced.
    statement.bindLong(index, if (profileIds.contains(null)) 1L else 0L)

    return query(statement)
}
