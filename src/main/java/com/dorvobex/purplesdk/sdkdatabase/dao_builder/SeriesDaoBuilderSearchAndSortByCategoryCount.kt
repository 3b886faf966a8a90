/*
 * Reports the supplied count to onDbOperation unchanged, and the Long value is neither checked nor
 * adjusted.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import kotlinx.coroutines.CoroutineScope

internal suspend fun searchAndSortByCategoryCount(
    scope: CoroutineScope, onDbOperation: (Long) -> Unit, count: Long
) {
    onDbOperation.invoke(count)
}
