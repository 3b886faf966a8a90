/*
 * Passes the list to onDbOperation unchanged, so its element order is exactly what the caller
 * supplied.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.models.Series
import kotlinx.coroutines.CoroutineScope

internal suspend fun searchAndSort(
    scope: CoroutineScope, onDbOperation: (List<Series>) -> Unit, list: List<Series>
) {
    onDbOperation.invoke(list)
}
