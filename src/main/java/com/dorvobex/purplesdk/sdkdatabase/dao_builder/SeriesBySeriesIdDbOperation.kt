/*
 * Gives the callback the supplied series, possibly null; no database lookup happens here.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.seriesBySeriesIdDbOperation(
    onDbOperation: Series?.() -> Unit,
    temp: Series?
) {
    temp.onDbOperation()
}
