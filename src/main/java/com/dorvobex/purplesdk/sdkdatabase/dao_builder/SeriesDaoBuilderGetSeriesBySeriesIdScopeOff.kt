/*
 * Passes the supplied Series unchanged to onDbOperation, calling it once and synchronously in the
 * caller's coroutine.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun getSeriesBySeriesIdScopeOff(
    scope: CoroutineScope, onDbOperation: (Series) -> Unit, series: Series
) {
    onDbOperation.invoke(series)
}
