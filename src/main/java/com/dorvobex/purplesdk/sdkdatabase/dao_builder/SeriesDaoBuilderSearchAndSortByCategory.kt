/*
 * Forwards the given Series list to onDbOperation in one call, passing the same list reference.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun searchAndSortByCategory(
    scope: CoroutineScope, onDbOperation: (List<Series>) -> Unit, list: List<Series>
) {
    onDbOperation.invoke(list)
}
