/*
 * Forwards the supplied Series list as is to onDbOperation, and an empty list is passed through
 * too.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun getSeriesListByName(
    scope: CoroutineScope, onDbOperation: (List<Series>) -> Unit, list: List<Series>
) {
    onDbOperation.invoke(list)
}
