/*
 * Forwards the channel list to the callback unchanged; no filtering is applied here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel

internal suspend fun recentlyAddedLiveTvList(
    onDbOperation: (List<LiveChannel>) -> Unit,
    filteredList: List<LiveChannel>
) {
    onDbOperation(filteredList)
}
