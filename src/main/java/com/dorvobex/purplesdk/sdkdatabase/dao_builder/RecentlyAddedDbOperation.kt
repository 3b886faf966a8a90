/*
 * Hands the caller's filtered series list unchanged to the callback as receiver.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.recentlyAddedDbOperation(
    onDbOperation: List<Series>.() -> Unit,
    filteredList: List<Series>
) {
    filteredList.onDbOperation()
}
