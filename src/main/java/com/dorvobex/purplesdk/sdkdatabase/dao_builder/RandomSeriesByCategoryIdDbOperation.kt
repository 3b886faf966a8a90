/*
 * Runs the callback on the supplied series list; this function queries nothing itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series

suspend fun SeriesDaoBuilder.randomSeriesByCategoryIdDbOperation(
    onDbOperation: List<Series>.() -> Unit,
    temp: List<Series>
) {
    temp.onDbOperation()
}
