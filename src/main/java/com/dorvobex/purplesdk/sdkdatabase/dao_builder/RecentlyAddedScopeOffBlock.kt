/*
 * When invoked, fetches recent Vod rows for the builder's connection and profile, with the limit
 * and hidden-item flag given at construction, and passes the result to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Vod

internal class RecentlyAddedScopeOffBlock(
    private val onDbOperation: ((List<Vod>?) -> Unit),
    private val builder: VodDaoBuilder,
    private val isExcludeHidden: Boolean,
    private val limit: Int
) {
    suspend operator fun invoke() {
        val temp = (builder.psDatabase.vodDao() as app.database.dao.VodDao).getRecentVods(
            limit,
            builder.connectionModel.uid,
            builder.userProfileModel?.uid ?: 0L,
            isExcludeHidden
        )
        onDbOperation(temp)
    }
}
