/*
 * Queries the live channel DAO with the connection uid, the profile uid, the catchup and
 * hide-hidden flags and a row limit, then casts the returned rows to LiveChannel and hands them to
 * the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

suspend fun LiveTvDaoBuilder.getRecentlyAddedScopeOff(
    onDbOperation: (List<LiveChannel>) -> Unit,
    isCatchup: Boolean,
    isExcludeHidden: Boolean,
    limit: Int
) {
    // Without a selected profile the profile uid falls back to 0
    val temp =
        psDatabase.liveChannelDao().getRecentArchivedChannels(
            connectionModel.uid,
            userProfileModel?.uid ?: 0L,
            isCatchup,
            isExcludeHidden,
            limit
        )
    onDbOperation(temp as List<LiveChannel>)
}
