/*
 * Passes the given Series list to onDbOperation unchanged, doing no paging, trimming or offset
 * handling itself.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun searchAndSortByCategoryPage(
    scope: CoroutineScope, onDbOperation: (List<Series>) -> Unit, list: List<Series>
) {
    onDbOperation.invoke(list)
}
