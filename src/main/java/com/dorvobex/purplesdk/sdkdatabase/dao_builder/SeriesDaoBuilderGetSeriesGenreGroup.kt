/*
 * Hands the given Series list, unchanged and unfiltered, to onDbOperation in a single synchronous
 * call.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun getSeriesGenreGroup(
    scope: CoroutineScope, onDbOperation: (List<Series>) -> Unit, list: List<Series>
) {
    onDbOperation.invoke(list)
}
