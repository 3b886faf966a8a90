/*
 * Runs the callback on the given series, which may be null.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.seriesByNameDbOperation(
    onDbOperation: Series?.() -> Unit,
    temp: Series?
) {
    temp.onDbOperation()
}
