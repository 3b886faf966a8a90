package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

// Loads the most recently added series for the current connection and profile (0 when no profile is set).
suspend fun SeriesDaoBuilder.recentlyAddedScopeOffDbOperation(
    onDbOperation: List<Series>.() -> Unit,
    isExcludeHidden: Boolean,
    limit: Int
) {
    val list = psDatabase.seriesDao().getRecentSeriesLimit(
        limit,
        connectionModel.uid,
        userProfileModel?.uid ?: 0L,
        isExcludeHidden
    )

    // The callback runs only after the query returns, and it still runs when the result is empty.
    list.onDbOperation()
}
