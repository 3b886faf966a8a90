/*
 * Passes the supplied series, or null, unchanged to the callback as receiver.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.seriesByNameReleaseDateAndDesDbOperation(
    onDbOperation: Series?.() -> Unit,
    temp: Series?
) {
    temp.onDbOperation()
}
