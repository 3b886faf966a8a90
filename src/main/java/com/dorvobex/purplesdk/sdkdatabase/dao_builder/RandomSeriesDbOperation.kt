/*
 * Passes the given series list, unchanged, to the callback as its receiver.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.randomSeriesDbOperation(
    onDbOperation: List<Series>.() -> Unit,
    temp: List<Series>
) {
    temp.onDbOperation()
}
