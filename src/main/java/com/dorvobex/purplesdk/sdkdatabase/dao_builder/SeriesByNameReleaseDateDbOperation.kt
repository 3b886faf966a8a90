/*
 * Calls the callback with the given series as receiver, forwarding null as is.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.seriesByNameReleaseDateDbOperation(
    onDbOperation: Series?.() -> Unit,
    temp: Series?
) {
    temp.onDbOperation()
}
